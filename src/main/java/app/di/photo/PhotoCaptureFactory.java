package app.di.photo;

import android.content.Context;

import app.photo.PhotoCaptureImpl;
import app.repository.PhotoRepository;

import java.util.Objects;

import app.util.arrays.g_2;

/**
 * Each get() returns a new PhotoCaptureImpl, so pending capture paths are never shared between
 * instances.
 */
public final class PhotoCaptureFactory implements m.a.a {
    public final PhotoModule module;
    public final m.a.a<Context> contextProvider;
    public final m.a.a<PhotoRepository> photoRepositoryProvider;

    @Override
    public Object get() {
        PhotoModule photoModule = this.module;
        Context context = (Context) this.contextProvider.get();
        PhotoRepository photoRepository = (PhotoRepository) this.photoRepositoryProvider.get();
        Objects.requireNonNull(photoModule);
        // A null context or repository always ends in a throw.
        if (context != null) {
            if (photoRepository != null) {
                return new PhotoCaptureImpl(context, photoRepository);
            }
            g_2.e("photoRepository");
            throw null;
        }
        g_2.e("context");
        throw null;
    }

    public PhotoCaptureFactory(PhotoModule photoModule, m.a.a<Context> provider, m.a.a<PhotoRepository> provider2) {
        this.module = photoModule;
        this.contextProvider = provider;
        this.photoRepositoryProvider = provider2;
    }
}
