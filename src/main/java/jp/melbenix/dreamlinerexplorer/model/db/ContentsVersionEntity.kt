package jp.melbenix.dreamlinerexplorer.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * データ構成のバージョン情報
 */
@Entity(tableName = "contents_version")
data class ContentsVersionEntity(
    @PrimaryKey
    @ColumnInfo(name = "contents_version")
    val contentsVersion: String
)
