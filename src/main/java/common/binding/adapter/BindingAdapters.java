package common.binding.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The app's binding adapters. All are static, so the bindings call them without a
 * DataBindingComponent.
 */
public class BindingAdapters {

    /** Loads an image URL or a local file path with Glide; null clears the view. */
    public static void loadImage(ImageView view, String url) {
        if (url == null) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    /** Vertical gradient of one colour, from startAlpha at the top to endAlpha at the bottom (0-255). */
    public static void setGradientBackground(android.view.View view, int color, int startAlpha, int endAlpha) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ColorUtils.setAlphaComponent(color, startAlpha), ColorUtils.setAlphaComponent(color, endAlpha)}));
    }

    /** Tints the navigation and overflow icons of the toolbar. */
    public static void setToolbarIconColor(Toolbar toolbar, int color) {
        Drawable navigation = toolbar.getNavigationIcon();
        if (navigation != null) {
            navigation.mutate().setTint(color);
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setTint(color);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Formats the date with the pattern; no date, no text. */
    public static void setDateText(TextView view, LocalDateTime date, String pattern) {
        view.setText(date == null ? null : DateTimeFormatter.ofPattern(pattern).format(date));
    }
}
