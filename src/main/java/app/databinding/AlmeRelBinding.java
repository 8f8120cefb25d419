/*
 * Binds an EquipmentViewModel's five LiveData sources (photos, equipment, subjects, sub-assemblies
 * and assembly) to the views declared in AlmeRelBaseBinding, and applies fixed colours on a full
 * invalidation. Each change source owns one bit of mDirtyFlags: 1 photos, 2 equipment, 4 subjects,
 * 8 sub-assemblies, 16 assembly, 32 a new view model and 64 invalidateAll. Setters and LiveData
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the bits,
 * re-registers observers on the model's LiveData, reads their current values and writes them into
 * the views whose mask overlaps the taken bits. Every read and write of mDirtyFlags happens under
 * the binding's own monitor.
 */
package app.databinding;

import android.os.Build.VERSION;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.almerel.EquipmentViewModel;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubAssyRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubjectRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.common.HeadsUpNotificationView;
import jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlmeRelBinding extends AlmeRelBaseBinding {

    /**
     * Maps the layout ids of views that take no binding expressions to slots 14 to 22 of the array
     * built by mapBindings, so the constructor can cast them by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.guide_start_header, 15);
        sViewsWithIds.put(R.id.guide_end_header, 16);
        sViewsWithIds.put(R.id.toolbar_start, 17);
        sViewsWithIds.put(R.id.toolbar_end, 18);
        sViewsWithIds.put(R.id.guide_start_body, 19);
        sViewsWithIds.put(R.id.guide_end_body, 20);
        sViewsWithIds.put(R.id.header_photo, 21);
        sViewsWithIds.put(R.id.heads_up_notification, 22);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 64
     * before the first binding pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * Root layout of the binding, taken from slot 0 of the view array.
     */
    public final CoordinatorLayout mboundView0;

    /**
     * Shows the assembly image loaded from its URL, with the assembly name as its content
     * description.
     */
    public final ImageView mboundView1;

    /**
     * Receives a gradient background only on a full invalidation, as does mboundView6.
     */
    public final View mboundView2;

    /**
     * Shows the equipment name.
     */
    public final TextView mboundView3;

    public final View mboundView6;

    public AlmeRelBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root once and fills a 23-slot array, placing the views whose ids
        // are listed in sViewsWithIds at their mapped indices.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, sViewsWithIds));
    }

    // Receives the views that were looked up once from the layout.
    private AlmeRelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes 5 as the local field count, one observer slot for each LiveData registered in
        // executeBindings (ids 0 to 4). The casts by index must match the layout's views, or a
        // ClassCastException follows.
        super(component, root, 5, (CollapsingToolbarLayout)bindings[14], (TextView)bindings[8], null, (Guideline)bindings[20], (Guideline)bindings[16], (Guideline)bindings[19], (Guideline)bindings[15], (TextView)bindings[21], (TextView)bindings[9], (TextView)bindings[12], (HeadsUpNotificationView)bindings[22], (TextView)bindings[5], null, null, null, (AlmeRelPhotoRecyclerView)bindings[11], (AlmeRelSubAssyRecyclerView)bindings[10], (AlmeRelSubjectRecyclerView)bindings[13], (TextView)bindings[4], (TitleFadeToolbar)bindings[7], (Toolbar)bindings[18], (Toolbar)bindings[17]);
        // Each bound view's tag is reset to null once the view has been located.
        this.noteText.setTag((Object)null);
        this.subAssyLabel.setTag((Object)null);
        this.subjectLabel.setTag((Object)null);
        this.nameKanaText.setTag((Object)null);
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (View)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView6 = (View)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.photoList.setTag((Object)null);
        this.subAssyList.setTag((Object)null);
        this.subjectList.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 64 and schedules the first pass, so every view is populated even before a view
        // model arrives.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EquipmentViewModel viewModel = this.mViewModel;
        String equipmentName;
        int subjectVisibility;
        List subAssies;
        int subAssyVisibility;
        String subAssyLabelText;
        List subjects;
        int nameKanaVisibility;
        String imageUrl;
        String note;
        String nameKana;
        List photos;
        String assyName;
        // 0x7f covers all seven source bits. If none is set, every value below stays null or
        // visible and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 = 64 | 32 | 1, so photos are re-read on a full invalidation, on a new view
            // model or on a photos change.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData photosData;
                if (viewModel != null) {
                    photosData = viewModel.getPhotosLiveData();
                } else {
                    photosData = null;
                }

                // Observes the photos LiveData under local field 0, replacing any earlier
                // registration on that slot. A null argument leaves the slot without a LiveData.
                this.updateLiveDataRegistration(0, photosData);
                if (photosData != null) {
                    photos = (List)photosData.getValue();
                } else {
                    photos = null;
                }
            } else {
                photos = null;
            }

            // Starts at 1 and only the assembly branch can clear it, when the kana is null.
            int hasNameKana = 1;
            // 0x62 selects the equipment bit 2 together with bits 32 and 64. A missing model,
            // LiveData value or entity yields a null name.
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<EquipmentEntity> equipmentData;
                if (viewModel != null) {
                    equipmentData = viewModel.getEquipmentLiveData();
                } else {
                    equipmentData = null;
                }

                this.updateLiveDataRegistration(1, equipmentData);
                EquipmentEntity equipment;
                if (equipmentData != null) {
                    equipment = equipmentData.getValue();
                } else {
                    equipment = null;
                }

                if (equipment != null) {
                    equipmentName = equipment.getName();
                } else {
                    equipmentName = null;
                }
            } else {
                equipmentName = null;
            }

            // 0x64 selects the subjects bit 4 together with bits 32 and 64.
            long subjectsDirty = dirtyFlags & 0x64L;
            if (subjectsDirty != 0L) {
                LiveData subjectsData;
                if (viewModel != null) {
                    subjectsData = viewModel.getSubjectsLiveData();
                } else {
                    subjectsData = null;
                }

                this.updateLiveDataRegistration(2, subjectsData);
                if (subjectsData != null) {
                    subjects = (List)subjectsData.getValue();
                } else {
                    subjects = null;
                }

                // A null list counts as not empty, so the subjects label and list stay visible (0)
                // while no value exists; only an empty list hides them (8). For example, three
                // subjects give visibility 0 and an empty list gives 8.
                boolean empty;
                if (subjects != null) {
                    empty = subjects.isEmpty();
                } else {
                    empty = false;
                }

                if (subjectsDirty != 0L) {
                    if (empty) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                if (empty) {
                    subjectVisibility = 8;
                } else {
                    subjectVisibility = 0;
                }
            } else {
                subjects = null;
                subjectVisibility = 0;
            }

            // 0x68 selects the sub-assembly bit 8 together with bits 32 and 64. The visibility
            // rule matches the subjects block: only an empty list hides the label and list.
            long subAssiesDirty = dirtyFlags & 0x68L;
            if (subAssiesDirty != 0L) {
                LiveData subAssiesData;
                if (viewModel != null) {
                    subAssiesData = viewModel.getSubAssysLiveData();
                } else {
                    subAssiesData = null;
                }

                this.updateLiveDataRegistration(3, subAssiesData);
                if (subAssiesData != null) {
                    subAssies = (List)subAssiesData.getValue();
                } else {
                    subAssies = null;
                }

                boolean empty;
                if (subAssies != null) {
                    empty = subAssies.isEmpty();
                } else {
                    empty = false;
                }

                if (subAssiesDirty != 0L) {
                    if (empty) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if (empty) {
                    subAssyVisibility = 8;
                } else {
                    subAssyVisibility = 0;
                }
            } else {
                subAssies = null;
                subAssyVisibility = 0;
            }

            // 0x70 selects the assembly bit 16 together with bits 32 and 64. All four text values
            // come from one AssyEntity and are all null when it is missing.
            long assyDirty = dirtyFlags & 0x70L;
            if (assyDirty != 0L) {
                LiveData<AssyEntity> assyData;
                if (viewModel != null) {
                    assyData = viewModel.getAssyLiveData();
                } else {
                    assyData = null;
                }

                this.updateLiveDataRegistration(4, assyData);
                AssyEntity assy;
                if (assyData != null) {
                    assy = assyData.getValue();
                } else {
                    assy = null;
                }

                if (assy != null) {
                    assyName = assy.getName();
                    nameKana = assy.getNameKana();
                    imageUrl = assy.getImageUrl();
                    note = assy.getNote();
                } else {
                    note = null;
                    assyName = null;
                    nameKana = null;
                    imageUrl = null;
                }

                // Formats the sub-assembly label from a string resource with the assembly name as
                // its argument, even when that name is null.
                subAssyLabelText = this.subAssyLabel.getResources().getString(R.string.assy_sub_assy, new Object[]{assyName});
                // Only a null kana hides the kana text; an empty string keeps it visible.
                if (nameKana == null) {
                    hasNameKana = 0;
                }

                if (assyDirty != 0L) {
                    if (hasNameKana != 0) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE.
                nameKanaVisibility = hasNameKana != 0 ? 0 : 8;
            } else {
                nameKana = null;
                subAssyLabelText = null;
                imageUrl = null;
                assyName = null;
                note = null;
                nameKanaVisibility = 0;
            }
        } else {
            nameKana = null;
            subAssyLabelText = null;
            imageUrl = null;
            assyName = null;
            subjects = null;
            note = null;
            nameKanaVisibility = 0;
            equipmentName = null;
            subjectVisibility = 0;
            subAssies = null;
            subAssyVisibility = 0;
            photos = null;
        }

        // Each write block uses the same mask as the block that computed its values. Views are
        // therefore never overwritten with the null defaults of a block that did not run.
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, note);
            TextViewBindingAdapter.setText(this.subAssyLabel, subAssyLabelText);
            TextViewBindingAdapter.setText(this.nameKanaText, nameKana);
            this.nameKanaText.setVisibility(nameKanaVisibility);
            // Loads the assembly image through the shared binding adapter. The assembly name also
            // serves as the toolbar subtitle and the image description.
            BindingAdapters.loadImage(this.mboundView1, imageUrl);
            TextViewBindingAdapter.setText(this.subtitleText, assyName);
            this.toolbar.setSubtitle((CharSequence)assyName);
            if (VERSION.SDK_INT >= 4) {
                this.mboundView1.setContentDescription(assyName);
            }
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            this.subAssyLabel.setVisibility(subAssyVisibility);
            this.subAssyList.setVisibility(subAssyVisibility);
            this.subAssyList.setSubAssies(subAssies);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            this.subjectLabel.setVisibility(subjectVisibility);
            this.subjectList.setVisibility(subjectVisibility);
            this.subjectList.setSubjects(subjects);
        }

        // Bit 64 is set only by invalidateAll, so these resource colours are applied on a full
        // invalidation and not on view-model or data changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            BindingAdapters.setGradientBackground(this.mboundView2, ViewDataBinding.getColorFromResource(this.mboundView2, R.color.text), 0, 255);
            BindingAdapters.setGradientBackground(this.mboundView6, ViewDataBinding.getColorFromResource(this.mboundView6, R.color.black), 128, 0);
            BindingAdapters.setToolbarIconColor(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.white));
            TitleFadeToolbar titleFadeToolbar = this.toolbar;
            titleFadeToolbar.setOriginalTitleTextColor(ViewDataBinding.getColorFromResource(titleFadeToolbar, R.color.white));
        }

        // The equipment name is shown both in mboundView3 and as the toolbar title.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, equipmentName);
            this.toolbar.setTitle((CharSequence)equipmentName);
        }

        // The photo list receives the list exactly as read, which may be null.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.photoList.setPhotos(photos);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        boolean changed;
        switch(localFieldId) {
        case 0:
            changed = this.onChangeViewModelPhotosLiveData((LiveData)object, fieldId);
            break;
        case 1:
            changed = this.onChangeViewModelEquipmentLiveData((LiveData)object, fieldId);
            break;
        case 2:
            changed = this.onChangeViewModelSubjectsLiveData((LiveData)object, fieldId);
            break;
        case 3:
            changed = this.onChangeViewModelSubAssysLiveData((LiveData)object, fieldId);
            break;
        case 4:
            changed = this.onChangeViewModelAssyLiveData((LiveData)object, fieldId);
            break;
        default:
            return false;
        }

        if (!changed) {
            result = false;
        }

        return result;
    }

    /**
     * LiveData changes arrive with fieldId 0, and any other id is ignored. Setting bit 16 makes
     * the next pass refresh the assembly texts, image and kana visibility.
     */
    private boolean onChangeViewModelAssyLiveData(LiveData<AssyEntity> assyData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Setting bit 2 refreshes the equipment name and toolbar title on the next pass.
     */
    private boolean onChangeViewModelEquipmentLiveData(LiveData<EquipmentEntity> equipmentData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Setting bit 1 refreshes the photo list on the next pass.
     */
    private boolean onChangeViewModelPhotosLiveData(LiveData photosData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Setting bit 8 refreshes the sub-assembly label, list and their visibility.
     */
    private boolean onChangeViewModelSubAssysLiveData(LiveData subAssiesData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Setting bit 4 refreshes the subjects label, list and their visibility.
     */
    private boolean onChangeViewModelSubjectsLiveData(LiveData subjectsData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    public void setViewModel(EquipmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        // Notifies listeners on this binding under property id 31 before scheduling the rebind.
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EquipmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
