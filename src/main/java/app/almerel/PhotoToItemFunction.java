/*
 * Wraps a non-null Photo in a new PhotoItem list entry. A null photo never produces an item
 * because its branch ends in a throw. The mapper holds no state, so one INSTANCE is shared.
 */
package app.almerel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView;

public final class PhotoToItemFunction extends Lambda implements Function1<Photo, AlmeRelPhotoRecyclerView.PhotoListItem.PhotoItem> {
    public static final PhotoToItemFunction INSTANCE = new PhotoToItemFunction();

    public PhotoToItemFunction() {
        super(1);
    }

    @Override
    public AlmeRelPhotoRecyclerView.PhotoListItem.PhotoItem invoke(Photo photo) {
        if (photo == null) {
            Intrinsics.e("photo");
            throw null;
        }

        // Each call builds a fresh item, so mapping the same photo twice gives two distinct
        // objects.
        return new AlmeRelPhotoRecyclerView.PhotoListItem.PhotoItem(photo);
    }
}
