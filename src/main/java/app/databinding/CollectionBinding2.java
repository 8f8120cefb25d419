/*
 * Binds a CollectionViewModel to the collection screen, where its LiveData values drive a button's
 * visibility, the included counter header, two background image views, a layered image and the
 * equipment list. The constructor maps views into slots and calls invalidateAll, so the first pass
 * writes every view. The viewModel setter and each observed LiveData OR one bit into mDirtyFlags
 * under the instance lock. executeBindings takes and clears those bits, rereads only the values
 * whose bits are set, re-registers their observers, updates the matching views and then runs the
 * nested header binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.collection.CollectionEquipmentDpo;
import app.collection.CollectionViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar;
import common.binding.adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class CollectionBinding2 extends CollectionBinding {

    /**
     * Twelve binding slots; slot 1, the inner constraint layout, hosts a view_counter include
     * whose binding is placed in slot 7 and becomes header.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no bound expression go to slots 8 through 11, so mapBindings
     * can hand them to the superclass constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_counter"},
            new int[] {7},
            new int[] {jp.melbenix.dreamlinerexplorer.R.layout.view_counter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.appbar, 8);
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.lottie_animation_view, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 12-element array: slots 0 to 6 are the layout's tagged
     * views, 7 is the included binding and 8 to 11 are the id-only views.
     */
    public CollectionBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observed local fields, matching ids 0 to 6 in
     * onFieldChange; the two null arguments are views this layout does not contain.
     */
    private CollectionBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (CountBindingBase) bindings[7]
            , null
            , null
            , (android.widget.ImageView) bindings[2]
            , (jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (jp.melbenix.dreamlinerexplorer.view.collection.CollectionRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            );
        this.button.setTag(null);
        // Marks header as contained in this binding, so a rebind it requests is routed to this
        // binding.
        setContainedBinding(this.header);
        this.imageView.setTag(null);
        this.layeredImage.setTag(null);
        this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        this.collectionList.setTag(null);
        this.footer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, once every view field is assigned, because the full-refresh bit it sets
        // makes the first pass touch all of them.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x100 is in every view-update mask in executeBindings and
     * so by itself forces every read and write; the header keeps its own flags and is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding's flags or the child header's are nonzero;
     * only the binding's own flags need the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; each known
     * slot sets one dirty bit and returns true, which asks for a rebind, while an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 3 :
                return onChangeViewModelAcquiredAssyCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelAllEquipmentComplete((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCollectionItems((androidx.lifecycle.LiveData<java.util.List<CollectionEquipmentDpo>>) object, fieldId);
            case 2 :
                return onChangeHeader((CountBindingBase) object, fieldId);
            case 0 :
                return onChangeViewModelIsSouvenirPending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSvgUrls((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeViewModelTotalAssyCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for all properties
    private boolean onChangeViewModelAcquiredAssyCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAcquiredAssyCount, int fieldId) {
        // Sets 0x8, which is in mask 0x188, so the next pass rereads only the acquired count and
        // updates the header position.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllEquipmentComplete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAllEquipmentComplete, int fieldId) {
        // Sets 0x40, which is in mask 0x1c0, so only the completion state and the two background
        // visibilities are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectionItems(androidx.lifecycle.LiveData<java.util.List<CollectionEquipmentDpo>> ViewModelCollectionItems, int fieldId) {
        // Sets 0x10, which is in mask 0x190, so only the equipment list is handed new items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(CountBindingBase Header, int fieldId) {
        // Sets 0x4, which none of the masks in executeBindings contain, so the pass does nothing
        // for it except run executeBindingsOn(header).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSouvenirPending(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSouvenirPending, int fieldId) {
        // Sets 0x1, which is in mask 0x181, so only the button visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSvgUrls(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelSvgUrls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAssyCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTotalAssyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is in every mask that reads a LiveData, so a new view model makes the next pass
     * reread all six values from it and move their observers; a null view model leaves every value
     * null.
     */
    @Override
    public void setViewModel(@Nullable CollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dirty bits: 0x1 souvenir pending, 0x2 image URLs, 0x4 header, 0x8 acquired count, 0x10
     * items, 0x20 total count, 0x40 completion, 0x80 view model, 0x100 full refresh. Copying and
     * zeroing them under the lock lets a change arriving mid-pass set a fresh bit for the next
     * pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSouvenirPending = null;
        java.lang.Boolean viewModelAllEquipmentCompleteGetValue = null;
        java.lang.Integer viewModelTotalAssyCountGetValue = null;
        java.lang.Integer viewModelAcquiredAssyCountGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelIsSouvenirPending = false;
        boolean viewModelAllEquipmentCompleteIsNull = false;
        CollectionViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelSvgUrls = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalAssyCount = null;
        java.util.List<java.lang.String> viewModelSvgUrlsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<CollectionEquipmentDpo>> viewModelCollectionItems = null;
        java.util.List<CollectionEquipmentDpo> viewModelCollectionItemsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAcquiredAssyCount = null;
        int colorfulBackground = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllEquipmentComplete = null;
        int viewVisibility = 0;

        // 0x1fb is every input bit except the header bit 0x4; for example, dirty 0x4 alone skips
        // all reads.
        if ((dirtyFlags & 0x1fbL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.isSouvenirPending
                viewModelIsSouvenirPending = viewModel != null ? viewModel.isSouvenirPending() : null;
                updateLiveDataRegistration(0, viewModelIsSouvenirPending);
                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // stays GONE until the value is true.
                androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelIsSouvenirPending = ViewDataBinding.safeUnbox(viewModelIsSouvenirPending != null ? viewModelIsSouvenirPending.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelIsSouvenirPending ? 0x400L : 0x200L;
                }
                viewVisibility = androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanViewModelIsSouvenirPending ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.svgUrls
                viewModelSvgUrls = viewModel != null ? viewModel.getEquipmentCollectionSvgUrl() : null;
                // Registering on each pass binds slot 1 to whichever LiveData the current view
                // model returns, replacing the previously observed source.
                updateLiveDataRegistration(1, viewModelSvgUrls);
                viewModelSvgUrlsGetValue = viewModelSvgUrls != null ? viewModelSvgUrls.getValue() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.acquiredAssyCount
                viewModelAcquiredAssyCount = viewModel != null ? viewModel.getAcquiredAssyCount() : null;
                updateLiveDataRegistration(3, viewModelAcquiredAssyCount);
                viewModelAcquiredAssyCountGetValue = viewModelAcquiredAssyCount != null ? viewModelAcquiredAssyCount.getValue() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.collectionItems
                viewModelCollectionItems = viewModel != null ? viewModel.getCollectionItems() : null;
                updateLiveDataRegistration(4, viewModelCollectionItems);
                viewModelCollectionItemsGetValue = viewModelCollectionItems != null ? viewModelCollectionItems.getValue() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.totalAssyCount
                viewModelTotalAssyCount = viewModel != null ? viewModel.getTotalAssyCount() : null;
                updateLiveDataRegistration(5, viewModelTotalAssyCount);
                viewModelTotalAssyCountGetValue = viewModelTotalAssyCount != null ? viewModelTotalAssyCount.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.allEquipmentComplete
                viewModelAllEquipmentComplete = viewModel != null ? viewModel.getAllEquipmentComplete() : null;
                updateLiveDataRegistration(6, viewModelAllEquipmentComplete);
                if (viewModelAllEquipmentComplete != null) {
                    viewModelAllEquipmentCompleteGetValue = viewModelAllEquipmentComplete.getValue();
                }
                // Completion is not passed through safeUnbox; the null case is recorded here and
                // resolved below, so a null value is never unboxed.
                viewModelAllEquipmentCompleteIsNull = viewModelAllEquipmentCompleteGetValue == null;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    dirtyFlags |= viewModelAllEquipmentCompleteIsNull ? 0x4000L : 0x2000L;
                }
            }
        }
        // Example: a null value counts as complete and hides both background images (GONE), false
        // shows them (VISIBLE), and true hides them.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // a missing value counts as complete
            boolean allEquipmentComplete = viewModelAllEquipmentCompleteIsNull ? true : viewModelAllEquipmentCompleteGetValue;
            if ((dirtyFlags & 0x1c0L) != 0) {
                dirtyFlags |= allEquipmentComplete ? 0x1000L : 0x800L;
            }
            colorfulBackground = allEquipmentComplete ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x181L) != 0) {
                this.button.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // With a total of 10 and an acquired count of 3, the header gets count 10 here and
                // position 3 below; each is rewritten only when its own bit, the view model bit or
                // the full-refresh bit is set.
                this.header.setCount(viewModelTotalAssyCountGetValue);
        }
        // Only the full-refresh bit reaches this block: the header's 24 to 50 size range and the
        // white toolbar colors do not depend on the view model, so they are written on
        // invalidateAll only.
        if ((dirtyFlags & 0x100L) != 0) {
                this.header.setStartSize(24.0F);
            this.header.setEndSize(50.0F);
            BindingAdapters.setToolbarIconColor((TitleFadeToolbar) this.footer, ViewDataBinding.getColorFromResource(footer, R.color.white));
            ((TitleFadeToolbar)this.footer).setOriginalTitleTextColor(ViewDataBinding.getColorFromResource(footer, R.color.white));
        }
        if ((dirtyFlags & 0x188L) != 0) {
                this.header.setPosition(viewModelAcquiredAssyCountGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                this.imageView.setVisibility(colorfulBackground);
            this.layeredImage.setVisibility(colorfulBackground);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                this.layeredImage.setImageUrls(viewModelSvgUrlsGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                this.collectionList.setEquipmentDpos(viewModelCollectionItemsGetValue);
        }
        // Runs after the header's count, position and sizes are set above, so the child applies
        // them in this same pass.
        executeBindingsOn(this.header);
    }

    /**
     * Only the viewModel variable exists in this layout; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CollectionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
