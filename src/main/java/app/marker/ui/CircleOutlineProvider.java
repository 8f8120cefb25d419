/*
 * Gives a view a circular outline whose diameter is 85% of its measured width. The same inset is
 * used on both axes.
 */
package app.marker.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        if (view != null) {
            // For a view 200 px wide, the diameter is 170 and the inset 15, so the oval spans 15
            // to 185 both horizontally and vertically.
            int diameter = (int) (view.getMeasuredWidth() * 0.85);
            int inset = (view.getMeasuredWidth() - diameter) / 2;
            if (outline != null) {
                outline.setOval(inset, inset, inset + diameter, inset + diameter);
            }
        }
    }
}
