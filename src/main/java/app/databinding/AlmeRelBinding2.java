/*
 * Binds an equipment screen to an EquipmentViewModel, turning five LiveData sources (photos,
 * equipment, subjects, sub-assemblies and the assembly) into texts, an image, three lists and
 * section visibility. Each source, the view model reference and a full refresh each own one bit in
 * dirtyFlags: 0x1 photos, 0x2 equipment, 0x4 subjects, 0x8 sub-assemblies, 0x10 assembly, 0x20
 * view model and 0x40 full refresh. onFieldChange and setViewModel set bits and invalidateAll sets
 * the refresh bit. executeBindings takes and clears the bits, re-reads only the sources whose bits
 * are set and pushes the results into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.almerel.EquipmentViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubAssyRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubjectRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.common.HeadsUpNotificationView;
import common.binding.adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlmeRelBinding2 extends AlmeRelBaseBinding {

    /**
     * Maps layout ids of views found by id rather than by binding tag to their slots, 12 to 17, in
     * the array that mapBindings fills; slots 0 to 11 come from the views' binding tags.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.guide_center, 12);
        VIEW_ID_TO_INDEX.put(R.id.toolbar_end, 13);
        VIEW_ID_TO_INDEX.put(R.id.guide_start_body, 14);
        VIEW_ID_TO_INDEX.put(R.id.guide_end_body, 15);
        VIEW_ID_TO_INDEX.put(R.id.header_photo, 16);
        VIEW_ID_TO_INDEX.put(R.id.heads_up_notification, 17);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x40
     * alone, which is enough because 0x40 is part of every section mask in executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView coverImage;

    public AlmeRelBinding2(DataBindingComponent bindingComponent, View view) {
        // 18 is the size of the bindings array, covering slots 0 to 17; no included layouts are
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEW_ID_TO_INDEX));
    }

    private AlmeRelBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 matches the five LiveData registration ids, 0 to 4, used in executeBindings; null
        // is passed where this layout supplies no view for a base-class parameter.
        super(bindingComponent, view, 5, null,
                (TextView) bindings[6],
                (Guideline) bindings[12],
                (Guideline) bindings[15],
                null,
                (Guideline) bindings[14],
                null,
                (TextView) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (HeadsUpNotificationView) bindings[17],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (AlmeRelPhotoRecyclerView) bindings[9],
                (AlmeRelSubAssyRecyclerView) bindings[8],
                (AlmeRelSubjectRecyclerView) bindings[11],
                null,
                null,
                (Toolbar) bindings[13],
                (Toolbar) bindings[2]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.noteText.setTag(null);
        this.subAssyLabel.setTag(null);
        this.subjectLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.headerLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.nameKanaText.setTag(null);
        this.photoList.setTag(null);
        this.subAssyList.setTag(null);
        this.subjectList.setTag(null);
        this.toolbarStart.setTag(null);
        // Attaches this binding to the root view so the library can find it from the view;
        // invalidateAll then schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives while the views are being
        // updated sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        EquipmentViewModel viewModel = this.mViewModel;
        String equipmentName;
        int subjectsViewVisibility;
        List subAssies;
        int subAssyViewVisibility;
        String subAssyLabelString;
        List subjects;
        String assyName;
        int nameKanaVisibility;
        String assyNote;
        List photos;
        String assyNameKana;
        String assyImageUrl;

        // 0x7f covers all seven bits, and every apply block below uses a subset of it; when none
        // is set nothing is applied, so the null and 0 defaults in the else branches only satisfy
        // Java's definite assignment.
        if ((dirtyFlags & 0x7fL) != 0L) {

            // 0x61 means full refresh, new view model or a photos change; for example, a photos
            // change alone (0x1) re-reads only this source and leaves the other four untouched.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData photosLiveData = null;
                if (viewModel != null) {
                    photosLiveData = viewModel.getPhotosLiveData();
                }
                // Observes the current LiveData under local id 0, so a later value change calls
                // onFieldChange(0, ...) and sets bit 0x1; passing null drops the earlier
                // registration.
                updateLiveDataRegistration(0, photosLiveData);

                photos = null;
                if (photosLiveData != null) {
                    photos = (List) photosLiveData.getValue();
                }
            } else {
                photos = null;
            }

            // 0x62 means an equipment change, a new view model or a full refresh; only the
            // equipment name is used, and it goes to the footer label.
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<EquipmentEntity> equipmentLiveData = null;
                if (viewModel != null) {
                    equipmentLiveData = viewModel.getEquipmentLiveData();
                }
                updateLiveDataRegistration(1, equipmentLiveData);

                EquipmentEntity equipment = null;
                if (equipmentLiveData != null) {
                    equipment = equipmentLiveData.getValue();
                }

                equipmentName = null;
                if (equipment != null) {
                    equipmentName = equipment.getName();
                }
            } else {
                equipmentName = null;
            }

            // 0x64 covers the subjects. A null list counts as not empty, so the section stays
            // visible, and only an empty list hides it.
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData subjectsLiveData = null;
                if (viewModel != null) {
                    subjectsLiveData = viewModel.getSubjectsLiveData();
                }
                updateLiveDataRegistration(2, subjectsLiveData);

                subjects = null;
                if (subjectsLiveData != null) {
                    subjects = (List) subjectsLiveData.getValue();
                }
                boolean subjectsEmpty = false;
                if (subjects != null) {
                    subjectsEmpty = subjects.isEmpty();
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    if (subjectsEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // hide the subjects section when the list is empty
                subjectsViewVisibility = subjectsEmpty ? 8 : 0;
            } else {
                subjects = null;
                subjectsViewVisibility = 0;
            }

            // 0x68 covers the sub-assemblies. As with the subjects, a null list leaves the section
            // visible.
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData subAssysLiveData = null;
                if (viewModel != null) {
                    subAssysLiveData = viewModel.getSubAssysLiveData();
                }
                updateLiveDataRegistration(3, subAssysLiveData);

                subAssies = null;
                if (subAssysLiveData != null) {
                    subAssies = (List) subAssysLiveData.getValue();
                }
                boolean subAssiesEmpty = false;
                if (subAssies != null) {
                    subAssiesEmpty = subAssies.isEmpty();
                }
                if ((dirtyFlags & 0x68L) != 0L) {
                    if (subAssiesEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // hide the sub assy section when the list is empty
                subAssyViewVisibility = subAssiesEmpty ? 8 : 0;
            } else {
                subAssies = null;
                subAssyViewVisibility = 0;
            }

            // 0x70 covers the assembly. One read supplies the header, note, kana name, cover image
            // and the sub-assembly label text.
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<AssyEntity> assyLiveData = null;
                if (viewModel != null) {
                    assyLiveData = viewModel.getAssyLiveData();
                }
                updateLiveDataRegistration(4, assyLiveData);

                AssyEntity assy = null;
                if (assyLiveData != null) {
                    assy = assyLiveData.getValue();
                }

                if (assy != null) {
                    assyName = assy.getName();
                    assyNameKana = assy.getNameKana();
                    assyImageUrl = assy.getImageUrl();
                    assyNote = assy.getNote();
                } else {
                    assyNote = null;
                    assyName = null;
                    assyNameKana = null;
                    assyImageUrl = null;
                }

                // Formats the assy_sub_assy string resource with the assembly name, taken from the
                // label's own Resources.
                subAssyLabelString = this.subAssyLabel.getResources().getString(R.string.assy_sub_assy, assyName);

                boolean assyNameKanaNotNull = assyNameKana != null;
                if ((dirtyFlags & 0x70L) != 0L) {
                    if (assyNameKanaNotNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // The kana text is VISIBLE (0) when a value exists and GONE (8) when it is null;
                // an empty string still shows the view.
                nameKanaVisibility = assyNameKanaNotNull ? 0 : 8;
            } else {
                assyImageUrl = null;
                subAssyLabelString = null;
                assyName = null;
                assyNameKana = null;
                assyNote = null;
                nameKanaVisibility = 0;
            }
        } else {
            assyImageUrl = null;
            subAssyLabelString = null;
            assyName = null;
            assyNameKana = null;
            subjects = null;
            assyNote = null;
            nameKanaVisibility = 0;
            equipmentName = null;
            subjectsViewVisibility = 0;
            subAssies = null;
            subAssyViewVisibility = 0;
            photos = null;
        }

        // Apply phase: each block runs under the same mask as the read that produced its values,
        // so only views whose inputs were re-read are touched.
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, assyNote);
            TextViewBindingAdapter.setText(this.subAssyLabel, subAssyLabelString);
            BindingAdapters.loadImage(this.coverImage, assyImageUrl);
            TextViewBindingAdapter.setText(this.headerLabel, assyName);
            TextViewBindingAdapter.setText(this.nameKanaText, assyNameKana);
            this.nameKanaText.setVisibility(nameKanaVisibility);
            // Content descriptions are set only on SDK level 4 or above; the cover image is
            // described by the assembly name.
            if (getBuildSdkInt() >= 4) {
                this.coverImage.setContentDescription(assyName);
            }
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // The label and the list share one visibility, so the heading disappears together with
            // its empty list.
            this.subAssyLabel.setVisibility(subAssyViewVisibility);
            this.subAssyList.setVisibility(subAssyViewVisibility);
            this.subAssyList.setSubAssies(subAssies);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.subjectLabel.setVisibility(subjectsViewVisibility);
            this.subjectList.setVisibility(subjectsViewVisibility);
            this.subjectList.setSubjects(subjects);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.footerLabel, equipmentName);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.photoList.setPhotos(photos);
        }
        // Only a full refresh (0x40) applies the toolbar gradient, because it depends on a color
        // resource and on no observed data; setViewModel alone does not repaint it.
        if ((dirtyFlags & 0x40L) != 0L) {
            Toolbar toolbar = this.toolbarStart;
            BindingAdapters.setGradientBackground(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.black), 128, 0);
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
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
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
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(EquipmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // 31 is the generated id of the bound variable
        notifyPropertyChanged(31);
        requestRebind();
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
