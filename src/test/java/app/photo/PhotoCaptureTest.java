/*
 * Builds a Room database and a PhotoRepository over the DAO from LocationDaoFactory, then drives
 * PhotoCaptureImpl. With a camera installed, the capture intent's output Uri uses the FileProvider
 * authority. savePhoto then stores a Photo for assy 7 with its coordinate and sends a broadcast
 * carrying the file's Uri. Without a camera, the intent is null and a later savePhoto broadcasts
 * nothing. setUp and tearDown open and close a database per test.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.jakewharton.threetenabp.AndroidThreeTen;

import java.io.File;
import java.util.List;

import app.di.db.DatabaseFactory;
import app.di.db.DbModule;
import app.di.db.LocationDaoFactory;
import app.repository.PhotoRepository;
import jp.melbenix.dreamlinerexplorer.db.room.Database;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import kotlin.Pair;
import localserver.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoCaptureTest {
    /**
     * Must equal the authority of the output Uri in the capture intent, as asserted below.
     */
    private static final String AUTHORITY = "jp.melbenix.dreamlinerexplorer.fileprovider";

    private final Context context = RuntimeEnvironment.getApplication();
    private Database db;
    private PhotoRepository photos;

    @Before
    public void setUp() {
        // ThreeTenABP must be initialised with a Context before its date-time types are used, so
        // this comes before the database.
        AndroidThreeTen.init(context);
        db = (Database) new DatabaseFactory(new DbModule(), () -> context).get();
        // PhotoRepository wraps the DAO that LocationDaoFactory returns, cast to the repository
        // type its constructor takes.
        photos = new PhotoRepository((app.assy.repository.PhotoRepository) new LocationDaoFactory(new DbModule(), () -> db).get());
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void capturedPhotoIsSavedWithItsAssyAndCoordinate() throws Exception {
        // The second test leaves this out and gets a null intent, so the installed camera is what
        // makes createCaptureIntent return one.
        AppRun.installCamera(RuntimeEnvironment.getApplication());
        PhotoCapture capture = new PhotoCaptureImpl(context, photos);

        Intent intent = capture.createCaptureIntent(AUTHORITY);
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AUTHORITY, output.getAuthority());
        // Saves under assy id 7 with coordinate (1.5, 2.5); the same id is used to read it back.
        capture.savePhoto(7, new Pair<>(1.5, 2.5));

        // A one-element array serves as a holder the lambda can write to.
        List<Photo>[] saved = new List[1];
        photos.getPhotos(7).observeForever(list -> saved[0] = list);
        // Polls for up to 10 seconds for a non-empty list, idling the main looper so LiveData
        // deliveries run.
        for (long end = System.currentTimeMillis() + 10000; (saved[0] == null || saved[0].isEmpty()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File file = new File(saved[0].get(0).getPath());
        assertTrue(file.exists());
        assertEquals("787DreamlinerExplorer", file.getParentFile().getName());
        // The intent's output Uri and the stored path name the same file.
        assertTrue(output.getPath().endsWith(file.getName()));
        assertEquals(new Coordinate(1.5, 2.5), saved[0].get(0).getCoordinate());
        // The first broadcast sent carries the saved file's Uri as its data.
        Intent scan = shadowOf((Application) context).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    @Test
    public void withoutACameraAppNothingIsPendingOrSaved() throws Exception {
        PhotoCapture capture = new PhotoCaptureImpl(context, photos);
        assertNull(capture.createCaptureIntent(AUTHORITY));
        // With no intent created and a null coordinate, savePhoto must neither save nor broadcast.
        capture.savePhoto(7, null);
        assertTrue(shadowOf((Application) context).getBroadcastIntents().isEmpty());
    }
}
