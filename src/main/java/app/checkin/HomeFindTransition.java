/*
 * Coach-mark listener for the home screen: tapping the highlighted target dismisses the tap
 * target, stores in app preferences that the equipment coach step is completed, and then starts
 * the find screen from the activity's root view and map view.
 */
package app.checkin;

import com.getkeepsafe.taptargetview.TapTargetView;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.find.FindActivity;
import jp.melbenix.dreamlinerexplorer.view.home.HomeActivity;

public final class HomeFindTransition extends TapTargetView.Listener {

    public final HomeActivity activity;

    public HomeFindTransition(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.getkeepsafe.taptargetview.TapTargetView.Listener
    public void onTargetClick(TapTargetView tapTargetView) {
        tapTargetView.dismiss(true);
        // The flag is written before navigation starts, so returning to home does not show this
        // coach step again.
        this.activity.getHomeViewModel().getAppPref().setCoachEquipmentCompleted(true);
        FindActivity.start(this.activity, HomeActivity.bindingOf(this.activity).getRoot(), this.activity.findViewById(R.id.map), 1);
    }
}
