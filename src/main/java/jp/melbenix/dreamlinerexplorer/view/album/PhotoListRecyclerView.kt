/*
 * Grid RecyclerView for album photos, with the column count taken from a resource. Setting
 * `photos` passes the list to an inner `ListAdapter`, which diffs it against the old list by id
 * and equality. Each bound row gets a click listener that sends its photo to `photoClickAction`.
 */
package jp.melbenix.dreamlinerexplorer.view.album

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.album.PhotoViewHolder
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.Photo

class PhotoListRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * A null list clears the grid, because `submitList(null)` empties the adapter.
     */
    var photos: List<Photo>? = emptyList()
        set(value) {
            field = value
            adapter.submitList(value)
        }

    /**
     * Does nothing until a caller assigns it, as `AlbumActivity` does.
     */
    var photoClickAction: (Photo) -> Unit = {}

    private val columnCount = resources.getInteger(R.integer.album_column_size)

    private val adapter = PhotoAdapter()

    /**
     * Runs after `columnCount` and `adapter` are initialised, because their declarations come
     * first.
     */
    init {
        layoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
        setAdapter(adapter)
    }

    inner class PhotoAdapter : ListAdapter<Photo, PhotoViewHolder>(
            object : DiffUtil.ItemCallback<Photo>() {
                /**
                 * Rows match by id, so an edited photo with the same id is updated in place and
                 * not removed and re-added.
                 */
                override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
                    return oldItem == newItem
                }
            }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            return PhotoViewHolder(parent)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val photo = getItem(position)
            holder.binding.setPhoto(photo)
            holder.binding.executePendingBindings()

            // Rebinding a holder replaces this listener, so a click always reports the photo
            // currently bound there.
            holder.itemView.setOnClickListener { photoClickAction(photo) }
        }
    }
}
