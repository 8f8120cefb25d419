/*
 * Holds two Room statements for the single-column contents_version table: an insert adapter that
 * writes one version string per entity, and a shared statement that deletes every row. Rows are
 * read through ContentsVersionListCallable, which queries this instance's database.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class ContentsVersionDaoImpl implements ContentsVersionDao {

  public final RoomDatabase database;

  public final EntityInsertionAdapter<ContentsVersionEntity> insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public ContentsVersionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ContentsVersionEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT fails the statement on a constraint conflict rather than replacing the
        // row.
        return "INSERT OR ABORT INTO `contents_version` (`contents_version`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContentsVersionEntity value) {
        // A null version is stored as SQL NULL.
        if (value.getContentsVersion() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getContentsVersion());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no WHERE clause, each execution empties the table.
        final String _query = "delete from contents_version";
        return _query;
      }
    };
  }
}
