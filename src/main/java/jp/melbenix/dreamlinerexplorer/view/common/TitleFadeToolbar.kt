package jp.melbenix.dreamlinerexplorer.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * A toolbar in a collapsing app bar: its title fades in as the bar collapses, and the navigation
 * icon's tint turns from the start colour to the end colour.
 */
class TitleFadeToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs),
    AppBarLayout.OnOffsetChangedListener {

    private var originalTitleTextColor = 0
    private var navigationTintColorStart: Int? = null
    private var navigationTintColorEnd: Int? = null
    // Full until an app bar reports its offset, so a toolbar outside one keeps its title
    private var collapsedFraction = 1f

    fun setOriginalTitleTextColor(color: Int?) {
        // The subject detail binds its colour before the subject is read; null keeps the last one
        originalTitleTextColor = color ?: return
        applyFraction()
    }

    fun setNavigationTintColorStart(color: Int) {
        navigationTintColorStart = color
        applyFraction()
    }

    fun setNavigationTintColorEnd(color: Int) {
        navigationTintColorEnd = color
        applyFraction()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        appBar()?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        appBar()?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        collapsedFraction = if (range == 0) 1f else abs(verticalOffset).toFloat() / range
        applyFraction()
    }

    private fun applyFraction() {
        setTitleTextColor(ColorUtils.setAlphaComponent(originalTitleTextColor, (255 * collapsedFraction).toInt()))
        val start = navigationTintColorStart ?: return
        val end = navigationTintColorEnd ?: start
        navigationIcon?.setTint(ColorUtils.blendARGB(start, end, collapsedFraction))
    }

    private fun appBar(): AppBarLayout? {
        var view: ViewParent? = parent
        while (view != null && view !is AppBarLayout) view = view.parent
        return view as? AppBarLayout
    }
}
