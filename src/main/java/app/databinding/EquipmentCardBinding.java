/*
 * Binds an equipment collection card to a CollectionEquipmentDpo. The item supplies the base
 * drawable and layer image URLs. Its equipment entity supplies the name, id, assy list and
 * acquired count, which fill the name text, the image's description and transition name, and an
 * included counter binding. The counter comes from the view_counter include and is a contained
 * child binding, so invalidation, pending checks and execution are forwarded to it. setItem marks
 * bit 2 and requests a rebind. executeBindings clears the mask under the lock and applies only the
 * blocks whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.collection.CollectionEquipmentDpo;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;
import common.binding.adapter.BindingAdapters;

public class EquipmentCardBinding extends LayeredItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Eight component slots. The view at index 1 includes the view_counter layout, and its
        // binding goes into slot 5.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"view_counter"},
                new int[]{5},
                new int[]{R.layout.view_counter});
    }

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These guidelines carry no binding tag, so they are located by id into slots 6 and 7.
        viewIds.put(R.id.guide_start, 6);
        viewIds.put(R.id.guide_end, 7);
    }

    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    // 0x1: counter binding changed, 0x2: item set, 0x4: full rebind
    public long dirtyFlags = -1L;

    public EquipmentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private EquipmentCardBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
        // Slot 5 holds the counter child binding, and null fills the superclass view this card
        // lacks. Local field count 1 gives slot 0, which receives the counter's change
        // notifications.
        super(bindingComponent, root, 1,
                (CountBindingBase) components[5], null,
                (Guideline) components[7], (Guideline) components[6],
                (ImageView) components[3], (TextView) components[2],
                (LayeredImageView) components[4]
        );
        // Makes this binding the counter's container, so the counter's rebind requests go through
        // this card.
        setContainedBinding(counter);
        imageView.setTag(null);
        cardView = (CardView) components[0];
        cardView.setTag(null);
        rootLayout = (ConstraintLayout) components[1];
        rootLayout.setTag(null);
        nameText.setTag(null);
        layeredImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long _flags;
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        final CollectionEquipmentDpo item = this.mItem;
        String imageTransition = null;
        int itemSize = 0;
        List<String> itemLayerImageUrls = null;
        String mName = null;
        int mId = 0;
        int mAcquiredAssyCount = 0;
        int itemBaseDrawableId = 0;

        // Mask 6 means a new item or a full rebind. Bit 1 from the counter alone skips the data
        // reads.
        if ((_flags & 6L) != 0) {
            EquipmentEntity mEquipment = null;
            // A null item or equipment keeps the defaults: count and position 0, drawable 0, a
            // null name and URL list, and id 0.
            if (item != null) {
                mEquipment = item.getEquipment();
                itemBaseDrawableId = item.getBaseDrawableId();
                itemLayerImageUrls = item.getLayerImageUrls();
            }

            List<AssyEntity> mAssies = null;
            if (mEquipment != null) {
                mId = mEquipment.getId();
                mAssies = mEquipment.getAssies();
                mAcquiredAssyCount = mEquipment.getAcquiredAssyCount();
                mName = mEquipment.getName();
            }

            // The transition name is formatted from the equipment id, so each card's image gets
            // its own name. A missing equipment formats id 0.
            imageTransition = imageView.getResources().getString(R.string.transition_image_id, mId);
            // The counter total is the assy count, and a null list counts as 0. For example, 5
            // assies with 3 acquired gives count 5 and position 3.
            if (mAssies != null) {
                itemSize = mAssies.size();
            }
        }

        if ((_flags & 6L) != 0) {
            counter.setCount(itemSize);
            counter.setPosition(mAcquiredAssyCount);
            BindingAdapters.setImageResource(imageView, itemBaseDrawableId);
            TextViewBindingAdapter.setText(nameText, mName);
            layeredImage.setImageUrls(itemLayerImageUrls);
            // The SDK checks keep setContentDescription (API 4) and setTransitionName (API 21)
            // from running where the platform lacks them.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imageView.setContentDescription(mName);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                imageView.setTransitionName(imageTransition);
            }
        }

        // The counter's fixed sizes of 16 and 44 depend on no variable, so they are set only on a
        // full rebind.
        if ((_flags & 4L) != 0) {
            counter.setStartSize(16.0F);
            counter.setEndSize(44.0F);
        }

        // Runs the counter's pending bindings after its count and position were pushed, so it
        // shows them in the same pass.
        executeBindingsOn(counter);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIndicator((CountBindingBase) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 on the counter marks bit 1. When bit 1 is the only bit set, executeBindings only
     * reaches executeBindingsOn(counter).
     */
    private boolean onChangeIndicator(CountBindingBase _untrackedIndicator, int fieldId) {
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the counter, so the card is not treated as settled while
        // its child is dirty.
        if (counter.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Invalidates the child too, so a full rebind of the card also fully rebinds the counter.
        counter.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItem(CollectionEquipmentDpo Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((CollectionEquipmentDpo) variable);
        } else {
            return false;
        }
        return true;
    }
}
