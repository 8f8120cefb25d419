/*
 * Base binding for an item with an image and a title, holding the SubjectEntity that a subclass
 * stores in mEntity when setEntity runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public abstract class SubjectItemBindingBase extends ViewDataBinding {
    protected SubjectEntity mEntity;
    public final ImageView imageView;
    public final TextView titleView;

    public SubjectItemBindingBase(Object obj, View view, int i, ImageView imageView2, TextView textView) {
        super(obj, view, i);

        this.imageView = imageView2;
        this.titleView = textView;
    }

    /**
     * Implementations must assign mEntity, since getEntity only returns it.
     */
    public abstract void setEntity(SubjectEntity subjectEntity);

    public SubjectEntity getEntity() {
        return mEntity;
    }
}
