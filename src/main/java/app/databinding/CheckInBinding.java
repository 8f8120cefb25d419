/*
 * Binds a check-in screen to a CheckInViewModel. setLesson stores the model and marks it dirty,
 * then executeBindings reads the model's LiveData of the check-in entity, loads its complete-stamp
 * image into the image view and, on a full rebind, paints the button with a left-to-right
 * gradient. Dirty state is a bit mask guarded by the instance lock. Setters and the LiveData
 * callback only OR bits in and request a rebind, while executeBindings takes and clears the mask
 * in one locked step, so changes that arrive during a bind are kept for the next pass.
 */
package app.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.checkin.vm.CheckInViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;
import common.binding.adapter.BindingAdapters;

public class CheckInBinding extends ToolbarBinding {

    /**
     * Maps the views that have no binding tag to their index in the components array built by
     * mapBindings. Indices 3 to 6 feed the guidelines, toolbar and description passed to the
     * superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.guide_start, 3);
        viewIds.put(R.id.guide_end, 4);
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.description, 6);
    }

    public final ConstraintLayout rootLayout;
    // 0x1: checkIn data changed, 0x2: lesson set, 0x4: full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 7 views, tagged ones by tag index and the others through
     * viewIds, then hands the array to the private constructor.
     */
    public CheckInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private CheckInBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
        // A local field count of 1 gives slot 0, which is used for the check-in LiveData. The
        // component indices must line up with the parameter order of the superclass constructor.
        super(bindingComponent, root, 1,
                (Button) components[2], (TextView) components[6],
                (Guideline) components[4], (Guideline) components[3],
                (ImageView) components[1], (Toolbar) components[5]
        );
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the views are mapped.
        button.setTag(null);
        rootLayout = (ConstraintLayout) components[0];
        rootLayout.setTag(null);
        imageView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view. invalidateAll
        // then schedules the first full bind with flag 4.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock. Bits set by another thread after this point stay in
        // dirtyFlags and trigger another pass.
        final long _flags;
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        final CheckInViewModel lesson = this.mLesson;
        String stampImageUrl = null;

        // Mask 7 covers all three bits, so the LiveData is re-read on a full rebind, a new lesson
        // or a data change. For example, setLesson sets 0x2, and 2 & 7 = 2, so the branch runs.
        if ((_flags & 7L) != 0) {
            final LiveData<CheckInEntity> checkIn = lesson != null ? lesson.getCheckIn() : null;
            // Registering in slot 0 moves observation to the current LiveData, or drops it when
            // the value is null, so onFieldChange reacts to the right source after the lesson
            // changes.
            updateLiveDataRegistration(0, checkIn);
            final CheckInEntity entity = checkIn != null ? checkIn.getValue() : null;
            // A missing model, LiveData or value leaves the URL null, and that null is still
            // passed to loadImage.
            if (entity != null) {
                stampImageUrl = entity.getCompleteStampImageUrl();
            }
        }

        // The gradient depends on no variable, so it is built only on a full rebind (bit 4), not
        // on every data change.
        if ((_flags & 4L) != 0) {
            final int startColor = ViewDataBinding.getColorFromResource(button, R.color.bg_complete_gradient_start);
            final int endColor = ViewDataBinding.getColorFromResource(button, R.color.bg_complete_gradient_end);
            button.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}));
        }
        if ((_flags & 7L) != 0) {
            BindingAdapters.loadImage(imageView, stampImageUrl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLessonCheckIn((LiveData<CheckInEntity>) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change with field id 0 marks bit 1 and returns true, which makes the library schedule a
     * rebind. Other ids are ignored.
     */
    private boolean onChangeLessonCheckIn(LiveData<CheckInEntity> _untrackedLesson_CheckIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone already makes every guarded block run, because
            // masks 7 and 4 both include it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setLesson(CheckInViewModel Lesson) {
        this.mLesson = Lesson;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setLesson((CheckInViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
