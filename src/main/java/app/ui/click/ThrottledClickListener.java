/*
 * Counts clicks and opens HelpActivity each time the count reaches requiredClicks, then counts
 * again from zero.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jp.melbenix.dreamlinerexplorer.view.help.HelpActivity;
import jp.melbenix.dreamlinerexplorer.view.menu.DebouncedVersionClick;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public final int requiredClicks;
    public int clickCount;

    public ThrottledClickListener(int requiredClicks) {
        this.requiredClicks = requiredClicks;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
        // Open the help screen once enough clicks have been counted
        if (++this.clickCount >= this.requiredClicks) {
            this.clickCount = 0;
            // The instance must be a DebouncedVersionClick, because its activity is used as the
            // context.
            Context context = ((DebouncedVersionClick) this).getActivity();
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            context.startActivity(new Intent(context, HelpActivity.class));
        }
    }
}
