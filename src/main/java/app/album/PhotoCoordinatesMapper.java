/*
 * Converts a list of Photo objects into a list of their coordinates in the same order; a null
 * input is returned as null, and an empty list yields an empty list.
 */
package app.album;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public final class PhotoCoordinatesMapper<I, O> implements Function {
    @Override
    public final Object apply(Object obj) {
        Collection photos = (List)obj;
        if (photos != null) {
            Iterable photoList = (Iterable)photos;
            // The input is a Collection, so its size is used as the initial capacity; 10 is only
            // the fallback for non-collections.
            Collection coordinates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(photoList, 10));
            Iterator iterator = photoList.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                Photo photo = (Photo)item;
                coordinates.add(photo.getCoordinate());
            }

            photos = (List)coordinates;
        }

        return photos;
    }
}
