package app.db.dao;

import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class ContentsVersionDaoImpl implements ContentsVersionDao {

  public final i.s.h database;

  public final i.s.c<ContentsVersionEntity> insertAdapter;

  public final i.s.p_2 deleteAllStatement;

  public ContentsVersionDaoImpl(i.s.h database) {
    this.database = database;
    this.insertAdapter = new i.s.c<ContentsVersionEntity>(database) {
      @Override
      public String c() {
        // Only the version string is written; a null version is stored as NULL.
        return "INSERT OR ABORT INTO `contents_version` (`contents_version`) VALUES (?)";
      }

      @Override
      public void e(i.u.a.f.f statement, ContentsVersionEntity value) {
        if (value.getContentsVersion() == null) {
          statement.b.bindNull(1);
        } else {
          statement.b.bindString(1, value.getContentsVersion());
        }
      }
    };
    this.deleteAllStatement = new i.s.p_2(database) {
      @Override
      public String c() {
        // There is no where clause, so every row goes; running this and then one insert leaves
        // exactly one row.
        final String _query = "delete from contents_version";
        return _query;
      }
    };
  }
}
