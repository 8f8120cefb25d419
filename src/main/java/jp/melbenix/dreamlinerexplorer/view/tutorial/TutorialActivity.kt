/*
 * Shows a paged tutorial and records when the user finishes it. onCreate injects dependencies
 * first, builds the pager from stepCount, and wires the view model's check-in, error and bitmap
 * streams to observers that call back into completeTutorial. The intent's initial-flow flag is
 * read once and cached, and it decides the page count, whether the next button appears, and
 * whether finishing opens the home screen.
 */
package jp.melbenix.dreamlinerexplorer.view.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.databinding.ViewPagerBinding
import app.di.ModelFactory
import app.dialog.AlertDialogFragment
import app.tutorial.QrViewModel
import app.tutorial.TutorialCheckInFragment
import app.tutorial.TutorialFragment
import app.tutorial.TutorialStep
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.home.HomeActivity

class TutorialActivity : AppCompatActivity(), HasAndroidInjector, AlertDialogFragment.Callback {

    @Inject
    lateinit var viewModelFactory: ModelFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: ViewPagerBinding

    /**
     * Created on first access, so it must not be read before injection has set the lateinit
     * viewModelFactory.
     */
    val viewModel: QrViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[QrViewModel::class.java]
    }

    val isInitialFlow: Boolean by lazy {
        // Defaults to true when the extra is absent.
        intent.getBooleanExtra(KEY_IS_INITIAL_FLOW, true)
    }

    // The initial flow adds a check-in page after the tutorial steps.
    private val stepCount: Int by lazy {
        if (isInitialFlow) 4 else 3
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the lazy view
        // model or analytics are used.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        binding.run {
            flag = isInitialFlow
            toolbar.setNavigationOnClickListener { finish() }
            viewPager.run {
                adapter = StepPagerAdapter(supportFragmentManager)
                addOnPageChangeListener(PageChangeListener())
            }
            nextButton.setOnClickListener {
                completeTutorial()
            }
            viewModel.isInitialFlow = isInitialFlow
        }

        // A null stream is simply not observed; observer index 0 routes check-ins and index 1
        // routes errors through ResultObserver.
        viewModel.checkIn?.observe(this, ResultObserver(INDEX_CHECK_IN, this))
        viewModel.errors?.observe(this, ResultObserver(INDEX_ERRORS, this))
        viewModel.bitmaps?.observe(this, BitmapObserver())

        if (isInitialFlow) {
            analytics.onCheckInShown(AnalyticsTracker.Phase.TUTORIAL)
        }
    }

    /**
     * Persists the completed flag, opens home only in the initial flow, and finishes in both
     * cases.
     */
    fun completeTutorial() {
        viewModel.appPref.isTutorialCompleted = true
        if (isInitialFlow) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }

    /**
     * Moves to the next page; on the last one the tutorial is completed.
     */
    fun nextStep() {
        val next = binding.viewPager.currentItem + 1
        // With four pages, a call on position 3 gives next = 4, which is not below stepCount, so
        // the tutorial completes instead of paging.
        if (next < stepCount) binding.viewPager.setCurrentItem(next, true) else completeTutorial()
    }

    /**
     * Any dialog result, whichever button was pressed, completes the tutorial.
     */
    override fun onResult(which: Int, tag: String?) {
        completeTutorial()
    }

    private inner class StepPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount() = stepCount

        override fun getItem(position: Int): Fragment =
            if (TutorialStep.values().indices.contains(position)) {
                val step = TutorialStep.values()[position]
                TutorialFragment().apply {
                    arguments = bundleOf("Step" to step)
                }
            } else {
                TutorialCheckInFragment()
            }
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = Unit

        override fun onPageScrollStateChanged(p0: Int) = Unit

        override fun onPageSelected(position: Int) {
            (binding.viewPager.adapter
                ?.instantiateItem(binding.viewPager, position)
                    as? TutorialFragment)
                ?.showStepText()
            binding.pageIndicator.setSelection(position)
            // The next button shows only in the initial flow and never on the last page: with four
            // pages, only positions 0 to 2.
            binding.nextButton.isVisible = position < stepCount - 1 && isInitialFlow

            viewModel.stepState.value = position
        }
    }

    companion object {

        private const val KEY_IS_INITIAL_FLOW = "isInitialFlow"

        private const val INDEX_CHECK_IN = 0

        private const val INDEX_ERRORS = 1

        const val FIRST_INDEX = 0

        /**
         * Starts the tutorial with the flag that isInitialFlow later reads from the intent.
         */
        fun start(context: Context, isInitialFlow: Boolean) {
            context.startActivity(
                Intent(context, TutorialActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            KEY_IS_INITIAL_FLOW to isInitialFlow
                        )
                    )
                }
            )
        }
    }
}
