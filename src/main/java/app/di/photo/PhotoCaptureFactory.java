/*
 * Builds a new PhotoCaptureImpl from an injected Context and PhotoRepository on every get(). That
 * object keeps the pending photo's path between its capture and save calls, so callers must use
 * the same instance for both. Both providers are queried before any check. The module, the Context
 * and the repository are then checked in that order, and each null fails with
 * NullPointerException.
 */
package app.di.photo;

import android.content.Context;

import app.photo.PhotoCaptureImpl;
import app.repository.PhotoRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class PhotoCaptureFactory implements Provider {
    public final PhotoModule module;
    public final Provider<Context> contextProvider;
    public final Provider<PhotoRepository> photoRepositoryProvider;

    @Override
    public Object get() {
        PhotoModule photoModule = this.module;
        Context context = (Context) this.contextProvider.get();
        PhotoRepository photoRepository = (PhotoRepository) this.photoRepositoryProvider.get();
        Objects.requireNonNull(photoModule);
        if (context != null) {
            if (photoRepository != null) {
                return new PhotoCaptureImpl(context, photoRepository);
            }
            Objects.requireNonNull(photoRepository, "photoRepository");
            throw null;
        }
        Objects.requireNonNull(context, "context");
        throw null;
    }

    public PhotoCaptureFactory(PhotoModule photoModule, Provider<Context> provider, Provider<PhotoRepository> provider2) {
        this.module = photoModule;
        this.contextProvider = provider;
        this.photoRepositoryProvider = provider2;
    }
}
