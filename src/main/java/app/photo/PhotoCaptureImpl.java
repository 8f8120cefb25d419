/*
 * Starts a camera capture into a fresh file and later records that photo. createCaptureIntent
 * reserves a uniquely named JPEG in a subfolder of public Pictures and keeps its path in
 * pendingPhotoPath. It returns an intent whose output extra is a FileProvider URI for that file.
 * savePhoto then inserts a Photo row for the path, asks the media scanner to index the file and
 * clears the path. A savePhoto call with no pending path does nothing.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import app.repository.PhotoRepository;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public final class PhotoCaptureImpl implements PhotoCapture {

    public final Context context;
    public final PhotoRepository photoRepository;
    /**
     * Null until createCaptureIntent succeeds and again after savePhoto; a second capture before
     * saving overwrites it, so the first file is not recorded.
     */
    public String pendingPhotoPath;

    @Override
    public void savePhoto(int t, Pair<Double, Double> location) {
        String str = this.pendingPhotoPath;
        if (str != null) {
            // Stamps the row at the current whole second (10:15:42.731 becomes 10:15:42), stores a
            // null coordinate when no location is given, and subscribes without handlers, so the
            // insert's outcome is not observed here.
            this.photoRepository.database.insert(new Photo(0, LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS), str, t, location != null ? new Coordinate(((Number) location.getFirst()).doubleValue(), ((Number) location.getSecond()).doubleValue()) : null)).subscribe();
            Context context = this.context;
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri fromFile = Uri.fromFile(new File(str));
            Intrinsics.checkNotNullExpressionValue(fromFile, "Uri.fromFile(this)");
            intent.setData(fromFile);
            context.sendBroadcast(intent);
            this.pendingPhotoPath = null;
        }
    }

    @Override
    public Intent createCaptureIntent(String authorities) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Returns null, before any file is created, when no installed app handles image
            // capture.
            if (!(intent.resolveActivity(this.context.getPackageManager()) != null)) {
                return null;
            }
            Object format = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance());
            StringBuilder sb = new StringBuilder();
            sb.append("IMG_");
            sb.append(format);
            sb.append('_');
            String prefix = sb.toString();
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            externalStoragePublicDirectory.mkdirs();
            File file = new File(externalStoragePublicDirectory, "787DreamlinerExplorer");
            file.mkdirs();
            // createTempFile inserts a unique part between the prefix and .jpg, so two captures in
            // the same second still get different files.
            File createTempFile = File.createTempFile(prefix, ".jpg", file);
            Intrinsics.checkNotNullExpressionValue(createTempFile, "picture");
            this.pendingPhotoPath = createTempFile.getAbsolutePath();
            Uri photoUri = FileProvider.getUriForFile(this.context, authorities, createTempFile);
            intent.putExtra("output", photoUri);
            return intent;
        } catch (IOException ex) {
            throw sneakyThrow(ex);
        }
    }

    public PhotoCaptureImpl(Context context2, PhotoRepository photoRepository2) {
        this.context = context2;
        this.photoRepository = photoRepository2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
