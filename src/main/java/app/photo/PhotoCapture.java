package app.photo;

import android.content.Intent;

import n.e;

/**
 * Contract: createCaptureIntent prepares a target file, savePhoto records it after capture.
 */
public interface PhotoCapture {
    Intent createCaptureIntent(String fileProvider);

    void savePhoto(int t, e<Double, Double> location);
}
