package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.marker.ui.FindAssyDpo;
import i.k.d_2;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;

/**
 * Binds a FindAssyDpo to one card. Flag bits: 0x1 means a new view model, 0x2 a full refresh
 * requested by j(). Bits 0x4 and up are only marked while a pass runs.
 */
public class AssyCardBinding extends StatCardBinding  {

    /**
     * Starts with every bit set. The constructor's j() then overwrites it with 0x2 alone.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout layout;
    public final View overlay;
    public final ImageView statusIcon;

    public AssyCardBinding(d_2 bindingComponent, View root) {
        // Six slots: root 0, card 1, icon 2, overlay 3, value 4, status icon 5.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 6, null, null));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private AssyCardBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.overlay = (View) bindings[3];
        this.overlay.setTag(null);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.value.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, once every view field is assigned, so the first pass has every target.
        j();
    }

    @Override
    public void c() {
        long dirtyFlags;
        // Take and clear the flags under the lock, so changes marked while this pass runs stay
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FindAssyDpo viewModel = this.mViewModel;
        // Either bit rewrites every view below. No view here updates on its own bit.
        long viewModelDirty = dirtyFlags & 0x3L;
        int statusIconVisibility;
        int viewModelOverlayVisibility;
        int statusIconRes;
        String viewModelAssyCollectionImageUrl;
        String cardView;
        float iconAlpha;
        int nameColor;
        boolean clickable;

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
            // Hidden by default, and shown below only for an assy that is not acquired.
            statusIconVisibility = View.GONE;

            // read viewModel.isSelected ? View.VISIBLE : View.GONE
            viewModelOverlayVisibility = ((viewModelIsSelected) ? (View.VISIBLE) : (View.GONE));
            statusIconRes = ViewDataBinding.r(viewModelStatusIconRes);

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
            // A locked assy gets a half-transparent icon, the white_a30 name colour and a card
            // that ignores taps.
            iconAlpha = viewModelAssyLocked ? 0.5F : 1.0F;
            nameColor = viewModelAssyLocked ? ViewDataBinding.g(this.value, R.color.white_a30) : ViewDataBinding.g(this.value, R.color.white);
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

            this.card.setClickable(clickable);
            l.a.z.a.c0(this.icon, viewModelAssyCollectionImageUrl);
            this.overlay.setVisibility(viewModelOverlayVisibility);
            this.statusIcon.setVisibility(statusIconVisibility);
            l.a.z.a.m0(this.statusIcon, statusIconRes);
            i.h.b.g_2.a0(this.value, cardView);
            this.value.setTextColor(nameColor);

            if (ViewDataBinding.p >= 11) {
                this.icon.setAlpha(iconAlpha);
            }

            if (ViewDataBinding.p >= 4) {
                this.icon.setContentDescription(cardView);
            }
        }
        // Only 0x2 matches here, and only j() sets it. So this styling runs on a full refresh,
        // never on a view model change alone.
        if ((dirtyFlags & 0x2L) != 0L) {
            TextView value = this.value;
            l.a.z.a.h0(value, ViewDataBinding.g(value, R.color.black), 0, 77);
        }
    }

    @Override
    public boolean h() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void j() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FindAssyDpo ViewModel) {
        // The field is set before the flag, so a pass that sees 0x1 reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(4);
        q();
    }

}
