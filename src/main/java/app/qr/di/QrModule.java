package app.qr.di;

/**
 * Holds no state; the factories keep a reference but never read it.
 */
public final class QrModule {
}
