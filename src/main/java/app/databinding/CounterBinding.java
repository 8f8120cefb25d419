/*
 * Binds four values, two text sizes, a position and a count, onto two text views and a container.
 * Each setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose bits are set.
 * Bit 16, set by invalidateAll, is in every mask, so a full pass refreshes everything.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class CounterBinding extends CountBindingBase {
    /**
     * Bits: 1 start size, 2 position, 4 count, 8 end size, 16 full rebind. The -1 start is
     * replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;

    public CounterBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots are mapped, with no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and handed over here.
    private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 16 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int intValue;
        int i2;
        long dirtyFlags;
        float floatValue;
        float floatValue2;
        // The bits are copied and cleared under the lock. A setter called during the pass then
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Float f = this.mStartSize;
        Integer num = this.mPosition;
        Integer num2 = this.mCount;
        Float f2 = this.mEndSize;

        float secondaryTextSize = 0;
        float primaryTextSize = 0;

        // Mask 17 is start size or full rebind, and a null size becomes 0.
        if ((dirtyFlags & 17) != 0) {
            if (f != null) {
                floatValue = f.floatValue();
            } else {
                floatValue = 0F;
            }
            primaryTextSize = floatValue;
        }
        String secondaryTextText = null;

        if ((dirtyFlags & 18) != 0) {
            // safeUnbox turns a null position into 0, so the second text then reads "0".
            intValue = ViewDataBinding.safeUnbox(num);
        } else {
            intValue = 0;
        }
        if ((dirtyFlags & 18) != 0) {
            secondaryTextText = java.lang.Integer.toString(intValue);
        }
        String primaryTextText = null;
        long j2 = dirtyFlags & 20;
        boolean secondaryVisibility = false;

        if (j2 != 0) {
            boolean secondaryVisibilityNull = num2 == null;
            // The count is passed as the format argument of counter_max, even when it is null.
            primaryTextText = this.primaryText.getResources().getString(R.string.counter_max, new Object[]{num2});
            if ((dirtyFlags & 20 ) != 0) {
                if (secondaryVisibilityNull) {
                    // Bits 256 and 128 exist only in this local copy and record whether the count
                    // was null, so the unboxing below is skipped for null.
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            secondaryVisibility = secondaryVisibilityNull;
        }

        if ((dirtyFlags & 24) != 0) {
            if (f2 != null) {
                floatValue2 = f2.floatValue();
            } else {
                floatValue2 = 0F;
            }
            secondaryTextSize = floatValue2;
        }
        // Example: a count of 5 sets bit 128, so i2 becomes 5. A null count leaves i2 at 0.
        if ((dirtyFlags & 128) == 0 || num2 == null) {
            i2 = 0;
        } else {
            i2 = ViewDataBinding.safeUnbox(num2);
        }
        int primaryIndicatorVisibility = 0;

        // The counter is hidden when there is no maximum or it is zero.
        if ((dirtyFlags & 20) != 0){
            if (secondaryVisibility) {
                secondaryVisibility = true;
            } else {
                secondaryVisibility = i2 == 0;
            }
            if ((dirtyFlags & 20) != 0) {
                if (secondaryVisibility) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }

            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the container keeps its space while
            // hidden. Example: a count of 0 gives i2 of 0, the flag becomes true, and the result
            // is 4.
            primaryIndicatorVisibility = secondaryVisibility ? 4 : 0;
        }

        // The count text and the container visibility are written together, since both come from
        // mask 20.
        if ((dirtyFlags & 20) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryTextText);
            this.container.setVisibility(primaryIndicatorVisibility);
        }
        if ((dirtyFlags & 17) != 0) {
            // setTextSize with a single float reads the size in scaled pixels.
            this.primaryText.setTextSize(primaryTextSize);
        }

        if ((dirtyFlags & 18) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextText);
        }
        if ((dirtyFlags & 24) != 0) {
            this.secondaryText.setTextSize(secondaryTextSize);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares zero local fields, so no field change can need a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is still waiting for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setStartSize(Float f) {
        this.mStartSize = f;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setEndSize(Float f) {
        this.mEndSize = f;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setCount(Integer num) {
        this.mCount = num;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setPosition(Integer num) {
        this.mPosition = num;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller knows the
        // value was not applied.
        if (BR.startSize == variableId) {
            setStartSize((Float) variable);
        } else if (BR.endSize == variableId) {
            setEndSize((Float) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
