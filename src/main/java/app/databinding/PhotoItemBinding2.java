/*
 * Abstract base for a photo list item binding that holds two variables, a Photo and an
 * AlmeRelPhotoRecyclerView.PhotoListItem, each returned by its getter, plus the root layout.
 * Neither field is written here, so both read null unless a subclass setter assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView;

public abstract class PhotoItemBinding2 extends ViewDataBinding {

    protected Photo mPhoto;
    protected AlmeRelPhotoRecyclerView.PhotoListItem mItem;

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public PhotoItemBinding2(Object bindingComponent, View view, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
    }

    public abstract void setPhoto(Photo photo);

    public abstract void setItem(AlmeRelPhotoRecyclerView.PhotoListItem item);

    public Photo getPhoto() {
        return mPhoto;
    }

    public AlmeRelPhotoRecyclerView.PhotoListItem getItem() {
        return mItem;
    }
}
