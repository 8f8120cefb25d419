/*
 * Feeds each animation frame's float value into the holder's graph view as its progress, then asks
 * the view to redraw.
 */
package app.dialog

import android.animation.ValueAnimator
import jp.melbenix.dreamlinerexplorer.view.common.DonutGraphView

class DonutUpdateListener(
    private val holder: DonutHolder
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.graphView.progress = animation?.animatedValue as Float
        holder.graphView.invalidate()
    }
}
