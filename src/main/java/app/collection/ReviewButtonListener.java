/*
 * Button handler shared by both buttons of the review dialog. The which code picks the action and
 * target holds the ReviewDialogFragment that is acted on. Code 0 opens the app's store listing and
 * then dismisses the dialog, while code 1 only dismisses it.
 */
package app.collection;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewButtonListener implements View.OnClickListener {

    // 0: open the store page, 1: close the dialog
    public final int which;
    public final Object target;

    public ReviewButtonListener(int i2, Object obj) {
        this.which = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.which;
        if (i2 != 0) {
            if (i2 == 1) {
                ((ReviewDialogFragment) this.target).dismiss();
            } else {
                // Any code other than 0 or 1 throws NullPointerException, so only those two values
                // are valid.
                throw null;
            }
        } else {
            Context context = ((ReviewDialogFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
            // The package name comes from the application context, so the listing opened is for
            // the running app.
            String packageName = applicationContext.getPackageName();
            // The market: scheme is tried first; if no activity can handle it, the same id is
            // opened as a web address for the store.
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException unused) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            ((ReviewDialogFragment) this.target).dismiss();
        }
    }
}
