/*
 * Binding that feeds five equipment entities into five graph views. Each setter stores its entity
 * in a base-class field, sets its own dirty bit and requests a rebind. executeBindings clears the
 * mask and calls setEquipment only on graphs whose entity bit, or the full-rebind bit 0x20, is
 * set. Nothing is observed, so a changed entity shows only after its setter is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.home.EquipmentHomeGraphView;

public class EquipmentGraphBinding extends EquipmentHomeBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the map image lacks a binding tag; it is found by id into slot 6.
    sViewsWithIds.put(R.id.map, 6);
  }

  public final ConstraintLayout rootLayout;

  public EquipmentGraphBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 root layout, 6 map image, and 1 to 5 graph views, which are passed to the
    // base constructor in its parameter order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private EquipmentGraphBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EquipmentHomeGraphView) bindings[1]
        , (EquipmentHomeGraphView) bindings[5]
        , (EquipmentHomeGraphView) bindings[4]
        , (ImageView) bindings[6]
        , (EquipmentHomeGraphView) bindings[3]
        , (EquipmentHomeGraphView) bindings[2]
        );
    this.firstGraph.setTag(null);
    this.secondGraph.setTag(null);
    this.thirdGraph.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.fourthGraph.setTag(null);
    this.fifthGraph.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0) {
          return true;
        }
      }
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, the full-rebind bit, which is part of all five masks.
      dirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter that runs during the pass
      // leaves its bit for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EquipmentEntity secondEquipment = this.mSecondEquipment;
    EquipmentEntity thirdEquipment = this.mThirdEquipment;
    // The local names differ from the fields they read: cruiseEquipment holds mFirstEquipment,
    // seatEquipment mFourthEquipment and mapEquipment mFifthEquipment.
    EquipmentEntity cruiseEquipment = this.mFirstEquipment;
    EquipmentEntity seatEquipment = this.mFourthEquipment;
    EquipmentEntity mapEquipment = this.mFifthEquipment;

    // Graphs are not matched by ordinal. firstGraph shows the first entity, secondGraph the fifth,
    // thirdGraph the fourth, fourthGraph the third and fifthGraph the second. Each mask is that
    // entity's bit plus 0x20, e.g. 0x30 is fifth 0x10 plus 0x20.
    if ((dirtyFlags & 0x24L) != 0) {
      this.firstGraph.setEquipment(cruiseEquipment);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.secondGraph.setEquipment(mapEquipment);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.thirdGraph.setEquipment(seatEquipment);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.fourthGraph.setEquipment(thirdEquipment);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.fifthGraph.setEquipment(secondEquipment);
    }
  }

  @Override
  public void setFirstEquipment(EquipmentEntity firstEquipment) {
    this.mFirstEquipment = firstEquipment;
    synchronized(this) {
      // Bits are not in ordinal order: second 0x1, third 0x2, first 0x4, fourth 0x8, fifth 0x10. A
      // setter must set the bit that its graph's mask tests.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public void setFifthEquipment(EquipmentEntity fifthEquipment) {
    this.mFifthEquipment = fifthEquipment;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public void setFourthEquipment(EquipmentEntity fourthEquipment) {
    this.mFourthEquipment = fourthEquipment;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public void setThirdEquipment(EquipmentEntity thirdEquipment) {
    this.mThirdEquipment = thirdEquipment;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  public void setSecondEquipment(EquipmentEntity secondEquipment) {
    this.mSecondEquipment = secondEquipment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  /* dirty flags
      0x1L: secondEquipment
      0x2L: thirdEquipment
      0x4L: firstEquipment
      0x8L: fourthEquipment
      0x10L: fifthEquipment
      0x20L: all bindings
  */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the five equipment variable ids to their setters; any other id returns false.
        if (BR.firstEquipment == variableId) {
            setFirstEquipment((EquipmentEntity) variable);
        } else if (BR.fifthEquipment == variableId) {
            setFifthEquipment((EquipmentEntity) variable);
        } else if (BR.fourthEquipment == variableId) {
            setFourthEquipment((EquipmentEntity) variable);
        } else if (BR.thirdEquipment == variableId) {
            setThirdEquipment((EquipmentEntity) variable);
        } else if (BR.secondEquipment == variableId) {
            setSecondEquipment((EquipmentEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
