/*
 * Drives the album flow end to end under Robolectric, from capture through display to deletion.
 * The camera menu of AlbumActivity starts an image-capture intent for a result; the test writes a
 * small JPEG to the output URI it carries and returns RESULT_OK. It then waits until the photo
 * list holds one item and taps it. The intent that tap starts opens AlbumDetailActivity, whose
 * trash menu and positive dialog button delete the photo, after which the detail finishes and the
 * album list drops to zero. The await helper idles the main looper while polling, so work posted
 * to the main thread runs between checks.
 */
package app.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.album.AlbumActivity;
import jp.melbenix.dreamlinerexplorer.view.albumdetail.AlbumDetailActivity;
import localserver.AppRun;
import localserver.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The album's camera menu stores the captured photo, the album shows it, and the album detail deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPhotoTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test of the class, so LocalServers is set up before any activity is
        // built.
        LocalServers.get();
    }

    /** FileProvider keeps each authority's roots in a static cache, which outlives each test's storage folder. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The private static field is reached by reflection; clearing its map makes FileProvider
        // build its roots again from the current test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds, sleeping 20 ms and idling the main looper each round; if the
        // condition still fails at the deadline, the final assertTrue fails the test.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aCapturedPhotoShowsInTheAlbumAndDeletingItEmptiesTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.installCamera(app);
        // The camera and the granted permissions are set up before the album activity is built.
        shadowOf(app).grantPermissions(Permissions.PERMISSIONS);

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                new Intent(app, AlbumActivity.class).putExtra("assy_id", 101)).setup().get();
        ((Toolbar) album.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.camera, 0);
        // The capture is only recorded as started, not run; the test takes the intent back to play
        // the camera's part itself.
        ShadowActivity.IntentForResult capture = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output URI belongs to the app's FileProvider authority, so writing an 8 by 8 JPEG at
        // quality 80 through the content resolver puts a real file where the album expects the
        // photo.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getString(R.string.file_provider_authority), output.getAuthority());
        try (OutputStream os = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        // RESULT_OK with an empty data intent matches a camera that wrote only to EXTRA_OUTPUT.
        shadowOf(album).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        RecyclerView photos = album.findViewById(R.id.photo_list);
        // Waits first for the adapter to hold the photo, then for a bound view holder, which
        // exists only after the list is laid out.
        await(() -> photos.getAdapter().getItemCount() == 1);
        await(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(album).getNextStartedActivity();

        // The intent the tap started is replayed into a fresh detail activity, since Robolectric
        // does not launch it.
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, open).setup().get();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getCount() == 1);
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.trash, 0);
        // Idling lets the confirmation dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting finishes the detail; the album, still alive and observing, then shows an empty
        // list.
        await(detail::isFinishing);
        await(() -> photos.getAdapter().getItemCount() == 0);
    }
}
