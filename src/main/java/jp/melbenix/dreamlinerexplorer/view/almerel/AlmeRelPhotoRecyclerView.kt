/*
 * Shows up to four photos in a three-column grid, with a camera entry before them and an album
 * entry after them, or a single empty entry when there are none. Assigning photos builds that item
 * list and hands it to the ListAdapter, which diffs it against the current one. Only the empty
 * entry has view type 0; camera, album and photo entries share type 1 and one layout. Each row
 * gets its click handling at bind time through PhotoClickListener.
 */
package jp.melbenix.dreamlinerexplorer.view.almerel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.almerel.PhotoClickListener
import app.almerel.PhotoSpanSizeLookup
import app.databinding.CompleteBinding
import app.databinding.PhotoItemBinding2
import app.dialog.BindingHolder
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.Photo

class AlmeRelPhotoRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    init {
        adapter = Adapter()
        layoutManager = GridLayoutManager(
            context, 3
        ).apply {
            // PhotoSpanSizeLookup decides the column span for each position and is given both the
            // grid manager and this view.
            spanSizeLookup = PhotoSpanSizeLookup(this, this@AlmeRelPhotoRecyclerView)
        }
        // Nested scrolling is off, so this list does not dispatch nested scroll events to a
        // scrolling parent.
        isNestedScrollingEnabled = false
    }

    /**
     * Holds the trimmed list, so reading it back gives at most four photos. A null assignment is
     * ignored and leaves both this value and the shown items unchanged.
     */
    var photos: List<Photo>? = listOf()
        set(value) {
            value ?: return
            // At most four photos are shown
            val list = if (4 < value.size) {
                value.take(4)
            } else {
                value.toList()
            }
            field = list
            (adapter as Adapter).submitList(when {
                // With no photos the grid shows only the empty entry, with no camera or album
                // entries.
                list.isEmpty() -> listOf(PhotoListItem.EmptyListItem)
                else -> {
                    // Camera entry first, album entry last
                    val originalList = list.map<Photo, PhotoListItem> { PhotoListItem.Photo(it) }
                        .toMutableList()
                    originalList.add(
                        0,
                        PhotoListItem.CameraListItem
                    )
                    originalList.add(
                        originalList.size,
                        PhotoListItem.AlbumListItem
                    )
                    // Two photos give four items: camera, photo, photo, album. Six photos are
                    // trimmed to four and give six items.
                    originalList
                }
            })
        }

    /**
     * These default to no-ops, so invoking them before the owner assigns them has no effect.
     */
    var itemClickCamera: () -> Unit = {}
    var itemClickAlbum: () -> Unit = {}
    var itemClickPhoto: (Photo) -> Unit = { _ -> }

    /**
     * The three objects are singletons, so each one equals only itself. Photo compares its wrapped
     * photo through data class equality.
     */
    sealed class PhotoListItem {
        object EmptyListItem: PhotoListItem()
        object CameraListItem: PhotoListItem()
        object AlbumListItem: PhotoListItem()
        data class Photo(val photo: jp.melbenix.dreamlinerexplorer.model.db.Photo): PhotoListItem()
    }

    inner class Adapter : ListAdapter<PhotoListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<PhotoListItem>() {
            /**
             * Photo entries count as the same item when their ids match, so an edited photo is
             * updated in place rather than removed and re-inserted. The singleton entries match
             * only themselves.
             */
            override fun areItemsTheSame(oldItem: PhotoListItem, newItem: PhotoListItem): Boolean {
                return if (oldItem is PhotoListItem.Photo && newItem is PhotoListItem.Photo) {
                    oldItem.photo.id == newItem.photo.id
                } else {
                    oldItem == newItem
                }
            }

            /**
             * A Photo entry with the same id whose photo is no longer equal gets redrawn.
             */
            override fun areContentsTheSame(oldItem: PhotoListItem, newItem: PhotoListItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {
        // Exposes the owning view as a plain Java field to anything holding the adapter, such as
        // the PhotoClickListener built below.
        @JvmField val recyclerView = this@AlmeRelPhotoRecyclerView
        override fun getItemViewType(position: Int): Int {
            return when (currentList[position]) {
                PhotoListItem.EmptyListItem -> 0
                else -> 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any type other than 0 or 1 throws, so a new type added in getItemViewType needs a
            // case here too.
            return when (viewType) {
                0 -> PhotoViewHolder.EmptyPhotoViewHolder(parent)
                1 -> PhotoViewHolder.PhotoItemViewHolder(parent)
                else -> throw IllegalStateException()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with (holder as PhotoViewHolder<*>) {
                val item = currentList[position]
                bind(item)
                // A new listener is set on each bind because holders are recycled and the item at
                // a position can change.
                itemView.setOnClickListener(
                    PhotoClickListener(
                        this@Adapter,
                        item
                    )
                )
            }
        }
    }

    /**
     * Each holder inflates its layout through BindingHolder and fills it from a PhotoListItem in
     * bind.
     */
    sealed class PhotoViewHolder<T: ViewDataBinding>(
        parent: ViewGroup,
        @LayoutRes layout: Int
    ): BindingHolder<T>(parent, layout) {

        abstract fun bind(item: PhotoListItem)

        class EmptyPhotoViewHolder(parent: ViewGroup): PhotoViewHolder<CompleteBinding>(
            parent, R.layout.item_assy_detail_photo_empty
        ) {
            // The empty layout has nothing to fill.
            override fun bind(item: PhotoListItem) {}
        }

        class PhotoItemViewHolder(parent: ViewGroup): PhotoViewHolder<PhotoItemBinding2>(
            parent, R.layout.item_assy_detail_photo
        ) {
            override fun bind(item: PhotoListItem) {
                // Every non-empty entry sets item, so the layout can tell camera, album and photo
                // entries apart; photo is set only for Photo entries.
                binding.item = item
                if (item is PhotoListItem.Photo) binding.photo = item.photo
            }
        }
    }
}
