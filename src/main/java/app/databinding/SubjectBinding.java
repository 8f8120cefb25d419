/*
 * Abstract binding for a layout with an image view and a title view, holding a bindable
 * SubjectEntity. Subclasses implement setSubject. getSubject returns the mSubject field, which
 * stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public abstract class SubjectBinding extends ViewDataBinding 
{
	@Bindable
	protected SubjectEntity mSubject;
	
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView titleView;
	
	public SubjectBinding(@Nullable Object bindingComponent, @NonNull View root, int numBindings, @NonNull ImageView imageView, @NonNull TextView titleView) {
		super(bindingComponent, root, numBindings);
		this.imageView = imageView;
		this.titleView = titleView;
	}
	
	public abstract void setSubject(@Nullable SubjectEntity subject);
	

  public SubjectEntity getSubject() {
    return mSubject;
  }
}
