/*
 * Both tests use a real CognitoAuthProvider and the IoT factories, backed by one Room database per
 * test. The check-in test waits for the delta connection and for the broker to show a subscriber.
 * It then sends one check-in for an old date and one for today. Only today's may come through as
 * SUCCESS, be stored with the identity's tag id and be reported into the thing shadow, after which
 * the delta topic must lose its subscriber. The position test keeps publishing (3, 4) until the
 * repository emits a SUCCESS with those values. tearDown resets RxJava hooks and closes the
 * database.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.jakewharton.threetenabp.AndroidThreeTen;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import app.auth.AuthConfig;
import app.auth.CognitoAuthProvider;
import app.di.db.DatabaseFactory;
import app.di.db.DbModule;
import app.di.db.FavoriteDaoFactory;
import app.iot.ShadowCheckInService;
import app.iot.di.IotModule;
import app.iot.di.QuuppaClientFactory;
import app.iot.di.QuuppaRepositoryFactory;
import app.iot.di.QuuppaResponseAdapterProvider;
import app.iot.di.ShadowDeltaAdapterProvider;
import app.iot.di.ShadowDeltaClientFactory;
import app.iot.di.ShadowRestClientFactory;
import app.iot.di.ShadowRestRequestAdapterProvider;
import app.iot.di.ShadowRestResponseAdapterProvider;
import app.pref.AppPreferences;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.regions.Regions;
import io.reactivex.plugins.RxJavaPlugins;
import jp.melbenix.dreamlinerexplorer.db.room.Database;
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;
import localserver.LocalServers;
import localserver.MqttBroker;
import localserver.VenueTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The check-in chain and the position feed against the local Cognito, MQTT broker and shadow, as the app's factories join it. */
@RunWith(RobolectricTestRunner.class)
public class IotCheckInSourceTest {
    private Database db;
    private AuthConfig auth;

    @Before
    public void setUp() throws Exception {
        // The local servers start before the Cognito provider is built.
        LocalServers.get();
        Context context = RuntimeEnvironment.getApplication();
        // ThreeTenABP is initialised before date-time types are used.
        AndroidThreeTen.init(context);
        db = (Database) new DatabaseFactory(new DbModule(), () -> context).get();
        auth = new CognitoAuthProvider(context, "pool", Regions.AP_NORTHEAST_1, new AppPreferences(context));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        db.close();
    }

    /** Observes until a value matches, running the main looper for posted values. */
    static <T> T await(LiveData<T> live, Predicate<T> until) throws InterruptedException {
        AtomicReference<T> last = new AtomicReference<>();
        live.observeForever(last::set);
        long end = System.currentTimeMillis() + 15000;
        while (last.get() == null || !until.test(last.get())) {
            if (System.currentTimeMillis() > end) fail("no matching value; last " + last.get());
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return last.get();
    }

    @Test
    public void todaysDeltaIsStoredAndReportedAndAnotherDaysIsIgnored() throws Exception {
        IotModule module = new IotModule();
        // The check-in service is assembled from the shadow delta client and the shadow REST
        // client, each with its own adapters, all sharing one auth.
        ShadowCheckInService iot = new app.iot.di.CheckInRepositoryFactory(module, () -> auth,
                new ShadowDeltaClientFactory(module, () -> auth, new ShadowDeltaAdapterProvider(module)),
                new ShadowRestClientFactory(module, () -> auth, new ShadowRestResponseAdapterProvider(module),
                        new ShadowRestRequestAdapterProvider(module))).get();
        CheckInRepository checkIns = new CheckInRepository((app.assy.repository.CheckInRepository)
                new FavoriteDaoFactory(new DbModule(), () -> db).get());
        IotCheckInSource source = new IotCheckInSource(iot, checkIns);
        // The identity id names the thing; the topic, the tag id and the shadow URL below are
        // built from it.
        String id = auth.getProvider().getIdentityId();
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected, and the test ends by requiring none.
        RxJavaPlugins.setErrorHandler(crashes::add);

        // checkIn is observed for the whole test so it stays active; await reads it later.
        source.checkIn.observeForever(r -> { });
        await(source.connected, Boolean::booleanValue);
        MqttBroker.awaitSubscriber("$aws/things/" + id + "/shadow/update/delta", 30000);   // subscribed after Connected
        // The 20200101 check-in goes first, so the date assertion below shows that today's
        // check-in produced the result.
        VenueTool.checkIn(id, "20200101");
        VenueTool.checkIn(id, VenueTool.today());

        // Waits for the first value that is no longer REQUESTING.
        Resource<CheckIn> result = await(source.checkIn, r -> r.status != Resource.Status.REQUESTING);
        assertEquals(Resource.Status.SUCCESS, result.status);
        assertEquals(VenueTool.today(), result.response.getCheckInDate());
        // Any stored value passes the wait; the check is on its tag id.
        CheckInEntity stored = await(checkIns.latestCheckIn, e -> true);
        assertEquals(VenueTool.tagId(id), stored.getQuuppaTagId());
        // Reads the thing's shadow document with a plain GET on the endpoint taken from the
        // iot.data.endpoint property.
        String shadow = new String(new URL(System.getProperty("iot.data.endpoint") + "/things/" + id + "/shadow")
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The expected date comes from CheckInReport.now() in the test, so it matches only if both
        // fall on the same day.
        assertEquals(true, shadow.contains("\"checkInCompleteDate\":\"" + CheckInReport.Companion.now().getCheckInCompleteDate() + "\""));

        // with the check-in in, the delta connection is let go: nothing listens on the topic any more
        long end = System.currentTimeMillis() + 15000;
        // A null property means the broker has no subscriber left on the delta topic.
        while (System.getProperty("mqtt.subscriber.$aws/things/" + id + "/shadow/update/delta") != null) {
            if (System.currentTimeMillis() > end) fail("the delta topic is still subscribed after the check-in");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(crashes.toString(), 0, crashes.size());
    }

    @Test
    public void positionMessageReachesPositionIotRepository() throws Exception {
        IotModule module = new IotModule();
        PositionIotRepository positions = new PositionIotRepository(new QuuppaRepositoryFactory(module, () -> auth,
                new QuuppaClientFactory(module, () -> auth, new QuuppaResponseAdapterProvider(module))).get());
        String id = auth.getProvider().getIdentityId();

        // Both LiveData values get observers so they stay active; the status is awaited and the
        // position polled.
        positions.iotStatusLiveData.observeForever(s -> { });
        positions.position.observeForever(r -> { });
        await(positions.iotStatusLiveData, s -> s == AWSIotMqttClientStatus.Connected);
        // the position topic's subscription is acknowledged after Connected: publish until one arrives
        long end = System.currentTimeMillis() + 15000;
        while (positions.position.getValue() == null || positions.position.getValue().status != Resource.Status.SUCCESS) {
            if (System.currentTimeMillis() > end) fail("no position arrived");
            // Publishes (3, 4) for this identity every half second until a SUCCESS arrives.
            VenueTool.position(id, 3, 4);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Resource<QuuppaResponse> result = positions.position.getValue();
        // The id is the tag id derived from the identity, and x and y must equal the published
        // values exactly.
        assertEquals(VenueTool.tagId(id), result.response.getId());
        assertEquals(3f, result.response.getSmoothedPosition().getX(), 0f);
        assertEquals(4f, result.response.getSmoothedPosition().getY(), 0f);
    }
}
