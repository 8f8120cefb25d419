/*
 * Bridges a view click to the adapter's photo click action: each listener is bound to one adapter
 * and one Photo, and a click passes that Photo to the function obtained from the adapter's this$0.
 */
package app.album;

import android.view.View;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.view.album.PhotoListRecyclerView.PhotoAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter owner;
    public final Photo photo;

    public PhotoClickListener(PhotoAdapter owner, Photo photo) {
        this.owner = owner;
        this.photo = photo;
    }

    @Override
    public final void onClick(View it) {
        // The action is fetched on every click, so a replaced action takes effect without
        // rebinding.
        Function1<Photo, Unit> photoClickAction = owner.this$0.getPhotoClickAction();
        Intrinsics.checkExpressionValueIsNotNull(photo, "photo");
        photoClickAction.invoke(photo);
    }
}
