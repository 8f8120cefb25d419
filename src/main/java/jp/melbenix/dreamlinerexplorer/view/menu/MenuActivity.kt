package jp.melbenix.dreamlinerexplorer.view.menu

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import app.analytics.AnalyticsTracker
import app.databinding.ToolbarBaseBinding
import app.dialog.AlertDialogFragment
import app.di.factories.StartupViewModel
import dagger.android.AndroidInjection

import javax.inject.Inject

import jp.melbenix.dreamlinerexplorer.R

/**
 * メニューアクティビティ
 */
class MenuActivity : AppCompatActivity(), AlertDialogFragment.Callback {

    @Inject
    lateinit var viewModel: StartupViewModel

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onResult(which: Int, tag: String?) {
        if (tag == "confirm") {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Only the positive button of the dialog tagged "confirm" resets anything.
                    // Subject data is reset only after the equipment reset completes, and a
                    // failure in either step ends the chain.
                    // Here loading carries the outcome. True means both resets
                    // succeeded, and the observer in onCreate turns that into the
                    // success message.
                    // False makes the observer show the generic error message instead.
                    viewModel.reset()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ToolbarBaseBinding>(this, R.layout.activity_menu)

        // Each index selects a MenuClickHandler action: 0 closes, 1 tutorial, 2 FAQ, 3 licences, 4
        // reset confirmation.
        binding.toolbar.setNavigationOnClickListener(MenuClickHandler(0, this))
        binding.fourthButton.setOnClickListener(MenuClickHandler(1, this))
        binding.firstButton.setOnClickListener(MenuClickHandler(2, this))
        binding.secondButton.setOnClickListener(MenuClickHandler(3, this))
        binding.thirdButton.setOnClickListener(MenuClickHandler(4, this))
        binding.titleText.setOnClickListener(DebouncedVersionClick(4, 4, this))
        viewModel.contentsVersion.observe(this, VersionObserver(0, this, binding))
        viewModel.contentsVersion.observe(this, VersionObserver(1, this, binding))
        viewModel.loading.observe(this, object : Observer<Boolean?> {
            override fun onChanged(isSuccess: Boolean?) {
                // A null value shows nothing. Otherwise the message follows the reset outcome.
                if (isSuccess != null) {
                    AlertDialogFragment.show(this@MenuActivity, message = resources.getString(if (isSuccess) R.string.menu_reset_success else R.string.error_unexpected))
                }
                // Only a successful reset is reported to analytics.
                if (isSuccess == true) {
                    analytics.onReset()
                }
            }
        })
    }
}
