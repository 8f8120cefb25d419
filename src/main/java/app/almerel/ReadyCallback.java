package app.almerel;

import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity;

public final class ReadyCallback extends g.f.a.d_2.l_2 {
    public final AlmeRelActivity activity;

    @Override
    public void a(g.f.a.d_2 spotlight) {
        // The preference write and the notification happen only once a view model exists.
        spotlight.b(true);
        EquipmentViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            // A null view model throws here, before any preference is written.
            Intrinsics.f("viewModel");
            throw null;
        }

        viewModel.appPreferences.b(true);
        this.activity.showDetectedNotification();
    }

    public ReadyCallback(AlmeRelActivity activity) {
        this.activity = activity;
    }
}
