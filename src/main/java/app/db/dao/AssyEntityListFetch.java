/*
 * Maps the rows of the assy join query to a list of AssyEntity. call() takes a Cursor from
 * i.s.s.b.a for the DAO's database and this statement. It resolves each column position by name
 * once, builds one entity per row and closes the cursor in finally, even when mapping throws.
 * Status numbers go to the DAO's shared converter.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import i.h.b.g_2;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;

public class AssyEntityListFetch implements Callable {
    public final AssyDaoImpl dao;
    public final i.s.j_2 statement;

    public AssyEntityListFetch(AssyDaoImpl assyDaoImpl, i.s.j_2 query) {
        this.dao = assyDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        Cursor cursor = i.s.s.b.a(this.dao.database, this.statement, false, null);
        try {
            int idIndex = g_2.y(cursor, "id");
            int nameIndex = g_2.y(cursor, "name");
            int nameKanaIndex = g_2.y(cursor, "name_kana");
            int noteIndex = g_2.y(cursor, "note");
            int imageUrlIndex = g_2.y(cursor, "image_url");
            int collectionImageUrlIndex = g_2.y(cursor, "collection_image_url");
            int collectionLayerOrderIndex = g_2.y(cursor, "collection_layer_order");
            int assyCollectionUrlIndex = g_2.y(cursor, "assy_collection_url");
            int coordinateXIndex = g_2.y(cursor, "coordinate_x");
            int coordinateYIndex = g_2.y(cursor, "coordinate_y");
            int groupingAssyIdIndex = g_2.y(cursor, "grouping_assy_id");
            int equipmentIdIndex = g_2.y(cursor, "equipment_id");
            int assyOrderIndex = g_2.y(cursor, "assy_order");
            int statusIndex = g_2.y(cursor, "status");
            int groupingStatusIndex = g_2.y(cursor, "grouping_status");
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A Coordinate is built unless both coordinate columns are NULL, which is how the
                // writer stores a missing coordinate. A NULL grouping id becomes null. Each status
                // column goes to the converter as null when it is NULL, which happens when no
                // status row joins.
                arrayList.add(new AssyEntity(cursor.getInt(idIndex), cursor.getString(nameIndex), cursor.getString(nameKanaIndex), cursor.getString(noteIndex), cursor.getString(imageUrlIndex), cursor.getString(collectionImageUrlIndex), cursor.getInt(collectionLayerOrderIndex), cursor.getString(assyCollectionUrlIndex), (cursor.isNull(coordinateXIndex) && cursor.isNull(coordinateYIndex)) ? null : new Coordinate(cursor.getDouble(coordinateXIndex), cursor.getDouble(coordinateYIndex)), cursor.isNull(groupingAssyIdIndex) ? null : Integer.valueOf(cursor.getInt(groupingAssyIdIndex)), cursor.getInt(equipmentIdIndex), cursor.getInt(assyOrderIndex), this.dao.statusConverter.toAssyStatus(cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex))), this.dao.statusConverter.toAssyStatus(cursor.isNull(groupingStatusIndex) ? null : Integer.valueOf(cursor.getInt(groupingStatusIndex)))));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The statement stays referenced until garbage collection finalizes this object, not until
     * call() ends, so call() can run again on it.
     */
    @Override
    public void finalize() {
        this.statement.f();
    }
}
