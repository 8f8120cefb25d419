/*
 * Contract for starting a camera capture and then recording the captured photo.
 */
package app.photo;

import android.content.Intent;

import kotlin.Pair;

public interface PhotoCapture {
    Intent createCaptureIntent(String fileProvider);

    void savePhoto(int t, Pair<Double, Double> location);
}
