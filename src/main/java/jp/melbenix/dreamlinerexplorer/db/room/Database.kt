/*
 * Room database base class with one accessor per data-access object. Room generates the concrete
 * subclass, and these accessors are how the rest of the program reaches stored assemblies,
 * check-ins, contents versions, equipment, subjects and topics.
 */
package jp.melbenix.dreamlinerexplorer.db.room

import androidx.room.RoomDatabase

import app.db.dao.AssyDao
import app.db.dao.CheckInDao
import app.db.dao.ContentsVersionDao
import app.db.dao.DaoMarker
import app.db.dao.EquipmentDao
import app.db.dao.SubAssyDao
import app.db.dao.SubjectDao
import app.db.dao.TopicDao

abstract class Database : RoomDatabase() {
    abstract fun assyDao(): AssyDao
    abstract fun checkInDao(): CheckInDao
    abstract fun contentsVersionDao(): ContentsVersionDao
    abstract fun equipmentDao(): EquipmentDao
    abstract fun photoDao(): DaoMarker
    abstract fun subAssyDao(): SubAssyDao
    abstract fun subjectDao(): SubjectDao
    abstract fun topicDao(): TopicDao
}
