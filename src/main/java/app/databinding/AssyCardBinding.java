/*
 * Binds one assy card with the Android data binding library: a FindAssyDpo view model supplies the
 * card's image, name text, selection overlay and status icon. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, works out every view value from the view model's assy, and applies them
 * only when bit 0x1 or 0x2 is set. Bit 0x2 also applies the gradient background behind the name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.marker.ui.FindAssyDpo;
import androidx.databinding.DataBindingComponent;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;

public class AssyCardBinding extends StatCardBinding  {

    /**
     * Pending-change bits: 0x1 after setViewModel, 0x2 after invalidateAll. The constructor's
     * invalidateAll replaces the starting value with 0x2, so the first pass applies everything.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout layout;
    public final View overlay;
    public final ImageView statusIcon;

    public AssyCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped with no include or id table, so only views tagged in the layout are
        // found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private AssyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot use: 1 card, 2 image, 3 overlay, 4 name text, 5 status icon. The card, image and
        // name text go to the superclass as cardView, iconView and valueText, and each
        // setTag(null) clears the layout tag once the view is held.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.overlay = (View) bindings[3];
        this.overlay.setTag(null);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.valueText.setTag(null);
        // Tagging the root with this binding lets the data binding library find this object again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change arriving during this pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FindAssyDpo viewModel = this.mViewModel;
        long viewModelDirty = dirtyFlags & 0x3L;
        int statusIconVisibility;
        int viewModelOverlayVisibility;
        int statusIconRes;
        String viewModelAssyCollectionImageUrl;
        // cardView here is the assy name string, not the card view; it becomes both the text and
        // the image's content description.
        String cardView;
        float iconAlpha;
        int nameColor;
        boolean clickable;

        // Values are worked out only when the view model changed or everything was invalidated;
        // otherwise they keep neutral defaults and the apply block below is skipped too.
        if (viewModelDirty != 0L) {
            boolean viewModelIsSelected;
            AssyEntity viewModelAssy;
            Integer viewModelStatusIconRes;
            if (viewModel != null) {
                // read viewModel.isSelected
                viewModelIsSelected = viewModel.isSelected;
                // read viewModel.assy
                viewModelAssy = viewModel.assy;
                // no status icon once acquired, otherwise lock, reach or not-cleared
                viewModelStatusIconRes = viewModelAssy.isAcquired() ? null
                        : Integer.valueOf(viewModel.assy.isLocked() ? R.drawable.ic_status_lock
                        : viewModel.isReach ? R.drawable.ic_status_bang : R.drawable.ic_status_noclear);
            } else {
                viewModelStatusIconRes = null;
                viewModelAssy = null;
                viewModelIsSelected = false;
            }
            if (viewModelDirty != 0L) {
                if (viewModelIsSelected) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            statusIconVisibility = View.GONE;

            // read viewModel.isSelected ? View.VISIBLE : View.GONE
            viewModelOverlayVisibility = ((viewModelIsSelected) ? (View.VISIBLE) : (View.GONE));
            // safeUnbox turns the null icon of an acquired assy into 0. Example: an assy that is
            // not acquired, not locked and has isReach true gets the bang icon, shown VISIBLE.
            statusIconRes = ViewDataBinding.safeUnbox(viewModelStatusIconRes);

            boolean viewModelAssyAcquired;
            boolean viewModelAssyLocked;
            if (viewModelAssy != null) {
                viewModelAssyAcquired = viewModelAssy.isAcquired();
                // read viewModel.assy.getCollectionImageUrl()
                viewModelAssyCollectionImageUrl = viewModelAssy.getCollectionImageUrl();
                // read viewModel.assy.isLocked()
                viewModelAssyLocked = viewModelAssy.isLocked();
                // read viewModel.assy.getName()
                cardView = viewModelAssy.getName();
            } else {
                // With no view model every assy value is null or false, so the name and image URL
                // are null, the status icon is VISIBLE with resource 0, and the card stays
                // clickable.
                cardView = null;
                viewModelAssyCollectionImageUrl = null;
                viewModelAssyAcquired = false;
                viewModelAssyLocked = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (viewModelAssyAcquired) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (viewModelAssyLocked) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }
            if (!viewModelAssyAcquired) {
                statusIconVisibility = View.VISIBLE;
            }
            // A locked assy is dimmed to image alpha 0.5 and name color white_a30 and is not
            // clickable; an unlocked one gets 1.0, white and clickable.
            iconAlpha = viewModelAssyLocked ? 0.5F : 1.0F;
            nameColor = viewModelAssyLocked ? ViewDataBinding.getColorFromResource(this.valueText, R.color.white_a30) : ViewDataBinding.getColorFromResource(this.valueText, R.color.white);
            clickable = !viewModelAssyLocked;
        } else {
            cardView = null;
            viewModelAssyCollectionImageUrl = null;
            viewModelOverlayVisibility = 0;
            statusIconRes = 0;
            statusIconVisibility = 0;
            iconAlpha = 0.0F;
            nameColor = 0;
            clickable = false;
        }
        if ((dirtyFlags & 0x3L) != 0L) {

            this.cardView.setClickable(clickable);
            common.binding.adapter.BindingAdapters.loadImage(this.iconView, viewModelAssyCollectionImageUrl);
            this.overlay.setVisibility(viewModelOverlayVisibility);
            this.statusIcon.setVisibility(statusIconVisibility);
            common.binding.adapter.BindingAdapters.setImageResource(this.statusIcon, statusIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, cardView);
            this.valueText.setTextColor(nameColor);

            // setAlpha is called only on API 11 or later and setContentDescription only on API 4
            // or later, the levels where those View methods exist.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(iconAlpha);
            }

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(cardView);
            }
        }
        // Only invalidateAll sets 0x2, so the black gradient behind the name, with arguments 0 and
        // 77, is applied on full invalidation and not when only the view model changes.
        if ((dirtyFlags & 0x2L) != 0L) {
            TextView value = this.valueText;
            common.binding.adapter.BindingAdapters.setGradientBackground(value, ViewDataBinding.getColorFromResource(value, R.color.black), 0, 77);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1 without loss, since every check that reads 0x1
            // also reads 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observable fields are registered and
        // nothing reports here.
        return false;
    }

    @Override
    public void setViewModel(FindAssyDpo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled; any other id returns false so the caller knows it was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((FindAssyDpo) variable);
        } else {
            return false;
        }
        return true;
    }
}
