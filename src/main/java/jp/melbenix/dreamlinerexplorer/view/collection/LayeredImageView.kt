/*
 * A frame that stacks one full-size ImageView per URL, rebuilding all children whenever a
 * different list is assigned and loading each image with Glide at half the frame's measured size.
 */
package jp.melbenix.dreamlinerexplorer.view.collection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.dreamliner.core.image.GlideRequests
import com.bumptech.glide.Glide

class LayeredImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var imageUrls: List<String>? = emptyList()
        set(value) {
            // Equal lists skip the rebuild, so reassigning the same URLs does not reload images.
            if (field == value) {
                return
            }
            field = value
            removeAllViews()

            if (value != null) {
                // Later children draw on top in a FrameLayout, so reversing puts the first URL on
                // top, e.g. [a, b] adds b then a.
                val images = if (value.size <= 1) value else value.reversed()
                for (url in images) {
                    val iv = ImageView(context)

                    iv.setLayerType(iv.layerType, null)

                    // Each layer fills the frame, so all images overlap in the same area.
                    iv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    addView(iv)

                    (Glide.with(this) as GlideRequests)
                        .load(url)
                        .override(measuredWidth / 2, measuredHeight / 2)
                        .into(iv)
                }
            }
        }
}
