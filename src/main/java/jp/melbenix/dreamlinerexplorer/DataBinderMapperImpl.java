/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views, for
 * the androidx data binding runtime. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag then picks which binding class to
 * build, so one layout can yield one class for its default variant and another for its sw600dp
 * variant. LayoutTagMap runs the other way, from a tag string back to a layout id, and
 * InnerBrLookup turns BR ids into property names. The static tables are filled once in class
 * initialisers and only read by the methods of this class, and collectDependencies hands the
 * runtime one further mapper from the androidx base adapters library.
 */
package jp.melbenix.dreamlinerexplorer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AlbumBindingImpl;
import app.databinding.AppBarListBinding;
import app.databinding.AppBarListBindingImpl;
import app.databinding.AssyCardBinding;
import app.databinding.AlmeRelBinding;
import app.databinding.AlmeRelBinding2;
import app.databinding.CardDescriptionBinding;
import app.databinding.CheckInBinding;
import app.databinding.CollapsingHeaderBinding;
import app.databinding.CollectionBinding2;
import app.databinding.CollectionFragmentBinding;
import app.databinding.CollectionItemBinding2;
import app.databinding.CompleteBindingImpl;
import app.databinding.CompleteEquipmentBinding;
import app.databinding.CounterBinding;
import app.databinding.DetailTextBinding;
import app.databinding.EquipmentCardBinding;
import app.databinding.EquipmentDetailBinding;
import app.databinding.EquipmentDetailBinding2;
import app.databinding.EquipmentDetailCenterBinding;
import app.databinding.EquipmentGraphBinding;
import app.databinding.EquipmentGraphBinding2;
import app.databinding.EquipmentItemBinding;
import app.databinding.ExplainLottieBinding;
import app.databinding.ExplainLottieBindingAlt;
import app.databinding.FindAssyLandscapeBinding;
import app.databinding.FindAssyPortraitBinding;
import app.databinding.FindMapBinding;
import app.databinding.FiveImageBinding;
import app.databinding.FourImageBinding;
import app.databinding.HelpToolbarBinding;
import app.databinding.HomeBinding2;
import app.databinding.HomeBindingImpl;
import app.databinding.IconBinding;
import app.databinding.ImageOnlyBinding;
import app.databinding.ItemAlmeRelPhotoBinding;
import app.databinding.MapBinding;
import app.databinding.MarkerBinding;
import app.databinding.MeMarkerBinding;
import app.databinding.PagerBinding;
import app.databinding.PhotoDetailBinding;
import app.databinding.PhotoDetailPagerBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.PhotoListBinding;
import app.databinding.PhotoOverlayBinding;
import app.databinding.RateDialogBinding;
import app.databinding.SettingsBinding;
import app.databinding.SplashImageBindingImpl;
import app.databinding.StartScreenBindingImpl;
import app.databinding.SubAssyItemBinding;
import app.databinding.SubAssyItemBinding3;
import app.databinding.SubjectDetailBinding2;
import app.databinding.SubjectDetailBindingImpl;
import app.databinding.SubjectItemBinding;
import app.databinding.SubjectItemBinding2;
import app.databinding.TextOnlyBinding;
import app.databinding.ToolbarPhotoBinding;
import app.databinding.ToolbarViewPagerBinding;
import app.databinding.TopicCardBinding;
import app.databinding.TopicCardBinding2;
import app.databinding.TopicCardBindingAlt;
import app.databinding.TopicFragmentBinding;
import app.databinding.TopicItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static final tables, so every instance of this mapper gives the same answers
 * and none of its methods changes anything.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 48 with no gaps and none is 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYALBUM = 1;

  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 2;

  private static final int LAYOUT_ACTIVITYASSYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCHECKIN = 4;

  private static final int LAYOUT_ACTIVITYCHECKINCOMPLETE = 5;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 6;

  private static final int LAYOUT_ACTIVITYCOLLECTIONDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOMPLETE = 8;

  private static final int LAYOUT_ACTIVITYFIND = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYMENU = 12;

  private static final int LAYOUT_ACTIVITYPASSPORT = 13;

  private static final int LAYOUT_ACTIVITYSUBASSY = 14;

  private static final int LAYOUT_ACTIVITYSUBJECT = 15;

  private static final int LAYOUT_ACTIVITYSUBJECTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 17;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 18;

  /**
   * Numbers 19 to 25 cover the fragment and dialog layouts; fragment_passport and
   * fragment_tutorial are the only two of them with an sw600dp variant.
   */
  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 19;

  private static final int LAYOUT_FRAGMENTDIALOGCOMPLETED = 20;

  private static final int LAYOUT_FRAGMENTDIALOGCOMPLETEDEQUIPMENT = 21;

  private static final int LAYOUT_FRAGMENTDIALOGREVIEW = 22;

  private static final int LAYOUT_FRAGMENTPASSPORT = 23;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 24;

  private static final int LAYOUT_FRAGMENTTUTORIALCHECKIN = 25;

  /**
   * Numbers 26 to 36 cover item layouts; item_collection and item_topic are the only ones among
   * them that also accept an sw600dp tag.
   */
  private static final int LAYOUT_ITEMASSYDETAILPHOTO = 26;

  private static final int LAYOUT_ITEMASSYDETAILPHOTOEMPTY = 27;

  private static final int LAYOUT_ITEMASSYDETAILSUBASSY = 28;

  private static final int LAYOUT_ITEMASSYDETAILSUBJECT = 29;

  private static final int LAYOUT_ITEMCOLLECTION = 30;

  private static final int LAYOUT_ITEMCOLLECTIONDETAILASSY = 31;

  private static final int LAYOUT_ITEMCOLLECTIONDETAILDESCRIPTION = 32;

  private static final int LAYOUT_ITEMFINDASSY = 33;

  private static final int LAYOUT_ITEMPHOTO = 34;

  private static final int LAYOUT_ITEMSUBJECT = 35;

  private static final int LAYOUT_ITEMTOPIC = 36;

  /**
   * Numbers 37 to 48 cover view layouts, and each of them accepts only its default "layout/" tag
   * in getDataBinder.
   */
  private static final int LAYOUT_VIEWASSYMARKER = 37;

  private static final int LAYOUT_VIEWCHECKIN = 38;

  private static final int LAYOUT_VIEWCOLLECTIONDETAILTOP = 39;

  private static final int LAYOUT_VIEWCOORDINATE = 40;

  private static final int LAYOUT_VIEWCOUNTER = 41;

  private static final int LAYOUT_VIEWEQUPIMENTHOMEGRAPH = 42;

  private static final int LAYOUT_VIEWFINDMAP = 43;

  private static final int LAYOUT_VIEWHEADSUPNOTIFICATION = 44;

  private static final int LAYOUT_VIEWHOMEMAP = 45;

  private static final int LAYOUT_VIEWMEMARKER = 46;

  private static final int LAYOUT_VIEWPOPUPMARKER = 47;

  /**
   * 48 is the highest local number and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP,
   * which gets exactly one entry per constant.
   */
  private static final int LAYOUT_VIEWTOPIC = 48;

  // Maps layout resource ids to the local case numbers used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Keys are the app's R.layout resource ids, which are large and scattered, and values are the
    // dense numbers 1 to 48 that the switch in getDataBinder branches on. Every put uses a
    // different layout, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assy_detail, LAYOUT_ACTIVITYASSYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in_complete, LAYOUT_ACTIVITYCHECKINCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_detail, LAYOUT_ACTIVITYCOLLECTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete, LAYOUT_ACTIVITYCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find, LAYOUT_ACTIVITYFIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passport, LAYOUT_ACTIVITYPASSPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_assy, LAYOUT_ACTIVITYSUBASSY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject, LAYOUT_ACTIVITYSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_detail, LAYOUT_ACTIVITYSUBJECTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        // Fragment and dialog layouts follow, in the same order as their constants, which keeps
        // this table, the constants and the switch cases easy to match up.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_completed, LAYOUT_FRAGMENTDIALOGCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_completed_equipment, LAYOUT_FRAGMENTDIALOGCOMPLETEDEQUIPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_review, LAYOUT_FRAGMENTDIALOGREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passport, LAYOUT_FRAGMENTPASSPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_check_in, LAYOUT_FRAGMENTTUTORIALCHECKIN);
        // Item layouts; each one here is also a key range of the switch, 26 to 36, with its own
        // case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assy_detail_photo, LAYOUT_ITEMASSYDETAILPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assy_detail_photo_empty, LAYOUT_ITEMASSYDETAILPHOTOEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assy_detail_sub_assy, LAYOUT_ITEMASSYDETAILSUBASSY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assy_detail_subject, LAYOUT_ITEMASSYDETAILSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_detail_assy, LAYOUT_ITEMCOLLECTIONDETAILASSY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_detail_description, LAYOUT_ITEMCOLLECTIONDETAILDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_assy, LAYOUT_ITEMFINDASSY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
        // View layouts close the table; after this block it holds 48 entries and nothing in this
        // class writes to it again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_assy_marker, LAYOUT_VIEWASSYMARKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_check_in, LAYOUT_VIEWCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection_detail_top, LAYOUT_VIEWCOLLECTIONDETAILTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coordinate, LAYOUT_VIEWCOORDINATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_counter, LAYOUT_VIEWCOUNTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equpiment_home_graph, LAYOUT_VIEWEQUPIMENTHOMEGRAPH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_map, LAYOUT_VIEWFINDMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_heads_up_notification, LAYOUT_VIEWHEADSUPNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_map, LAYOUT_VIEWHOMEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_me_marker, LAYOUT_VIEWMEMARKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup_marker, LAYOUT_VIEWPOPUPMARKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_topic, LAYOUT_VIEWTOPIC);
  }

  /**
   * Builds a fresh one-element list on every call. The only dependency is the mapper of the
   * androidx base adapters library, which the runtime can consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. It turns layoutId into a local number, returns null when
   * that number is 0, requires a non-null tag, and then picks the class by exact string match on
   * the tag. Example: R.layout.activity_find gives 9; the tag "layout-sw600dp/activity_find_0"
   * fails the first test and returns a FindAssyLandscapeBinding. A known layout with a tag not
   * listed in its case throws IllegalArgumentException rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // An id missing from the table comes back as 0, SparseIntArray's default, so the lookup itself
    // never throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reached only for layouts in the table, so an untagged view of an unknown layout still gets
      // null back; view must be non-null here, since getTag is called on it directly.
      final Object tag = view.getTag();
      // The tag is the only thing that selects the class, so an untagged root of a known layout
      // cannot be bound and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag names the layout variant (default or sw600dp) that was inflated
      switch(localizedLayoutId) {
        // Two-variant case: the default tag and the sw600dp tag each build a different class. The
        // order of the two tests does not change the result, because a tag can equal only one of
        // the strings.
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new AlbumBindingImpl(mBindingComponent, view);
          }
          if ("layout-sw600dp/activity_album_0".equals(tag)) {
            return new PhotoListBinding(mBindingComponent, view);
          }
          // Thrown for any other tag, including a valid tag of another layout, such as
          // "layout/activity_home_0" passed together with activity_album's id.
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested first; as with the other two-variant cases this order has
        // no effect on which class is returned.
        case  LAYOUT_ACTIVITYALBUMDETAIL: {
          if ("layout-sw600dp/activity_album_detail_0".equals(tag)) {
            return new PhotoDetailPagerBinding(mBindingComponent, view);
          }
          if ("layout/activity_album_detail_0".equals(tag)) {
            return new PhotoDetailBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSYDETAIL: {
          if ("layout/activity_assy_detail_0".equals(tag)) {
            return new AlmeRelBinding(mBindingComponent, view);
          }
          if ("layout-sw600dp/activity_assy_detail_0".equals(tag)) {
            return new AlmeRelBinding2(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assy_detail is invalid. Received: " + tag);
        }
        // Single-variant case: only the default "layout/" tag is accepted, so a view tagged
        // "layout-sw600dp/activity_check_in_0" would throw below.
        case  LAYOUT_ACTIVITYCHECKIN: {
          if ("layout/activity_check_in_0".equals(tag)) {
            return new ToolbarPhotoBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKINCOMPLETE: {
          if ("layout/activity_check_in_complete_0".equals(tag)) {
            return new StartScreenBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_complete is invalid. Received: " + tag);
        }
        // For R.layout.activity_collection (local 6), "layout/activity_collection_0" returns
        // CollectionBinding2 and "layout-sw600dp/activity_collection_0" returns
        // CollectionFragmentBinding.
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new CollectionBinding2(mBindingComponent, view);
          }
          if ("layout-sw600dp/activity_collection_0".equals(tag)) {
            return new CollectionFragmentBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONDETAIL: {
          if ("layout-sw600dp/activity_collection_detail_0".equals(tag)) {
            return new EquipmentDetailCenterBinding(mBindingComponent, view);
          }
          if ("layout/activity_collection_detail_0".equals(tag)) {
            return new EquipmentDetailBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_detail is invalid. Received: " + tag);
        }
        // Single-variant case; like every case in this switch it either returns a binding or
        // throws, so control never leaves the switch with a known number.
        case  LAYOUT_ACTIVITYCOMPLETE: {
          if ("layout/activity_complete_0".equals(tag)) {
            return new CheckInBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIND: {
          if ("layout/activity_find_0".equals(tag)) {
            return new FindAssyPortraitBinding(mBindingComponent, view);
          }
          if ("layout-sw600dp/activity_find_0".equals(tag)) {
            return new FindAssyLandscapeBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new HelpToolbarBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_home maps to 11; the tag "layout/activity_home_0" fails
        // the sw600dp test and yields a HomeBindingImpl, while "layout-sw600dp/activity_home_0"
        // yields a HomeBinding2.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout-sw600dp/activity_home_0".equals(tag)) {
            return new HomeBinding2(mBindingComponent, view);
          }
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENU: {
          if ("layout/activity_menu_0".equals(tag)) {
            return new SettingsBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSPORT: {
          if ("layout/activity_passport_0".equals(tag)) {
            return new ToolbarViewPagerBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_passport is invalid. Received: " + tag);
        }
        // Two-variant case with the sw600dp tag tested first; the default tag falls through to the
        // second test.
        case  LAYOUT_ACTIVITYSUBASSY: {
          if ("layout-sw600dp/activity_sub_assy_0".equals(tag)) {
            return new SubAssyItemBinding(mBindingComponent, view);
          }
          if ("layout/activity_sub_assy_0".equals(tag)) {
            return new CollapsingHeaderBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_assy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECT: {
          if ("layout/activity_subject_0".equals(tag)) {
            return new AppBarListBinding(mBindingComponent, view);
          }
          if ("layout-sw600dp/activity_subject_0".equals(tag)) {
            return new AppBarListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
        }
        // Two-variant case; both tags are keys of LAYOUT_TAGS mapping to
        // R.layout.activity_subject_detail, so a view with either tag reaches this case through
        // getLayoutId.
        case  LAYOUT_ACTIVITYSUBJECTDETAIL: {
          if ("layout-sw600dp/activity_subject_detail_0".equals(tag)) {
            return new SubjectDetailBinding2(mBindingComponent, view);
          }
          if ("layout/activity_subject_detail_0".equals(tag)) {
            return new SubjectDetailBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout-sw600dp/activity_topic_detail_0".equals(tag)) {
            return new TopicCardBinding2(mBindingComponent, view);
          }
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new TopicFragmentBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        // Last activity case (local 18); only the default tag is listed for it.
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new PagerBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        // First fragment case (local 19); the cases keep the order of the constants, so a case can
        // be found by its number.
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new IconBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCOMPLETED: {
          if ("layout/fragment_dialog_completed_0".equals(tag)) {
            return new CardDescriptionBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCOMPLETEDEQUIPMENT: {
          if ("layout/fragment_dialog_completed_equipment_0".equals(tag)) {
            return new CompleteEquipmentBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_completed_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREVIEW: {
          if ("layout/fragment_dialog_review_0".equals(tag)) {
            return new RateDialogBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_review is invalid. Received: " + tag);
        }
        // Both fragment_passport tags are keys of LAYOUT_TAGS mapping to
        // R.layout.fragment_passport, so getLayoutId on either tag leads back into this case and
        // to the matching class.
        case  LAYOUT_FRAGMENTPASSPORT: {
          if ("layout/fragment_passport_0".equals(tag)) {
            return new FourImageBinding(mBindingComponent, view);
          }
          if ("layout-sw600dp/fragment_passport_0".equals(tag)) {
            return new FiveImageBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passport is invalid. Received: " + tag);
        }
        // Two-variant case with the sw600dp tag tested first.
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout-sw600dp/fragment_tutorial_0".equals(tag)) {
            return new ExplainLottieBindingAlt(mBindingComponent, view);
          }
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new ExplainLottieBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALCHECKIN: {
          if ("layout/fragment_tutorial_check_in_0".equals(tag)) {
            return new PhotoOverlayBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_check_in is invalid. Received: " + tag);
        }
        // Each call constructs a new binding object and nothing is cached, so two calls for the
        // same view produce two separate bindings.
        case  LAYOUT_ITEMASSYDETAILPHOTO: {
          if ("layout/item_assy_detail_photo_0".equals(tag)) {
            return new ItemAlmeRelPhotoBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assy_detail_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSYDETAILPHOTOEMPTY: {
          if ("layout/item_assy_detail_photo_empty_0".equals(tag)) {
            return new CompleteBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assy_detail_photo_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSYDETAILSUBASSY: {
          if ("layout/item_assy_detail_sub_assy_0".equals(tag)) {
            return new SubAssyItemBinding3(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assy_detail_sub_assy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSYDETAILSUBJECT: {
          if ("layout/item_assy_detail_subject_0".equals(tag)) {
            return new SubjectItemBinding2(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_assy_detail_subject is invalid. Received: " + tag);
        }
        // Worked case: R.layout.item_collection maps to 30; "layout/item_collection_0" gives
        // EquipmentDetailBinding2 and "layout-sw600dp/item_collection_0" gives
        // EquipmentCardBinding.
        case  LAYOUT_ITEMCOLLECTION: {
          if ("layout/item_collection_0".equals(tag)) {
            return new EquipmentDetailBinding2(mBindingComponent, view);
          }
          if ("layout-sw600dp/item_collection_0".equals(tag)) {
            return new EquipmentCardBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONDETAILASSY: {
          if ("layout/item_collection_detail_assy_0".equals(tag)) {
            return new CollectionItemBinding2(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_detail_assy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONDETAILDESCRIPTION: {
          if ("layout/item_collection_detail_description_0".equals(tag)) {
            return new TextOnlyBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_detail_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDASSY: {
          if ("layout/item_find_assy_0".equals(tag)) {
            return new AssyCardBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_find_assy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new PhotoItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECT: {
          if ("layout/item_subject_0".equals(tag)) {
            return new SubjectItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
        }
        // Last two-variant case in the switch; from local 37 onward every case accepts one tag
        // only.
        case  LAYOUT_ITEMTOPIC: {
          if ("layout-sw600dp/item_topic_0".equals(tag)) {
            return new TopicCardBindingAlt(mBindingComponent, view);
          }
          if ("layout/item_topic_0".equals(tag)) {
            return new TopicCardBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        // View layouts begin here, each checked against its single default tag.
        case  LAYOUT_VIEWASSYMARKER: {
          if ("layout/view_assy_marker_0".equals(tag)) {
            return new ImageOnlyBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_assy_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKIN: {
          if ("layout/view_check_in_0".equals(tag)) {
            return new SplashImageBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLLECTIONDETAILTOP: {
          if ("layout/view_collection_detail_top_0".equals(tag)) {
            return new EquipmentItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_collection_detail_top is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOORDINATE: {
          if ("layout/view_coordinate_0".equals(tag)) {
            return new MapBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_coordinate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOUNTER: {
          if ("layout/view_counter_0".equals(tag)) {
            return new CounterBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_counter is invalid. Received: " + tag);
        }
        // The tag string spells the layout name exactly as the resource does, so it must match
        // R.layout.view_equpiment_home_graph and its LAYOUT_TAGS key letter for letter.
        case  LAYOUT_VIEWEQUPIMENTHOMEGRAPH: {
          if ("layout/view_equpiment_home_graph_0".equals(tag)) {
            return new EquipmentGraphBinding2(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_equpiment_home_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDMAP: {
          if ("layout/view_find_map_0".equals(tag)) {
            return new FindMapBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_find_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADSUPNOTIFICATION: {
          if ("layout/view_heads_up_notification_0".equals(tag)) {
            return new DetailTextBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_heads_up_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEMAP: {
          if ("layout/view_home_map_0".equals(tag)) {
            return new EquipmentGraphBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMARKER: {
          if ("layout/view_me_marker_0".equals(tag)) {
            return new MeMarkerBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_me_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPUPMARKER: {
          if ("layout/view_popup_marker_0".equals(tag)) {
            return new MarkerBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_popup_marker is invalid. Received: " + tag);
        }
        // Last case, local 48, the top of the range held by INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_VIEWTOPIC: {
          if ("layout/view_topic_0".equals(tag)) {
            return new TopicItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_topic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every number from 1
    // to 48 has a case that returns or throws.
    return null;
  }

  /**
   * Variant taking several root views. A null or empty array gives null, a known layout whose
   * first view has no tag throws, and every other path returns null, so this method never builds a
   * binding. Only views[0] is read; a null first element of a known layout fails with
   * NullPointerException, and later elements are never looked at.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; for an unknown layout the number is 0 and no tag is
    // read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here binds multiple root views
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id; the result can be passed to
   * getDataBinder. Example: "layout-sw600dp/item_topic_0" gives R.layout.item_topic, which maps to
   * local 36 and then to a TopicCardBindingAlt. A null or unknown tag gives 0, which
   * INTERNAL_LAYOUT_ID_LOOKUP does not contain, so getDataBinder would then return null.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key without throwing, so this early return is what gives a null tag
    // the result 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // get returns null for an unknown tag; the ternary turns that into 0, because unboxing a null
    // Integer would throw NullPointerException.
    Integer tmpVal = LayoutTagMap.LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when sKeys has no entry, as for 4, 16, 20, 23
   * and 24, or for any id below 0 or above 32.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the BR ids, for the runtime's messages.
   */
  private static class InnerBrLookup {
    /**
     * Holds 28 names for ids between 0 and 32; the capacity equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0, "_all", is the BR id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "count");
      sKeys.put(2, "startSize");
      sKeys.put(3, "assy");
      // The numbering skips 4 here; the later gaps are 16, 20, 23 and 24, and convertBrIdToString
      // gives null for each of them.
      sKeys.put(5, "firstEquipment");
      sKeys.put(6, "position");
      sKeys.put(7, "endSize");
      sKeys.put(8, "text");
      sKeys.put(9, "fifthEquipment");
      sKeys.put(10, "equipment");
      sKeys.put(11, "item");
      sKeys.put(12, "counter");
      sKeys.put(13, "imageUrls");
      sKeys.put(14, "name");
      sKeys.put(15, "flag");
      sKeys.put(17, "fourthEquipment");
      sKeys.put(18, "title");
      sKeys.put(19, "secondaryText");
      sKeys.put(21, "photo");
      sKeys.put(22, "image");
      sKeys.put(25, "stamps");
      sKeys.put(26, "subAssy");
      sKeys.put(27, "subject");
      sKeys.put(28, "thirdEquipment");
      sKeys.put(29, "primaryText");
      sKeys.put(30, "topic");
      sKeys.put(31, "viewModel");
      sKeys.put(32, "secondEquipment");
    }
  }

  /**
   * Public table from root view tag to layout resource id, read by getLayoutId. Each layout with
   * an sw600dp variant appears twice, once per tag, with both tags mapping to the same id; 48
   * layouts, 15 of them with two variants, give the 63 tags.
   */
  public static class LayoutTagMap {
    /**
     * Sized 63, one slot per tag; no tag is put twice, so no entry replaces another.
     */
    public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(63);

    static {
      // Each tag is the variant's folder name, a slash, the layout name and "_0". These strings
      // must match the tag tests in getDataBinder character for character, or a tagged view maps
      // to a layout whose switch case then throws.
      LAYOUT_TAGS.put("layout/activity_album_0", R.layout.activity_album);
      LAYOUT_TAGS.put("layout-sw600dp/activity_album_0", R.layout.activity_album);
      LAYOUT_TAGS.put("layout-sw600dp/activity_album_detail_0", R.layout.activity_album_detail);
      LAYOUT_TAGS.put("layout/activity_album_detail_0", R.layout.activity_album_detail);
      LAYOUT_TAGS.put("layout/activity_assy_detail_0", R.layout.activity_assy_detail);
      LAYOUT_TAGS.put("layout-sw600dp/activity_assy_detail_0", R.layout.activity_assy_detail);
      LAYOUT_TAGS.put("layout/activity_check_in_0", R.layout.activity_check_in);
      LAYOUT_TAGS.put("layout/activity_check_in_complete_0", R.layout.activity_check_in_complete);
      LAYOUT_TAGS.put("layout/activity_collection_0", R.layout.activity_collection);
      LAYOUT_TAGS.put("layout-sw600dp/activity_collection_0", R.layout.activity_collection);
      LAYOUT_TAGS.put("layout-sw600dp/activity_collection_detail_0", R.layout.activity_collection_detail);
      LAYOUT_TAGS.put("layout/activity_collection_detail_0", R.layout.activity_collection_detail);
      LAYOUT_TAGS.put("layout/activity_complete_0", R.layout.activity_complete);
      LAYOUT_TAGS.put("layout/activity_find_0", R.layout.activity_find);
      LAYOUT_TAGS.put("layout-sw600dp/activity_find_0", R.layout.activity_find);
      LAYOUT_TAGS.put("layout/activity_help_0", R.layout.activity_help);
      // The sw600dp and default tags of a layout both map to one id; telling the variants apart is
      // left to the tag tests in getDataBinder.
      LAYOUT_TAGS.put("layout-sw600dp/activity_home_0", R.layout.activity_home);
      LAYOUT_TAGS.put("layout/activity_home_0", R.layout.activity_home);
      LAYOUT_TAGS.put("layout/activity_menu_0", R.layout.activity_menu);
      LAYOUT_TAGS.put("layout/activity_passport_0", R.layout.activity_passport);
      LAYOUT_TAGS.put("layout-sw600dp/activity_sub_assy_0", R.layout.activity_sub_assy);
      LAYOUT_TAGS.put("layout/activity_sub_assy_0", R.layout.activity_sub_assy);
      LAYOUT_TAGS.put("layout/activity_subject_0", R.layout.activity_subject);
      LAYOUT_TAGS.put("layout-sw600dp/activity_subject_0", R.layout.activity_subject);
      LAYOUT_TAGS.put("layout-sw600dp/activity_subject_detail_0", R.layout.activity_subject_detail);
      LAYOUT_TAGS.put("layout/activity_subject_detail_0", R.layout.activity_subject_detail);
      LAYOUT_TAGS.put("layout-sw600dp/activity_topic_detail_0", R.layout.activity_topic_detail);
      LAYOUT_TAGS.put("layout/activity_topic_detail_0", R.layout.activity_topic_detail);
      LAYOUT_TAGS.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      LAYOUT_TAGS.put("layout/fragment_album_detail_0", R.layout.fragment_album_detail);
      LAYOUT_TAGS.put("layout/fragment_dialog_completed_0", R.layout.fragment_dialog_completed);
      LAYOUT_TAGS.put("layout/fragment_dialog_completed_equipment_0", R.layout.fragment_dialog_completed_equipment);
      LAYOUT_TAGS.put("layout/fragment_dialog_review_0", R.layout.fragment_dialog_review);
      LAYOUT_TAGS.put("layout/fragment_passport_0", R.layout.fragment_passport);
      LAYOUT_TAGS.put("layout-sw600dp/fragment_passport_0", R.layout.fragment_passport);
      LAYOUT_TAGS.put("layout-sw600dp/fragment_tutorial_0", R.layout.fragment_tutorial);
      LAYOUT_TAGS.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      LAYOUT_TAGS.put("layout/fragment_tutorial_check_in_0", R.layout.fragment_tutorial_check_in);
      LAYOUT_TAGS.put("layout/item_assy_detail_photo_0", R.layout.item_assy_detail_photo);
      LAYOUT_TAGS.put("layout/item_assy_detail_photo_empty_0", R.layout.item_assy_detail_photo_empty);
      LAYOUT_TAGS.put("layout/item_assy_detail_sub_assy_0", R.layout.item_assy_detail_sub_assy);
      LAYOUT_TAGS.put("layout/item_assy_detail_subject_0", R.layout.item_assy_detail_subject);
      LAYOUT_TAGS.put("layout/item_collection_0", R.layout.item_collection);
      LAYOUT_TAGS.put("layout-sw600dp/item_collection_0", R.layout.item_collection);
      LAYOUT_TAGS.put("layout/item_collection_detail_assy_0", R.layout.item_collection_detail_assy);
      LAYOUT_TAGS.put("layout/item_collection_detail_description_0", R.layout.item_collection_detail_description);
      LAYOUT_TAGS.put("layout/item_find_assy_0", R.layout.item_find_assy);
      LAYOUT_TAGS.put("layout/item_photo_0", R.layout.item_photo);
      LAYOUT_TAGS.put("layout/item_subject_0", R.layout.item_subject);
      LAYOUT_TAGS.put("layout-sw600dp/item_topic_0", R.layout.item_topic);
      // Last two-variant layout; every entry after it has a single "layout/" tag.
      LAYOUT_TAGS.put("layout/item_topic_0", R.layout.item_topic);
      LAYOUT_TAGS.put("layout/view_assy_marker_0", R.layout.view_assy_marker);
      LAYOUT_TAGS.put("layout/view_check_in_0", R.layout.view_check_in);
      LAYOUT_TAGS.put("layout/view_collection_detail_top_0", R.layout.view_collection_detail_top);
      LAYOUT_TAGS.put("layout/view_coordinate_0", R.layout.view_coordinate);
      LAYOUT_TAGS.put("layout/view_counter_0", R.layout.view_counter);
      LAYOUT_TAGS.put("layout/view_equpiment_home_graph_0", R.layout.view_equpiment_home_graph);
      LAYOUT_TAGS.put("layout/view_find_map_0", R.layout.view_find_map);
      LAYOUT_TAGS.put("layout/view_heads_up_notification_0", R.layout.view_heads_up_notification);
      LAYOUT_TAGS.put("layout/view_home_map_0", R.layout.view_home_map);
      LAYOUT_TAGS.put("layout/view_me_marker_0", R.layout.view_me_marker);
      LAYOUT_TAGS.put("layout/view_popup_marker_0", R.layout.view_popup_marker);
      // Last of the 63 entries, pairing with the final switch case, local 48.
      LAYOUT_TAGS.put("layout/view_topic_0", R.layout.view_topic);
    }
  }
}
