/*
 * Empty module object that PhotoCaptureFactory checks for null.
 */
package app.di.photo;

public final class PhotoModule {}
