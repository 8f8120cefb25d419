/*
 * Sets Glide up for the app: it turns off manifest module parsing, and it gives drawables and
 * bitmaps a 300 ms cross-fade by default. It also adds an SVG path, decoding an `InputStream` into
 * an `SVG` and transcoding that into a `PictureDrawable`. Glide calls these overrides once, while
 * it builds its singleton.
 */
package jp.melbenix.dreamlinerexplorer.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import app.main.core.svg.SvgDecoder
import app.main.core.svg.SvgDrawableTranscoder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

@GlideModule
class SvgModule : AppGlideModule() {

    /**
     * Only modules declared through annotations are used, not ones listed in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.withCrossFade(300))
        builder.setDefaultTransitionOptions(Bitmap::class.java, BitmapTransitionOptions.withCrossFade(300))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // `append` puts the SVG decoder after the decoders already registered for `InputStream`,
        // so Glide tries its built-in decoders on a stream first.
        registry
                .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
                .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
