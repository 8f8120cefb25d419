package localserver;

import java.io.IOException;

/**
 * Starts the local replacements of the outside servers once per JVM and points the app's settings
 * (system properties read where the code holds its placeholder endpoints) at them.
 */
public final class LocalServers {
    private static LocalServers instance;

    public final ContentApiServer contentApi;

    private LocalServers() throws IOException {
        contentApi = ContentApiServer.start();
        System.setProperty("content.api.base.url", contentApi.baseUrl());
    }

    public static synchronized LocalServers get() throws IOException {
        if (instance == null) instance = new LocalServers();
        return instance;
    }

    /** The venue's check-in station: publishes today's check-in to this install's shadow. */
    public void checkIn() {
        throw new IllegalStateException("the venue tool is not wired yet");
    }

    /** The venue's positioning engine: publishes a position for this install's identity. */
    public void position(double x, double y) {
        throw new IllegalStateException("the venue tool is not wired yet");
    }
}
