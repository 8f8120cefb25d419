/*
 * Binds one sub-assembly card to an AssemblyViewModel. The sub-assembly LiveData supplies the
 * title, note, image and video link, the assembly LiveData supplies the name line, and the plain
 * sub-assembly id yields both transition names. The bits are 0x1 for a sub-assembly change, 0x2
 * for an assembly change, 0x4 for a new view model and 0x8 for a full refresh; each read-and-apply
 * section is gated by a mask of the bits its inputs depend on. onFieldChange and setViewModel set
 * bits, invalidateAll sets only 0x8, and executeBindings consumes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di.repository.AssemblyViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;
import common.binding.adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubAssyItemBinding extends SubjectCardBaseBinding {

    public long dirtyFlags = -1L;

    public SubAssyItemBinding(DataBindingComponent bindingComponent, View view) {
        // 8 binding slots, all located through binding tags; there are no includes and no views
        // mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private SubAssyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the count of observable local fields, matching ids 0 and 1 registered in
        // executeBindings; null fills the base-class parameters this layout does not provide.
        super(bindingComponent, view, 2,
                (TextView) bindings[6],
                (CardView) bindings[2],
                null,
                null,
                null,
                null,
                null,
                (ImageButton) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (androidx.appcompat.widget.Toolbar) bindings[1]);
        // Clears the tags that mapBindings used to locate each view.
        this.nameText.setTag(null);
        this.cardView.setTag(null);
        this.youtubeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.noteText.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Registers this binding on the root view and schedules the first full bind through
        // invalidateAll.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a change that arrives mid-pass sets a
        // new bit for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AssemblyViewModel viewModel = this.mViewModel;

        int youtubeVisibility = 0;
        String subAssyNote;
        String cardTransitionName;
        String imageTransitionName;
        String subAssyImageUrl;
        String assyName;
        String subAssyTitle;
        String subAssyYoutubeUrl;

        // 0xf covers all four bits, so the defaults in the else branches are never applied; they
        // only satisfy definite assignment.
        if ((dirtyFlags & 0xfL) != 0L) {

            // 0xd means a sub-assembly change, a new view model or a full refresh; an
            // assembly-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<SubAssyEntity> subAssyLiveData = null;
                if (viewModel != null) {
                    subAssyLiveData = viewModel.getSubAssy();
                }
                updateLiveDataRegistration(0, subAssyLiveData);

                SubAssyEntity subAssy = null;
                if (subAssyLiveData != null) {
                    subAssy = subAssyLiveData.getValue();
                }

                // With no sub-assembly value every field is null, so the texts clear, the image
                // gets a null URL and the video button is hidden.
                if (subAssy != null) {
                    subAssyTitle = subAssy.getTitle();
                    subAssyImageUrl = subAssy.getImageUrl();
                    subAssyYoutubeUrl = subAssy.getYoutubeUrl();
                    subAssyNote = subAssy.getNote();
                } else {
                    subAssyNote = null;
                    subAssyTitle = null;
                    subAssyImageUrl = null;
                    subAssyYoutubeUrl = null;
                }

                boolean subAssyYoutubeUrlNotNull = subAssyYoutubeUrl != null;
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (subAssyYoutubeUrlNotNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // the youtube button is shown only when a video url exists
                youtubeVisibility = subAssyYoutubeUrlNotNull ? 0 : 8;
            } else {
                subAssyNote = null;
                subAssyTitle = null;
                youtubeVisibility = 0;
                subAssyImageUrl = null;
                subAssyYoutubeUrl = null;
            }

            // 0xe means an assembly change, a new view model or a full refresh; a
            // sub-assembly-only change (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData assyLiveData = null;
                if (viewModel != null) {
                    assyLiveData = viewModel.getAssy();
                }
                updateLiveDataRegistration(1, assyLiveData);

                AssyEntity assy = null;
                if (assyLiveData != null) {
                    assy = (AssyEntity) assyLiveData.getValue();
                }

                assyName = null;
                if (assy != null) {
                    assyName = assy.getName();
                }
            } else {
                assyName = null;
            }

            // 0xc means a new view model or a full refresh only. The id comes from a plain getter
            // and is not observed, so a changed id is picked up only when the view model is set
            // again or everything is invalidated. With no view model the id is 0.
            if ((dirtyFlags & 0xcL) != 0L) {
                int subAssyId = 0;
                if (viewModel != null) {
                    subAssyId = viewModel.getSubAssyId();
                }
                // The same id is formatted into two string resources; for example, id 7 goes into
                // both patterns, tying the card's and the image's names to this item.
                imageTransitionName = this.imageView.getResources().getString(R.string.transition_image_id, Integer.valueOf(subAssyId));
                cardTransitionName = this.cardView.getResources().getString(R.string.transition_root_id, Integer.valueOf(subAssyId));
            } else {
                cardTransitionName = null;
                imageTransitionName = null;
            }
        } else {
            cardTransitionName = null;
            imageTransitionName = null;
            subAssyYoutubeUrl = null;
            subAssyTitle = null;
            subAssyImageUrl = null;
            subAssyNote = null;
            assyName = null;
        }

        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, assyName);
        }
        // Transition names exist only from SDK 21, so older devices skip this block.
        if ((dirtyFlags & 0xcL) != 0L && getBuildSdkInt() >= 21) {
            this.cardView.setTransitionName(cardTransitionName);
            this.imageView.setTransitionName(imageTransitionName);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Content descriptions are set only on SDK level 4 or above; the image is described by
            // the sub-assembly title.
            if (getBuildSdkInt() >= 4) {
                this.youtubeButton.setContentDescription(subAssyYoutubeUrl);
                this.imageView.setContentDescription(subAssyTitle);
            }
            // VISIBLE (0) when a video URL exists and GONE (8) when it is null; an empty string
            // still shows the button.
            this.youtubeButton.setVisibility(youtubeVisibility);
            TextViewBindingAdapter.setText(this.noteText, subAssyNote);
            BindingAdapters.loadImage(this.imageView, subAssyImageUrl);
            TextViewBindingAdapter.setText(this.titleText, subAssyTitle);
        }
        // The icon color is applied only on a full refresh (0x8), because it depends on a color
        // resource and not on data.
        if ((dirtyFlags & 8L) != 0L) {
            View toolbar = this.toolbar;
            BindingAdapters.setToolbarIconColor((Toolbar) toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.white));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(AssemblyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 31 is the generated id of the bound variable
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AssemblyViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
