/*
 * Shows a banner that slides in from above and slides back out. show fills the two texts, cancels
 * any running slides, starts a slide from -1 to 0 heights and re-posts hideRunnable. hide starts
 * the reverse slide, which ends with the banner invisible. Both slides come from
 * createSlideAnimator, which keeps the banner's visibility in step with the animation.
 */
package jp.melbenix.dreamlinerexplorer.view.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.dialog.HeadsUpRunnable
import app.databinding.TwoTextBaseBinding as ViewHeadsUpNotificationBinding

class HeadsUpNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: ViewHeadsUpNotificationBinding
    private var slideAnimator: ValueAnimator? = null
    private var showAnimator: ValueAnimator? = null
    private val hideRunnable = HeadsUpRunnable(this)

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewHeadsUpNotificationBinding.inflate(inflater, this, true)
        // The banner starts hidden, and a tap on it hides it early.
        binding.viewRoot.also {
            it.visibility = INVISIBLE
            it.setOnClickListener { hide(this) }
        }
    }

    companion object {
        private const val HIDE_DELAY = 3_000L

        @JvmStatic
        fun hide(view: HeadsUpNotificationView) {
            // Does nothing when the banner is already hidden or a hide slide is still running, so
            // repeated taps don't restart it.
            if (view.binding.viewRoot.visibility != View.VISIBLE) return
            if (view.slideAnimator?.isRunning == true) return
            view.slideAnimator = view.createSlideAnimator(0f, -1f, View.VISIBLE, View.INVISIBLE, 0)
            view.slideAnimator!!.start()
        }
    }

    // Slides the banner down with its texts, and hides it again after HIDE_DELAY. A banner shown
    // again stops the earlier slides and counts HIDE_DELAY from now.
    fun show(title: String, details: String?) {
        binding.setPrimaryText(title)
        binding.setSecondaryText(details)
        // Cancelling a started animator also fires its onAnimationEnd, so a cancelled hide sets
        // the banner invisible; the new show slide then sets it visible again when it starts.
        slideAnimator?.cancel()
        showAnimator?.cancel()
        showAnimator = createSlideAnimator(-1f, 0f, View.VISIBLE, View.VISIBLE, 0).apply { start() }
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_DELAY)
    }

    fun createSlideAnimator(start: Float, end: Float, startVisibility: Int, endVisibility: Int, startDelay: Long): ValueAnimator {
        return ValueAnimator.ofFloat(start, end).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                // Applying the start offset and visibility when the animation actually starts,
                // rather than when it is built, keeps the banner from showing at rest during a
                // start delay.
                override fun onAnimationStart(animator: Animator) {
                    with(binding.viewRoot) {
                        translationY = start * height
                        visibility = startVisibility
                    }
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    binding.viewRoot.visibility = endVisibility
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            addUpdateListener { value ->
                val ratio = value.animatedValue.let { it as? Float } ?: 0f
                binding.viewRoot.translationY = ratio * height
            }
            duration = 250L
            this.startDelay = startDelay
            interpolator = DecelerateInterpolator()
        }
    }
}
