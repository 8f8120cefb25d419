/*
 * Binding for a completed-equipment card. It formats a name into a string resource for the label
 * and hands a list of image URLs to the layered image view. Each setter stores its value in a
 * base-class field, sets one dirty bit and requests a rebind. executeBindings then updates only
 * the views whose bit, or the full-rebind bit 0x4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

public class CompleteEquipmentBinding extends LayeredImageBaseBinding {
  /**
   * Id-based slots for views without binding tags: guide_start 3, guide_end 4, layered_background
   * 5, ok 6. Slots 0 to 2 come from tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guide_start, 3);
    sViewsWithIds.put(R.id.guide_end, 4);
    sViewsWithIds.put(R.id.layered_background, 5);
    sViewsWithIds.put(R.id.ok, 6);
  }

  public final CardView cardView;

  public CompleteEquipmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots; from the constructor, slot 0 is the card view, 1 the layered image and 2 the
    // name label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private CompleteEquipmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed. onFieldChange always returns false, and only
    // the setters and invalidation mark work.
    super(bindingComponent, root, 0, (TextView) bindings[2]
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (ImageView) bindings[5]
        , (LayeredImageView) bindings[1]
        , (Button) bindings[6]
        );
    this.nameLabel.setTag(null);
    this.layeredImage.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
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
      // 4 is the full-rebind bit, which is present in both masks, 6 and 5.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter that runs mid-pass leaves its
      // bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String javaLangStringResourcesGetStringNameLabelAndroidStringCompleteEquipmentName = null;
    java.util.List<java.lang.String> imageUrls = this.mImageUrls;
    java.lang.String name = this.mName;

    // 6 is name 0x2 plus full rebind 0x4. The label is formatted again with the current name as
    // the format argument.
    if (((dirtyFlags & 6) != 0)) {
      javaLangStringResourcesGetStringNameLabelAndroidStringCompleteEquipmentName = nameLabel.getResources().getString(R.string.complete_equipment, name);
    }
    if (((dirtyFlags & 6) != 0)) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, javaLangStringResourcesGetStringNameLabelAndroidStringCompleteEquipmentName);
    }
    // 5 is image URLs 0x1 plus 0x4; the list is passed as stored, possibly null.
    if (((dirtyFlags & 5) != 0)) {
      this.layeredImage.setImageUrls(imageUrls);
    }
  }

  @Override
  public void setImageUrls(List<String> imageUrls) {
    this.mImageUrls = imageUrls;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public void setName(String name) {
    this.mName = name;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  /* dirty flags
      0x1L: imageUrls
      0x2L: name
      0x4L: all bindings
  */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two known variable ids to their setters; any other id returns false.
        if (BR.imageUrls == variableId) {
            setImageUrls((List) variable);
        } else if (BR.name == variableId) {
            setName((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
