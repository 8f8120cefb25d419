/*
 * Base that stores the button, the help text and the toolbar of a toolbar layout as public final
 * fields. It declares no data variables, so subclasses only locate those views and pass them to
 * this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding3 extends ViewDataBinding {
	@NonNull
	public final Button updateButton;
	@NonNull
	public final TextView updateHelpText;
	@NonNull
	public final Toolbar toolbar;

	public ToolbarBaseBinding3(
			@NonNull Object obj,
			@NonNull View view,
			int localFiledCount,
			@NonNull Button updateButton,
			@NonNull TextView updateHelpText,
			@NonNull Toolbar toolbar
	) {
		super(obj, view, localFiledCount);

		this.updateButton = updateButton;
		this.updateHelpText = updateHelpText;
		this.toolbar = toolbar;
	}
}
