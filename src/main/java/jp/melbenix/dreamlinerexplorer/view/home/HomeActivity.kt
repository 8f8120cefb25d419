/*
 * Hosts the home screen: it binds an injected CheckInViewModel into the layout and wires the
 * toolbar, the collection button and map taps to other screens. Two LiveData streams from the view
 * model drive HomeObserver: the check-in flag rebuilds the toolbar menu and may show a coach mark,
 * and the completion pair shows a completion dialog. The nested classes choose their behaviour by
 * an integer mode and reach the activity's private binding through bindingOf.
 */
package jp.melbenix.dreamlinerexplorer.view.home

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import d.a.a.config.RemoteSettings
import app.databinding.HomeBinding
import app.ui.click.DebouncedClickListener
import app.checkin.vm.CompletedDialogFragment
import app.checkin.CheckInViewModel
import app.checkin.HomeFindTransition
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.checkin.CheckInActivity
import jp.melbenix.dreamlinerexplorer.view.collection.CollectionActivity
import jp.melbenix.dreamlinerexplorer.view.find.FindActivity
import jp.melbenix.dreamlinerexplorer.view.menu.MenuActivity
import jp.melbenix.dreamlinerexplorer.view.passport.PassportActivity

class HomeActivity : AppCompatActivity() {

  @Inject
  lateinit var homeViewModel: CheckInViewModel

  @Inject
  lateinit var remoteConfig: RemoteSettings

  @Inject
  lateinit var analytics: AnalyticsTracker

  private lateinit var binding: HomeBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to run before the binding reads homeViewModel; reading that lateinit field
    // earlier would throw UninitializedPropertyAccessException.
    AndroidInjection.inject(this)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
    // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
    binding.lifecycleOwner = this
    binding.viewModel = homeViewModel

    binding.toolbar.apply {
      setNavigationIcon(R.drawable.ic_menu)
      setNavigationOnClickListener(NavClickListener(0,this@HomeActivity))
      setOnMenuItemClickListener {
        when (it.itemId) {
          R.id.passport -> {
            startActivity(Intent(this@HomeActivity, PassportActivity::class.java))
          }
          R.id.qr -> {
            CheckInActivity.start(this@HomeActivity, AnalyticsTracker.Phase.CHECK_IN)
          }
          else -> {
            // Returning false reports the item click as not consumed.
            return@setOnMenuItemClickListener false
          }
        }
        return@setOnMenuItemClickListener true
      }
    }
    binding.buttonCollection.setOnClickListener(NavClickListener(1,this@HomeActivity))
    binding.mapView.onClickEquipment = { view, index ->
      FindActivity.start(this@HomeActivity, bindingOf(this@HomeActivity).root, view, index)
    }
    binding.subjectRoot.setOnClickListener(object : DebouncedClickListener() {
    })
    // The mode picks the branch inside HomeObserver; swapping 0 and 1 would cast a Pair to Boolean
    // and throw ClassCastException.
    homeViewModel.isCheckInComplete.observe(this@HomeActivity, HomeObserver(0,this@HomeActivity))
    homeViewModel.completeStatus.observe(this@HomeActivity, HomeObserver(1,this@HomeActivity))
    }

  override fun onStart() {
    super.onStart()
    // The fetch runs on every start, not only on creation, so coming back to the screen requests
    // remote settings again.
    remoteConfig.fetch()
  }

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, HomeActivity::class.java))
    }
    @JvmStatic
    fun bindingOf(activity: HomeActivity) = activity.binding
  }

  // mode 0 watches the check-in state, mode 1 the completion status
  class HomeObserver<T>(
    private val mode: Int,
    private val owner: Any,
    ) : Observer<T> {
    override fun onChanged(value: T) {
      when (mode) {
        0 -> {
          value as Boolean?
          val homeActivity = owner as HomeActivity
          bindingOf(homeActivity).toolbar.apply {
            // The menu is cleared and inflated again on each change, which resets the qr item's
            // visibility before the check below; a null value counts as not checked in.
            menu.clear()
            inflateMenu(R.menu.menu_home)
            if(value == true)menu.findItem(R.id.qr).isVisible = false
            if (value == true && !homeActivity.homeViewModel.appPref.isCoachEquipmentCompleted) {
              // Coach mark over the map body
              val view = homeActivity.findViewById<View>(R.id.body)
              val typeface = Typeface.DEFAULT_BOLD
              if (typeface == null) {
                throw IllegalArgumentException("Cannot use a null typeface")
              }
              // Because the target is not cancelable, a tap outside it does not dismiss the mark.
              // The radius is given in dp, and the transparent target lets the map body show
              // through.
              val target: TapTarget = TapTarget.forView(view, homeActivity.getString(R.string.coach_mark_tap), null)
                .targetRadius(65)
                .outerCircleColor(R.color.subcolor)
                .targetCircleColor(R.color.link)
                .textTypeface(typeface)
                .transparentTarget(true)
                .cancelable(false)
              TapTargetView.showFor(homeActivity, target, HomeFindTransition(homeActivity))
            }
          }
        }
        1 -> {
          val pair = value as Pair<Boolean, String>?
          if (pair != null) {
            val status = pair.first
            val stampUrl = pair.second
            if (status) {
              val tag = CompletedDialogFragment.TAG
              val homeActivity = owner as HomeActivity
              // The tag lookup stops a second dialog from opening when LiveData delivers a true
              // status again, for example to an observer registered after the activity is
              // recreated. So closeMission and the analytics event run only when a dialog is
              // actually shown.
              if (homeActivity.supportFragmentManager.findFragmentByTag(tag) !is CompletedDialogFragment) {
                CompletedDialogFragment().apply {
                  isCancelable = false
                  arguments = bundleOf("stampUrl" to stampUrl)
                }.show(homeActivity.supportFragmentManager, tag)
                homeActivity.homeViewModel.closeMission()
                homeActivity.analytics.onAllEquipmentCompleted()
              }
            }
          }
        }
        else -> throw NullPointerException()
      }
    }
  }

  // mode 0 opens the menu, mode 1 the collection
  class NavClickListener(
    private val mode: Int,
    private val owner: Any,
    ) : View.OnClickListener{
    override fun onClick(view: View) {
      when (mode) {
        0 -> {
          val homeActivity = owner as HomeActivity
          // The scene transition bundle animates the move to the menu; the collection branch below
          // starts without it.
          homeActivity.startActivity(
            Intent(homeActivity, MenuActivity::class.java),
            ActivityOptions.makeSceneTransitionAnimation(homeActivity).toBundle()
          )}
        1 -> {
          val homeActivity = owner as HomeActivity
          homeActivity.startActivity(Intent(homeActivity, CollectionActivity::class.java))
        }
        else -> throw NullPointerException()
      }
    }
  }
}
