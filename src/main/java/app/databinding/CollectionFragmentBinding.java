/*
 * Binds a collection screen to a CollectionViewModel. It drives a button, an included counter
 * header, an image, a layered image and a recycler list. Six LiveData values of the view model are
 * observed. Each change sets one dirty bit in onFieldChange, and executeBindings later swaps the
 * bits out under a lock, re-reads only the LiveData whose bits are set and pushes the results to
 * the views. Bit 0x80 (a new view model) and bit 0x100 (invalidateAll) are part of every
 * view-model mask, so either one refreshes everything. Bit 0x100 alone also applies the fixed
 * header text sizes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.collection.CollectionEquipmentDpo;
import app.collection.CollectionViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.collection.CollectionRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

public class CollectionFragmentBinding extends CollectionBinding {

    /**
     * Describes 11 binding slots; only the root at slot 0 has an included layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps untagged view IDs to slots 6 to 10 so that mapBindings can place them in the array.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The view_counter layout included in the root is bound at slot 5 and becomes the header
        // binding.
        includedLayouts.setIncludes(0, new String[]{"view_counter"}, new int[]{5}, new int[]{R.layout.view_counter});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.lottie_animation_view, 7);
        viewIds.put(R.id.title, 8);
        viewIds.put(R.id.guide_start, 9);
        viewIds.put(R.id.guide_top, 10);
    }

    public CollectionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an Object[11] indexed by the slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    // Views are mapped once and handed to the super constructor
    private CollectionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, IDs 0 to 6, which match the cases in
        // onFieldChange. The null arguments leave those superclass views unset.
        super(bindingComponent, root, 7, null, (Button) bindings[1], null, (CountBindingBase) bindings[5], (Guideline) bindings[9], (Guideline) bindings[10], (ImageView) bindings[2], (LayeredImageView) bindings[3], (LottieAnimationView) bindings[7], (CollectionRecyclerView) bindings[4], (TextView) bindings[8], (View) bindings[6]);
        // Clears the binding tags on the mapped views once they have been located.
        this.button.setTag(null);
        // Registers the included header as a child so that its rebind requests go through this
        // binding.
        setContainedBinding(this.header);
        this.imageView.setTag(null);
        this.layeredImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collectionList.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        int buttonVisibility;
        int completeVisibility;
        List<String> list;
        Integer posInt;
        Integer countInt;
        List<CollectionEquipmentDpo> value;
        boolean assembleMissing;
        synchronized (this) {
            // The flags are read and cleared in a single locked step, so a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionViewModel viewModel = this.mViewModel;
        Boolean assemble = null;
        // 0x1fb covers every bit except 4, so when only the header is dirty the view model is not
        // read and only executeBindingsOn(header) does any work.
        if ((j & 0x1fbL) != 0) {
            // 0x181 is bit 1 (souvenir LiveData) plus 0x80 and 0x100. For example, a souvenir
            // change gives j = 1, and 1 & 0x181 is not zero.
            if ((j & 0x181L) != 0) {
                LiveData<Boolean> souvenirPending = viewModel != null ? viewModel.isSouvenirPending() : null;
                // Observes this LiveData under local field 0 so that its changes come back as case
                // 0 of onFieldChange. A null argument drops the earlier registration.
                updateLiveDataRegistration(0, souvenirPending);
                // safeUnbox turns a null value into false, so the button stays hidden until a true
                // value arrives.
                boolean pending = ViewDataBinding.safeUnbox(souvenirPending != null ? souvenirPending.getValue() : null);
                if ((j & 0x181L) != 0) {
                    j |= pending ? 1024 : 512;
                }
                // 0 is VISIBLE and 8 is GONE.
                buttonVisibility = pending ? 0 : 8;
            } else {
                buttonVisibility = 0;
            }
            if ((j & 0x182L) != 0) {
                LiveData<List<String>> svgUrls = viewModel != null ? viewModel.getEquipmentCollectionSvgUrl() : null;
                updateLiveDataRegistration(1, svgUrls);
                if (svgUrls != null) {
                    list = svgUrls.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            // Bit 8 tracks the acquired count, which feeds the header's position.
            if ((j & 0x188L) != 0) {
                LiveData<Integer> acquiredAssyCount = viewModel != null ? viewModel.getAcquiredAssyCount() : null;
                updateLiveDataRegistration(3, acquiredAssyCount);
                if (acquiredAssyCount != null) {
                    posInt = acquiredAssyCount.getValue();
                } else {
                    posInt = null;
                }
            } else {
                posInt = null;
            }
            if ((j & 0x190L) != 0) {
                LiveData<List<CollectionEquipmentDpo>> collectionItems = viewModel != null ? viewModel.getCollectionItems() : null;
                updateLiveDataRegistration(4, collectionItems);
                if (collectionItems != null) {
                    value = collectionItems.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            // Bit 32 tracks the total count, which feeds the header's count.
            if ((j & 0x1a0L) != 0) {
                LiveData<Integer> totalAssyCount = viewModel != null ? viewModel.getTotalAssyCount() : null;
                updateLiveDataRegistration(5, totalAssyCount);
                if (totalAssyCount != null) {
                    countInt = totalAssyCount.getValue();
                } else {
                    countInt = null;
                }
            } else {
                countInt = null;
            }
            if ((j & 0x1c0L) != 0) {
                LiveData<Boolean> allEquipmentComplete = viewModel != null ? viewModel.getAllEquipmentComplete() : null;
                updateLiveDataRegistration(6, allEquipmentComplete);
                if (allEquipmentComplete != null) {
                    assemble = allEquipmentComplete.getValue();
                }
                // Remembers a missing value so that it can be treated as complete below.
                assembleMissing = assemble == null;
                if ((j & 0x1c0L) != 0) {
                    j |= assembleMissing ? 16384 : 8192;
                }
            } else {
                assembleMissing = false;
            }
        } else {
            list = null;
            value = null;
            countInt = null;
            posInt = null;
            buttonVisibility = 0;
            assembleMissing = false;
        }
        if ((j & 0x1c0L) != 0) {
            // A missing value counts as complete
            boolean complete;
            if (assembleMissing) {
                complete = true;
            } else {
                complete = assemble;
            }
            if ((j & 0x1c0L) != 0) {
                j |= complete ? 4096 : 2048;
            }
            // Complete hides both images. For example, a value of false gives completeVisibility
            // 0, and a null or true value gives 8.
            completeVisibility = complete ? 8 : 0;
        } else {
            completeVisibility = 0;
        }
        if ((j & 0x181L) != 0) {
            this.button.setVisibility(buttonVisibility);
        }
        if ((j & 0x1a0L) != 0) {
            this.header.setCount(countInt);
        }
        // Only bit 0x100 (from invalidateAll) reaches this block, so the header sizes of 24 and 48
        // are set once per full invalidation.
        if ((j & 0x100L) != 0) {
            this.header.setStartSize(24.0F);
            this.header.setEndSize(48.0F);
        }
        if ((j & 0x188L) != 0) {
            this.header.setPosition(posInt);
        }
        if ((j & 0x1c0L) != 0) {
            this.imageView.setVisibility(completeVisibility);
            this.layeredImage.setVisibility(completeVisibility);
        }
        if ((j & 0x182L) != 0) {
            this.layeredImage.setImageUrls(list);
        }
        if ((j & 0x190L) != 0) {
            this.collectionList.setEquipmentDpos(value);
        }
        // Runs the header's own pending bindings after the setters above have fed it new values.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        LiveData<Boolean> liveData;
        switch (i) {
            case 0:
                liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            // Local field 2 is the included header binding and maps to dirty bit 4.
            case 2:
                CountBindingBase countBindingBase = (CountBindingBase) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Pending bindings also count when only the included header has unbound changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings, so this rebinds every view and also
     * invalidates the header.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner, or it cannot observe its own LiveData.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x80 is part of every view-model mask, so a new view model re-reads and re-registers all
     * six LiveData values.
     */
    public void setViewModel(CollectionViewModel collectionViewModel) {
        this.mViewModel = collectionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * Returns false for any variable ID other than viewModel, so the caller can tell that the
     * variable was not accepted.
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
