/*
 * RecyclerView holder whose item view is inflated from R.layout.item_photo into the given parent
 * and exposed as a PhotoItemBaseBinding.
 */
package app.album;

import android.view.ViewGroup;

import app.databinding.PhotoItemBaseBinding;
import app.dialog.BindingHolder;

import jp.melbenix.dreamlinerexplorer.R;

public final class PhotoViewHolder extends BindingHolder<PhotoItemBaseBinding> {
    public PhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_photo);
    }
}
