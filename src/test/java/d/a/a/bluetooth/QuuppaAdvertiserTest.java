/*
 * The first test checks the manufacturer data that app.bluetooth.QuuppaAdvertiser builds from a
 * tag id, an advertise mode and a power level. The other two tests check the Rx wrapper in this
 * package, fed by FirebaseRemoteSettings, against Robolectric's Bluetooth adapter. One shows that
 * the remote defaults set the mode and power and that the advertised bytes match. The other shows
 * that start() refuses an empty tag before a disabled adapter, without sending an advertisement or
 * leaking errors to RxJava's global handler.
 */
package d.a.a.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.QuuppaAdvertiser.AdvertiseMode;
import app.bluetooth.QuuppaAdvertiser.TagID;
import app.bluetooth.QuuppaAdvertiser.TxPowerLevel;
import d.a.a.config.FirebaseRemoteSettings;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuuppaAdvertiserTest {
    /**
     * The key under which the last advertisement's manufacturer data is looked up.
     */
    private static final int COMPANY_ID = 0xc7;
    /**
     * A fixed 14-byte tail that every expected packet ends with.
     */
    private static final byte[] DIRECTION_FINDING_FIELD = bytes(0x67, 0xf7, 0xdb, 0x34, 0xc4, 0x03, 0x8e, 0x5c, 0x0b, 0xaa, 0x97, 0x30, 0x56, 0xe6);

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's adapter; its shadow switches it on and off and records what was advertised.
     */
    private final BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    private final List<Throwable> undeliverable = new ArrayList<>();

    @Before
    public void setUp() {
        shadowOf(adapter).setEnabled(true);
        // Errors RxJava cannot deliver go here; the last test requires none.
        RxJavaPlugins.setErrorHandler(undeliverable::add);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Casts each int to a byte, so values above 0x7f such as 0xf7 can be written as plain hex.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * Builds the expected 24-byte packet: 0x01, 0x21, the header byte, the six tag bytes 01 23 45
     * 67 89 ab and the CRC byte, then the fixed field from offset 10.
     */
    private static byte[] packet(int header, int crc) {
        byte[] head = bytes(0x01, 0x21, header, 0x01, 0x23, 0x45, 0x67, 0x89, 0xab, crc);
        byte[] packet = new byte[24];
        System.arraycopy(head, 0, packet, 0, 10);
        System.arraycopy(DIRECTION_FINDING_FIELD, 0, packet, 10, 14);
        return packet;
    }

    @Test
    public void packetCarriesTagIdPowerModeAndChecksum() {
        // Only buildManufacturerData is called here; the second constructor argument is left
        // empty.
        app.bluetooth.QuuppaAdvertiser quuppa = new app.bluetooth.QuuppaAdvertiser(context, "");
        // header 0x10 (tag id) | 0x0c (high power) | 0x02 (low latency); CRC-8 (0x97) over bytes 1..8
        assertArrayEquals(packet(0x1e, 0xb7), quuppa.buildManufacturerData(
                new TagID("0123456789ab", false), AdvertiseMode.ADVERTISE_MODE_LOW_LATENCY, TxPowerLevel.ADVERTISE_TX_POWER_HIGH));
    }

    @Test
    public void remoteSettingsDefaultsReachTheBroadcast() {
        QuuppaAdvertiser advertiser = new QuuppaAdvertiser(context, new FirebaseRemoteSettings());
        // Eleven digits, yet the expected packet carries the same six tag bytes as the
        // twelve-digit id in the first test.
        advertiser.setTagId("123456789ab");
        TestObserver<Void> started = advertiser.start().test();
        // Runs work posted to the main looper before completion is checked.
        shadowOf(Looper.getMainLooper()).idle();
        started.assertComplete();

        // The mode and power come from the FirebaseRemoteSettings defaults.
        assertEquals(AdvertiseMode.ADVERTISE_MODE_BALANCED, advertiser.quuppa.advertiseMode);
        assertEquals(TxPowerLevel.ADVERTISE_TX_POWER_MEDIUM, advertiser.quuppa.txPowerLevel);
        // header 0x10 | 0x08 (medium power from the remote default) | 0x01 (balanced data mode)
        byte[] sent = shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData()
                .getManufacturerSpecificData().get(COMPANY_ID);
        assertArrayEquals(packet(0x19, 0x92), sent);
    }

    @Test
    public void startRefusesAnUnregisteredTagOrADisabledAdapterWithOneError() {
        QuuppaAdvertiser advertiser = new QuuppaAdvertiser(context, new FirebaseRemoteSettings());
        advertiser.setTagId("");
        advertiser.start().test().assertError(UnregisteredTagException.class);
        // No advertisement was requested, because the empty tag is refused before advertising
        // starts.
        assertEquals(0, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());

        shadowOf(adapter).setEnabled(false);
        // With the adapter off and the tag still empty, the tag error wins, so the tag is checked
        // first.
        advertiser.start().test().assertError(UnregisteredTagException.class);
        advertiser.setTagId("123456789ab");
        // The disabled adapter is reported only once a tag is set.
        advertiser.start().test().assertError(BluetoothDisabledException.class);
        // Each refusal reached its own subscriber, and none fell through to the global handler.
        assertTrue(undeliverable.toString(), undeliverable.isEmpty());
    }
}
