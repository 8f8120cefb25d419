/*
 * Bridges Glide's startup to SvgModule: each hook forwards to the single SvgModule made at
 * construction, so Glide's options, registered components and manifest parsing all come from it.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import app.dreamliner.core.image.GeneratedRequestManagerFactory;
import jp.melbenix.dreamlinerexplorer.svg.SvgModule;

/**
 * What Glide's annotation processor generates for the app's @GlideModule: Glide looks this class up by
 * name, applies SvgModule's options and components, and builds GlideRequests for Glide.with().
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final SvgModule appGlideModule;

    /**
     * The context is unused here; SvgModule receives it later in each hook.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new SvgModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded, so none is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it decides which RequestManager subclass Glide.with() hands
        // out.
        return new GeneratedRequestManagerFactory();
    }
}
