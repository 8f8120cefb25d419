/*
 * Shows one assembly's photos as swipeable pages, starting at the photo passed in the launch
 * intent, and lets the user share or delete the photo on screen. onCreate fills the injected view
 * model from the intent extras, binds the layout, and keeps viewModel.selectedPhotoId in step with
 * the visible page. The page-change listener and the photo list observer both write that id. The
 * toolbar's trash item opens a confirmation dialog, and its answer comes back through onResult,
 * which deletes the selected photo.
 */
package jp.melbenix.dreamlinerexplorer.view.albumdetail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.databinding.MainBaseBinding
import app.detail.AlbumPagerAdapter
import app.detail.PhotoSelectViewModel
import app.dialog.AlertDialogFragment
import dagger.android.AndroidInjection
import jp.melbenix.dreamlinerexplorer.R

class AlbumDetailActivity : AppCompatActivity(), AlertDialogFragment.Callback {

    companion object {
        /**
         * The assyId extra picks which photos to load; photoId picks the page that is shown first.
         */
        fun start(context: Context, assyId: Int, photoId: Long) {
            context.startActivity(Intent(context, AlbumDetailActivity::class.java).putExtras(
                bundleOf("assyId" to assyId, "photoId" to photoId)))
        }
    }

    /**
     * The extras are read from the intent the first time the value is used; a missing extra reads
     * as 0.
     */
    private val assyId: Int by lazy(ExtraAssyIdReader())
    private val photoId: Long by lazy(ExtraPhotoIdReader())
    lateinit var viewModel: PhotoSelectViewModel

    inner class ExtraAssyIdReader : (() -> Int) {
        override fun invoke(): Int {
            return intent.getIntExtra("assyId", 0)
        }
    }

    inner class ExtraPhotoIdReader : (() -> Long) {
        override fun invoke(): Long {
            return intent.getLongExtra("photoId", 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets up the injected viewModel before the activity is created
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // These view-model fields are set before the binding is created, so the layout and the
        // observer below see them from the start.
        viewModel.assyId = assyId
        viewModel.photosLiveData = viewModel.photoRepository.getPhotos(assyId)
        viewModel.selectedPhotoId = photoId

        (DataBindingUtil.setContentView(this, R.layout.activity_album_detail) as MainBaseBinding).apply {
            setLifecycleOwner(this@AlbumDetailActivity)
            viewModel = this@AlbumDetailActivity.viewModel
            val toolbar = this.toolbar
            toolbar.setNavigationOnClickListener { finishAfterTransition() }
            toolbar.inflateMenu(R.menu.menu_album_detail)
            toolbar.setOnMenuItemClickListener(MenuItemClickListener(toolbar, this@AlbumDetailActivity))
            val adapter = AlbumPagerAdapter(supportFragmentManager)
            pager.adapter = adapter
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // This depends on adapter.photos already being filled by the observer below;
                    // position indexes that list.
                    this@AlbumDetailActivity.viewModel.selectedPhotoId = adapter.photos[position].id
                }
            })

            this@AlbumDetailActivity.viewModel.photosLiveData.observe(this@AlbumDetailActivity, Observer { photos ->
                photos?.apply {
                    // An empty list closes the screen, for example after the last photo is
                    // deleted.
                    if (isNotEmpty()) {
                        adapter.photos = photos
                        adapter.notifyDataSetChanged()

                        // This is the position of the selected id in the new list. For ids [7, 9,
                        // 12] with 9 selected, it is 1. If the id is not in the list, for example
                        // after it was deleted, it is -1 and the pager keeps its current page.
                        val index = mapIndexed { index, photo -> index to photo }.find {
                            it.second.id == this@AlbumDetailActivity.viewModel.selectedPhotoId
                        }?.first ?: -1

                        if (index != -1) {
                            pager.setCurrentItem(index, false)
                        }

                        // This re-syncs the selection with the page actually shown, using the id
                        // the adapter reports for it, so a deleted id does not stay selected.
                        this@AlbumDetailActivity.viewModel.selectedPhotoId = adapter.getItemId(pager.currentItem)
                    } else {
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Only the positive button deletes anything. The photo to delete is looked up by the selected
     * id in the current list, and the result of the delete is not handled here.
     */
    override fun onResult(which: Int, tag: String?) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.selectedPhotoId?.apply {
                viewModel.photosLiveData.value?.find { it.id == this }?.apply {
                    viewModel.photoRepository.database.delete(this).subscribe()
                }
            }
        }
    }
}
