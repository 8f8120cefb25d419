/*
 * Binds a donut-graph equipment row from two variables. The EquipmentEntity drives the graph's
 * ratio and visibility, the status view, the name text, and the image tint and description. The
 * Integer counter is unboxed and passed to setImageResource for the image. Each setter ORs its own
 * bit, 1 for equipment and 2 for counter, and requests a rebind. executeBindings clears the mask
 * under the lock, then runs the equipment work under mask 5 and the counter work under mask 6, and
 * reads the graph stroke width only on a full rebind. Nothing is observed, so onFieldChange never
 * reports a change.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.common.DonutGraphView;
import common.binding.adapter.BindingAdapters;

public class EquipmentGraphBinding2 extends DonutEquipmentBinding {

    // 0x1: equipment set, 0x2: counter set, 0x4: full rebind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View statusView;

    public EquipmentGraphBinding2(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id map, all five views are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private EquipmentGraphBinding2(DataBindingComponent bindingComponent, View root, Object[] components) {
        // Local field count 0, because this binding observes nothing.
        super(bindingComponent, root, 0,
                (DonutGraphView) components[1], (ImageView) components[3],
                (TextView) components[4]
        );
        donutGraph.setTag(null);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) components[0];
        rootLayout.setTag(null);
        statusView = (View) components[2];
        statusView.setTag(null);
        nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _flags;
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        EquipmentEntity equipment = this.mEquipment;
        int equipmentIconVis = 0;
        String equipmentName = null;
        float equipmentAcquiredAssyRate = 0;
        int colorEmptyOrImageTint = 0;
        Integer counter = this.mCounter;
        int counterColorId = 0;
        int statusVis = 0;
        boolean equipmentIsComplete = false;

        // Mask 5 means the equipment changed or a full rebind. A null equipment keeps isComplete
        // false, the rate at 0 and the name null.
        if ((_flags & 5L) != 0) {
            if (equipment != null) {
                equipmentIsComplete = equipment.isComplete();
                equipmentAcquiredAssyRate = equipment.getAcquiredAssyRate();
                equipmentName = equipment.getName();
            }

            if ((_flags & 5L) != 0) {
                if (equipmentIsComplete) {
                    _flags |= 0x10L;
                    _flags |= 0x40L;
                } else {
                    _flags |= 0x8L;
                    _flags |= 0x20L;
                }
            }

            final boolean isNotNull = equipment != null;
            if ((_flags & 5L) != 0) {
                if (isNotNull) {
                    _flags |= 0x100L;
                } else {
                    _flags |= 0x80L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. The graph shows only when equipment exists,
            // and the status view only when the equipment is complete.
            equipmentIconVis = isNotNull ? 0 : 8;
            statusVis = equipmentIsComplete ? 0 : 8;
            // The tint is white for complete equipment and the link colour otherwise, which
            // includes the case of null equipment.
            colorEmptyOrImageTint = ViewDataBinding.getColorFromResource(imageView, equipmentIsComplete ? R.color.white : R.color.link);
        }

        if ((_flags & 6L) != 0) {
            // safeUnbox turns a null counter into 0, and that 0 is what setImageResource receives.
            counterColorId = ViewDataBinding.safeUnbox(counter);
        }


        if ((_flags & 5L) != 0) {
            donutGraph.setVisibility(equipmentIconVis);
            donutGraph.setRatio(equipmentAcquiredAssyRate);
            statusView.setVisibility(statusVis);
            TextViewBindingAdapter.setText(nameText, equipmentName);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imageView.setContentDescription(equipmentName);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Tint lists need API 21, so older builds keep the image untinted.
                imageView.setImageTintList(ColorStateList.valueOf(colorEmptyOrImageTint));
            }
        }

        if ((_flags & 4L) != 0) {
            // The stroke width depends on no variable, so it is read from dimensions only on a
            // full rebind.
            donutGraph.setGraphStrokeWidth(donutGraph.getResources().getDimension(R.dimen.width_home_graph_border));
        }

        if ((_flags & 6L) != 0) {
            BindingAdapters.setImageResource(imageView, counterColorId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 4 alone satisfies both mask 5 and mask 6, so a full rebind runs every block.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setEquipment(EquipmentEntity Equipment) {
        this.mEquipment = Equipment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setCounter(Integer Counter) {
        this.mCounter = Counter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the equipment and counter ids. Any other id returns false.
        if (BR.equipment == variableId) {
            setEquipment((EquipmentEntity) variable);
        } else if (BR.counter == variableId) {
            setCounter((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
