/*
 * Inflates every layout in a fixed table through DataBindingUtil and checks that each yields
 * exactly the binding class expected for the current configuration. Each row pairs a layout with
 * its expected default binding and its expected sw600dp binding. One test runs the default column
 * and the other runs the tablet column under sw600dp qualifiers. Both share inflateAll, which
 * takes the column index and skips rows with no expected class in that column. The assertion
 * message names the layout, so a failure points at the row.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout the app's DataBinderMapperImpl maps inflates through DataBindingUtil into its
 * binding class: its views match the binding's slots, types and includes.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Layout, binding of the default variant, binding of the sw600dp variant (null: none). */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_album, AlbumBindingImpl.class, PhotoListBinding.class},
            {R.layout.activity_album_detail, PhotoDetailBinding.class, PhotoDetailPagerBinding.class},
            {R.layout.activity_assy_detail, AlmeRelBinding.class, AlmeRelBinding2.class},
            {R.layout.activity_check_in, ToolbarPhotoBinding.class, null},
            {R.layout.activity_check_in_complete, StartScreenBindingImpl.class, null},
            {R.layout.activity_collection, CollectionBinding2.class, CollectionFragmentBinding.class},
            {R.layout.activity_collection_detail, EquipmentDetailBinding.class, EquipmentDetailCenterBinding.class},
            {R.layout.activity_complete, CheckInBinding.class, null},
            {R.layout.activity_find, FindAssyPortraitBinding.class, FindAssyLandscapeBinding.class},
            {R.layout.activity_help, HelpToolbarBinding.class, null},
            {R.layout.activity_home, HomeBindingImpl.class, HomeBinding2.class},
            {R.layout.activity_menu, SettingsBinding.class, null},
            {R.layout.activity_passport, ToolbarViewPagerBinding.class, null},
            {R.layout.activity_sub_assy, CollapsingHeaderBinding.class, SubAssyItemBinding.class},
            {R.layout.activity_subject, AppBarListBinding.class, AppBarListBindingImpl.class},
            {R.layout.activity_subject_detail, SubjectDetailBindingImpl.class, SubjectDetailBinding2.class},
            {R.layout.activity_topic_detail, TopicFragmentBinding.class, TopicCardBinding2.class},
            {R.layout.activity_tutorial, PagerBinding.class, null},
            {R.layout.fragment_album_detail, IconBinding.class, null},
            {R.layout.fragment_dialog_completed, CardDescriptionBinding.class, null},
            {R.layout.fragment_dialog_completed_equipment, CompleteEquipmentBinding.class, null},
            {R.layout.fragment_dialog_review, RateDialogBinding.class, null},
            {R.layout.fragment_passport, FourImageBinding.class, FiveImageBinding.class},
            {R.layout.fragment_tutorial, ExplainLottieBinding.class, ExplainLottieBindingAlt.class},
            {R.layout.fragment_tutorial_check_in, PhotoOverlayBinding.class, null},
            {R.layout.item_assy_detail_photo, ItemAlmeRelPhotoBinding.class, null},
            {R.layout.item_assy_detail_photo_empty, CompleteBindingImpl.class, null},
            {R.layout.item_assy_detail_sub_assy, SubAssyItemBinding3.class, null},
            {R.layout.item_assy_detail_subject, SubjectItemBinding2.class, null},
            {R.layout.item_collection, EquipmentDetailBinding2.class, EquipmentCardBinding.class},
            {R.layout.item_collection_detail_assy, CollectionItemBinding2.class, null},
            {R.layout.item_collection_detail_description, TextOnlyBinding.class, null},
            {R.layout.item_find_assy, AssyCardBinding.class, null},
            {R.layout.item_photo, PhotoItemBinding.class, null},
            {R.layout.item_subject, SubjectItemBinding.class, null},
            {R.layout.item_topic, TopicCardBinding.class, TopicCardBindingAlt.class},
            {R.layout.view_assy_marker, ImageOnlyBinding.class, null},
            {R.layout.view_check_in, SplashImageBindingImpl.class, null},
            {R.layout.view_collection_detail_top, EquipmentItemBinding.class, null},
            {R.layout.view_coordinate, MapBinding.class, null},
            {R.layout.view_counter, CounterBinding.class, null},
            {R.layout.view_equpiment_home_graph, EquipmentGraphBinding2.class, null},
            {R.layout.view_find_map, FindMapBinding.class, null},
            {R.layout.view_heads_up_notification, DetailTextBinding.class, null},
            {R.layout.view_home_map, EquipmentGraphBinding.class, null},
            {R.layout.view_me_marker, MeMarkerBinding.class, null},
            {R.layout.view_popup_marker, MarkerBinding.class, null},
            {R.layout.view_topic, TopicItemBinding.class, null},
    };

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // Column 1 holds the default-configuration binding, which every row has.
        inflateAll(1);
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    public void everyTabletLayoutInflatesIntoItsBinding() {
        // Column 2 holds the tablet binding; rows with null there, such as activity_check_in, are
        // skipped.
        inflateAll(2);
    }

    private static void inflateAll(int column) {
        // One resumed activity serves as the context and inflater for every row.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Object[] row : LAYOUTS) {
            // A null expected class means that layout has no variant to check in this column.
            if (row[column] == null) {
                continue;
            }
            // The layout's entry name serves as the assertion message, so a failure names the
            // layout that broke.
            String name = activity.getResources().getResourceEntryName((int) row[0]);
            // The int cast unboxes the Integer stored in the Object row. The FrameLayout only
            // supplies layout params, since attachToRoot is false.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) row[0], new FrameLayout(activity), false);
            // The comparison is on the exact runtime class, so a subclass or a different variant's
            // binding fails.
            assertEquals(name, row[column], binding.getClass());
        }
    }
}
