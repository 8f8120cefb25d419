/*
 * Routes a click on one photo-grid item to the matching callback on the adapter's recycler view.
 * Empty and camera items fire the camera callback, and a Photo item passes its photo to the photo
 * callback. An album item fires the album callback, and any other kind does nothing.
 */
package app.almerel;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView;

public final class PhotoClickListener implements View.OnClickListener {
    public final AlmeRelPhotoRecyclerView.Adapter adapter;
    public final AlmeRelPhotoRecyclerView.PhotoListItem item;

    @Override
    public final void onClick(View it) {
        Function0 clickHandler;
        // Empty items match by type, but the camera item matches by equality with its singleton;
        // both take the else branch.
        if (!(this.item instanceof AlmeRelPhotoRecyclerView.PhotoListItem.EmptyListItem) && !Intrinsics.areEqual(this.item, AlmeRelPhotoRecyclerView.PhotoListItem.CameraListItem.INSTANCE)) {
            if (this.item instanceof AlmeRelPhotoRecyclerView.PhotoListItem.Photo) {
                this.adapter.recyclerView.getItemClickPhoto().invoke(((AlmeRelPhotoRecyclerView.PhotoListItem.Photo) this.item).getPhoto());
                return;
            }

            // Items that are neither photo nor album return here, so no handler runs.
            if (!(this.item instanceof AlmeRelPhotoRecyclerView.PhotoListItem.AlbumListItem)) {
                return;
            }

            clickHandler = this.adapter.recyclerView.getItemClickAlbum();
        } else {
            clickHandler = this.adapter.recyclerView.getItemClickCamera();
        }

        // Only the album and camera branches reach this shared no-argument call.
        clickHandler.invoke();
    }

    public PhotoClickListener(AlmeRelPhotoRecyclerView.Adapter adapter, AlmeRelPhotoRecyclerView.PhotoListItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
