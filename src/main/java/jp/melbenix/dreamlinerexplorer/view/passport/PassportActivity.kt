/*
 * Shows check-in stamps as ViewPager pages with stampCount stamps each, with an indicator linked
 * to the pager. Each non-null list from checkInSummaries goes into the adapter. The adapter splits
 * it into pages and builds a new PassportFragment for each page. After an update, all pages are
 * rebuilt, the indicator is attached again, and the pager jumps to the last page.
 */
package jp.melbenix.dreamlinerexplorer.view.passport

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import app.databinding.PagerIndicatorBinding
import app.passport.CheckInViewModel
import app.passport.PassportFragment
import app.passport.PassportStamp
import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlin.math.ceil

import jp.melbenix.dreamlinerexplorer.R

/**
 * パスポートアクティビティ
 */
class PassportActivity : AppCompatActivity() {

    /**
     * This is read on first use, which happens when the adapter counts or slices pages after
     * onCreate.
     */
    private val stampCount: Int by lazy {
        resources.getInteger(R.integer.passport_stamp_count)
    }

    @Inject
    lateinit var viewModel: CheckInViewModel

    private lateinit var binding: PagerIndicatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passport)
        // Without a lifecycle owner, layout bindings to the view model's LiveData would not
        // update.
        binding.lifecycleOwner = this
        binding.pagerModel = viewModel
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.viewPager.also {
            it.adapter =
                    PassportAdapter(supportFragmentManager)
            it.addOnPageChangeListener(StampPageChangeListener())
        }
        viewModel.checkInSummaries.observe(this, object : Observer<List<PassportStamp>?> {
            override fun onChanged(t: List<PassportStamp>?) {
                if (t != null) {
                    (binding.viewPager.adapter as PassportAdapter).also {
                        it.stamps = t
                        it.notifyDataSetChanged()
                        // The indicator is detached and attached again so it counts the new number
                        // of pages.
                        binding.indicator.releaseViewPager()
                        binding.indicator.setViewPager(binding.viewPager)
                        // getCount() is one past the last index, and ViewPager clamps it to the
                        // last page.
                        binding.viewPager.setCurrentItem(it.getCount(), false)
                    }
                }
            }
        })
    }

    inner class PassportAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        var stamps: List<PassportStamp> = listOf()

        override fun getCount(): Int {
            // With 25 stamps and 12 per page, ceil(2.08) gives 3 pages; an empty list gives 0
            // pages.
            return ceil(stamps.size / stampCount.toDouble()).toInt()
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged drop every page and build it again with the
            // new stamp slices.
            return POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            return PassportFragment().also {
                val stampIds = getStampsForPage(position)
                it.arguments = bundleOf("passportStamp" to stampIds)
            }
        }

        /**
         * The fragment's tag comes from this id, so a page whose stamps changed gets a new
         * fragment instead of reusing the old one.
         */
        override fun getItemId(position: Int): Long {
            return getStampsForPage(position).hashCode().toLong()
        }

        /**
         * Position 1 with 12 per page covers indices 12 to 23, but only up to the list size, so
         * the last page can be shorter.
         */
        fun getStampsForPage(position: Int) =
            ArrayList<PassportStamp>().also { list ->
                for (x in position * stampCount until (position + 1) * stampCount) {
                    if (stamps.size > x) {
                        list += stamps[x]
                    }
                }
            }
    }

    inner class StampPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            binding.indicator.setSelection(position)
        }
    }
}
