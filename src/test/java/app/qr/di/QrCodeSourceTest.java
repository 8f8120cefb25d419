/*
 * Builds QrCodeSourceImpl through QrModule, QrOptionsFactory and the factory, using an AuthConfig
 * whose Cognito provider returns a supplied identity id. The first test renders the QR bitmap and
 * decodes it back with ZXing to the identity string. The second makes the identity lookup throw.
 * It then joins the source to BitmapLiveData as the tutorial does and requires that no error
 * reaches RxJava's global handler. The RxJava hooks are reset in a finally block, since they are
 * global.
 */
package app.qr.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.auth.AuthConfig;
import app.tutorial.BitmapLiveData;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import okhttp3.Interceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeSourceTest {
    /**
     * The text the decoded QR code must match.
     */
    private static final String IDENTITY = "ap-northeast-1:0f8e7d6c-0000-4000-8000-123456789abc";

    private static final AuthConfig AUTH = auth(() -> IDENTITY);

    /** Cognito as the app's AuthConfig hands it out, with the identity id that identityId gives. */
    private static AuthConfig auth(Supplier<String> identityId) {
        return new AuthConfig() {
            @Override
            public Interceptor getInterceptor() {
                return null;
            }

            @Override
            public CognitoCredentialsProvider getProvider() {
                return new CognitoCredentialsProvider("ap-northeast-1:pool", Regions.AP_NORTHEAST_1) {
                    @Override
                    public String getIdentityId() {
                        return identityId.get();
                    }
                };
            }
        };
    }

    @Test
    public void qrBitmapDecodesToTheIdentityId() throws Exception {
        QrModule module = new QrModule();
        QrOptionsFactory options = new QrOptionsFactory(module);
        Bitmap bitmap = new QrCodeSourceImplFactory(module, options, () -> AUTH).get().getQrCode().blockingGet();

        assertEquals(256, bitmap.getWidth());
        // getPixels copies ARGB ints row by row with a stride equal to the width. ZXing converts
        // them to luminance, binarizes them and decodes the QR text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(IDENTITY, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void anIdentityThatCannotBeFetchedLeavesTheTutorialRunning() {
        // The identity lookup fails as it would with no network.
        AuthConfig offline = auth(() -> {
            throw new RuntimeException("no network");
        });
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber go into crashes instead of being thrown;
        // the test requires there be none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Io work runs on the calling thread, so any failure happens before the assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            QrModule module = new QrModule();
            // as the tutorial's QrViewModel joins them
            new BitmapLiveData(new QrCodeSourceImplFactory(module, new QrOptionsFactory(module), () -> offline).get()
                    .getQrCode().toObservable()).observeForever(bitmap -> { });
            // observeForever makes the LiveData active without a lifecycle; the no-op observer
            // only needs to exist.
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // The plugin hooks are JVM-wide; resetting keeps them from reaching other tests.
            RxJavaPlugins.reset();
        }
    }
}
