/*
 * Checks that the collection screen's header counter shows acquired assies out of all stored
 * assies. The test seeds two equipments with five assies, one of them acquired, through the Room
 * factories. It then builds CollectionViewModel over those stores and an API client pointed at a
 * local address, and binds it to the inflated activity_collection layout. A plain resumed
 * AppCompatActivity supplies both the context and the lifecycle owner. The loop polls until the
 * acquired count shows, then asserts 1 and the formatted total.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.threetenabp.AndroidThreeTen;

import java.util.Arrays;
import java.util.Collections;

import app.collection.CollectionViewModel;
import app.di.db.DatabaseFactory;
import app.di.db.DbModule;
import app.di.db.FavoriteDaoFactory;
import app.di.db.RouteDaoFactory;
import app.repository.CheckInRepository;
import app.repository.EquipmentRepository;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.api.Api;
import jp.melbenix.dreamlinerexplorer.db.room.Database;
import jp.melbenix.dreamlinerexplorer.model.api.Assy;
import jp.melbenix.dreamlinerexplorer.model.api.Equipment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

/** The collection screen's binding, with its view model over Room, shows the equipment rows' counts. */
@RunWith(RobolectricTestRunner.class)
public class CollectionBindingTest {

    @Test
    public void counterShowsAcquiredOfAllAssies() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Context context = activity.getApplicationContext();
        // AndroidThreeTen must be initialised before any date-time code runs in Robolectric.
        AndroidThreeTen.init(context);
        Database db = (Database) new DatabaseFactory(new DbModule(), () -> context).get();
        app.assy.repository.EquipmentRepository store = (app.assy.repository.EquipmentRepository) new RouteDaoFactory(new DbModule(), () -> db).get();
        store.insertAll(Arrays.asList(equipment(1, assy(1), assy(2), assy(3)), equipment(2, assy(4), assy(5)))).blockingAwait();
        // Equipment 1 holds assies 1 to 3 and equipment 2 holds 4 and 5. Acquiring assy 4 gives 1
        // of 5.
        store.acquireAssy(4).blockingAwait();
        app.assy.repository.CheckInRepository checkIns = (app.assy.repository.CheckInRepository) new FavoriteDaoFactory(new DbModule(), () -> db).get();
        CollectionViewModel viewModel = new CollectionViewModel(new EquipmentRepository(store, new Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(Api.class)), new CheckInRepository(checkIns));

        // The FrameLayout is passed only as the parent for layout params; with attachToRoot false
        // the view is not added to it.
        CollectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_collection, new FrameLayout(activity), false);
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        long end = System.currentTimeMillis() + 10000;
        // contentEquals compares the CharSequence from getText directly. Each pass sleeps, drains
        // the main looper and flushes bindings, for up to ten seconds.
        while (!"1".contentEquals(binding.header.secondaryText.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            binding.executePendingBindings();
        }
        assertEquals("1", binding.header.secondaryText.getText().toString());
        // The total is counter_max formatted with 5, the count of all seeded assies.
        assertEquals(activity.getString(R.string.counter_max, 5), binding.header.primaryText.getText().toString());
        db.close();
    }

    /**
     * Every equipment shares the same text fields; only the id and its assies differ.
     */
    private static Equipment equipment(int id, Assy... assies) {
        return new Equipment(id, "eq" + id, "note", "icon", "eqSvg", "baseSvg", null, Arrays.asList(assies));
    }

    private static Assy assy(int id) {
        // The two doubles scale with the id so that each assy differs; assy(4), for example, gets
        // 6.0 and 10.0.
        return new Assy(id, "assy" + id, null, "note", "img", "colImg", 1, null, id * 1.5, id * 2.5, null, Collections.emptyList());
    }
}
