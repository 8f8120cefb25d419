/*
 * Declares the views and the view-model slot for a screen that shows an equipment entry with its
 * photos, sub-assemblies and subjects. The binding logic itself lives in a concrete subclass such
 * as AlmeRelBinding. The constructor passes the root view and local field count on to
 * ViewDataBinding and keeps fifteen view references as public final fields. A subclass must
 * implement setViewModel to store the model in mViewModel and schedule a rebind. getViewModel
 * simply reads that field back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.almerel.EquipmentViewModel;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubAssyRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubjectRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.common.HeadsUpNotificationView;
import jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar;

public abstract class AlmeRelBaseBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's headsUpNotification parameter, so the field name differs from
   * the parameter name.
   */
  public final HeadsUpNotificationView headsUpView;

  public final TextView nameKanaText;

  public final TextView noteText;

  public final TextView headerLabel;

  public final TextView footerLabel;

  public final TextView headerTitleText;

  public final AlmeRelPhotoRecyclerView photoList;

  public final TextView subAssyLabel;

  public final AlmeRelSubAssyRecyclerView subAssyList;

  public final TextView subjectLabel;

  public final AlmeRelSubjectRecyclerView subjectList;

  public final TextView subtitleText;

  public final TitleFadeToolbar toolbar;

  public final Toolbar toolbarEnd;

  public final Toolbar toolbarStart;

  /**
   * Holds the model last passed to setViewModel. It stays null until a subclass sets it, and
   * getViewModel returns it unchanged.
   */
  protected EquipmentViewModel mViewModel;

  /**
   * The collapsing toolbar, the guidelines and headerPhoto are accepted only to fill the parameter
   * list and are not stored. AlmeRelBinding passes null for guideBottom, headerLabel,
   * footerLabel and headerTitleText, so those three fields are null there and callers have to
   * check them.
   */
  public AlmeRelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, TextView noteText, Guideline guideBottom,
      Guideline guideEndBody, Guideline guideEndHeader, Guideline guideStartBody,
      Guideline guideStartHeader, TextView headerPhoto, TextView subAssyLabel,
      TextView subjectLabel, HeadsUpNotificationView headsUpNotification, TextView nameKanaText,
      TextView headerLabel, TextView footerLabel, TextView headerTitleText,
      AlmeRelPhotoRecyclerView photoList, AlmeRelSubAssyRecyclerView subAssyList,
      AlmeRelSubjectRecyclerView subjectList, TextView subtitleText, TitleFadeToolbar toolbar,
      Toolbar toolbarEnd, Toolbar toolbarStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headsUpView = headsUpNotification;
    this.nameKanaText = nameKanaText;
    this.noteText = noteText;
    this.subAssyLabel = subAssyLabel;
    this.subjectLabel = subjectLabel;
    this.footerLabel = footerLabel;
    this.headerLabel = headerLabel;
    this.headerTitleText = headerTitleText;
    this.photoList = photoList;
    this.subAssyList = subAssyList;
    this.subjectList = subjectList;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.toolbarEnd = toolbarEnd;
    this.toolbarStart = toolbarStart;
  }

  /**
   * Implementations store the model in mViewModel and mark the bindings dirty so the views refresh
   * on the next binding pass.
   */
  public abstract void setViewModel(EquipmentViewModel viewModel);

    public EquipmentViewModel getViewModel() {
        return mViewModel;
    }
}
