package app.db.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public final class EquipmentDaoImpl implements EquipmentDao {

  public final i.s.h database;

  public final i.s.c<EquipmentEntity> insertAdapter;

  public final i.s.p_2 deleteAllStatement;

  public EquipmentDaoImpl(i.s.h database) {
    this.database = database;
    this.insertAdapter = new i.s.c<EquipmentEntity>(database) {
      @Override
      public String c() {
        // Unlike check_in, the id is bound as given with no nullif, so an id of 0 is stored as 0.
        // OR ABORT fails on a clashing row rather than replacing it.
        return "INSERT OR ABORT INTO `equipment` (`id`,`name`,`note`,`icon_image_url`,`equipment_collection_svg_url`,`assy_collection_base_svg_url`,`assy_collection_top_svg_url`,`equipment_order`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(i.u.a.f.f statement, EquipmentEntity value) {
        // Placeholder numbers follow the column list order; keep the two in step when adding a
        // column.
        statement.b.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.b.bindNull(2);
        } else {
          statement.b.bindString(2, value.getName());
        }
        if (value.getNote() == null) {
          statement.b.bindNull(3);
        } else {
          statement.b.bindString(3, value.getNote());
        }
        if (value.getIconImageUrl() == null) {
          statement.b.bindNull(4);
        } else {
          statement.b.bindString(4, value.getIconImageUrl());
        }
        if (value.getEquipmentCollectionSvgUrl() == null) {
          statement.b.bindNull(5);
        } else {
          statement.b.bindString(5, value.getEquipmentCollectionSvgUrl());
        }
        if (value.getAssyCollectionBaseSvgUrl() == null) {
          statement.b.bindNull(6);
        } else {
          statement.b.bindString(6, value.getAssyCollectionBaseSvgUrl());
        }
        if (value.getAssyCollectionTopSvgUrl() == null) {
          statement.b.bindNull(7);
        } else {
          statement.b.bindString(7, value.getAssyCollectionTopSvgUrl());
        }
        // equipment_order is a primitive, so it is always bound and never NULL.
        statement.b.bindLong(8, value.getEquipmentOrder());
      }
    };
    // flag is created but never kept
    new AtomicBoolean(false);
    this.deleteAllStatement = new i.s.p_2(database) {
      @Override
      public String c() {
        // Removes every equipment row, since no filter is applied.
        final String _query = "delete from equipment";
        return _query;
      }
    };
  }
}
