package localserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The README's start command: runs the app under Robolectric as a phone would, from the Application and
 * the manifest's launcher activity, against the local servers (LocalServers), then follows the steps
 * given in -Dsteps (comma-separated): tap:ID_NAME_OR_TEXT[#N], touch:ID_NAME_OR_TEXT, menu:ID_NAME, nav,
 * back, swipe, wait:SECONDS, locale:TAG, checkin, position:X;Y. After each step it prints the current activity
 * and its visible texts and writes target/screens/NN.png. Activities started together open in the order they
 * were started. Intents that leave the app are printed; the camera's capture intent is answered
 * with a small JPEG written to its output URI. Runtime permission requests are answered as the user would:
 * granted, or denied for good when run with -Dpermission=deny. Bluetooth is on, with the app's Bluetooth
 * permissions granted (-Dbluetooth=off: off). Endpoint settings given on the command line win over the
 * local servers'.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int screen;
    private PermissionsRequest answered;
    private static final Map<String, String> given = new HashMap<>();

    @BeforeClass
    public static void servers() throws Exception {
        for (String name : new String[] {"content.api.base.url", "cognito.endpoint", "iot.data.endpoint", "iot.mqtt.endpoint"}) {
            if (System.getProperty(name) != null) given.put(name, System.getProperty(name));
        }
        local();
    }

    /** The local servers, with the settings given on the command line in force over theirs. */
    private static LocalServers local() throws Exception {
        LocalServers servers = LocalServers.get();
        System.getProperties().putAll(given);
        return servers;
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames come as the clock moves (settle moves it with real time), not as soon as asked: an
        // endless animation (the completed collection's Lottie) asks for a frame after each frame.
        ShadowChoreographer.setPaused(true);
        installCamera(app);
        shadowOf(((BluetoothManager) app.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(!"off".equals(System.getProperty("bluetooth")));
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH_ADVERTISE");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle(2);
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            switch (step.contains(":") ? step.substring(0, step.indexOf(':')) : step) {
                case "tap": tap(arg); settle(1); break;
                case "touch": touch(arg); settle(1); break;
                case "menu": shadowOf(top()).clickMenuItem(id(arg)); settle(1); break;
                case "nav": navigate(); settle(1); break;
                case "back": top().onBackPressed(); settle(1); break;
                case "swipe": swipe(); settle(1); break;
                case "wait": settle(Double.parseDouble(arg)); break;
                case "locale": locale(arg); settle(2); break;
                case "checkin": local().checkIn(); settle(3); break;
                case "position": {
                    String[] xy = arg.split(";");
                    local().position(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
                    settle(2);
                    break;
                }
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            show(step);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        // One that finished as it started this one is gone, as on a phone: never restarted.
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) stack.pop().destroy();
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper and real time for a while, starting what the app starts and closing what it finishes. */
    private void settle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (!stack.isEmpty()) {
            Activity current = top();
            // Robolectric hands out the last started first: opened in the order they were started.
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.push(next);
            if (!started.isEmpty()) {
                for (Intent next : started) handle(current, next);
                continue;
            }
            PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            if (request != null && request != answered) {
                answer(current, request);
                continue;
            }
            if (current.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                continue;
            }
            break;
        }
    }

    /** A camera app answers the capture intent; photos go to the public Pictures folder of the external storage. */
    public static void installCamera(Application app) {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private void answer(Activity current, PermissionsRequest request) {
        answered = request;
        boolean grant = !"deny".equals(System.getProperty("permission"));
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        System.out.println("permission " + Arrays.toString(request.requestedPermissions) + (grant ? " granted" : " denied for good"));
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void handle(Activity current, Intent next) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
            Uri out = next.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF4080C0);
            try (OutputStream os = app.getContentResolver().openOutputStream(out)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            System.out.println("camera: wrote a JPEG to " + out);
            shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent());
            return;
        }
        ComponentName target = next.getComponent();
        if (target == null) {
            List<android.content.pm.ResolveInfo> own = app.getPackageManager().queryIntentActivities(next, 0);
            for (android.content.pm.ResolveInfo info : own) {
                if (info.activityInfo.packageName.equals(app.getPackageName())) {
                    target = new ComponentName(app, info.activityInfo.name);
                }
            }
        }
        if (target == null || !target.getPackageName().equals(app.getPackageName())) {
            System.out.println("leaves the app: " + next + (next.getData() != null ? " " + next.getData() : ""));
            return;
        }
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        }
        open(next.setComponent(target));
    }

    private int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /** TARGET#N: the N-th match, the showing dialog's first. */
    private void tap(String target) {
        View view = find(target);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private View find(String target) {
        boolean nth = target.matches(".*#\\d+");
        int n = nth ? Integer.parseInt(target.substring(target.lastIndexOf('#') + 1)) : 0;
        String name = nth ? target.substring(0, target.lastIndexOf('#')) : target;
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, view -> (view.getId() != View.NO_ID && name.equals(resourceName(view.getId())))
                    || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))
                    || (view.getContentDescription() != null && name.contentEquals(view.getContentDescription())), found);
        }
        if (found.size() <= n) throw new IllegalArgumentException("nothing to tap: " + target);
        return found.get(n);
    }

    /** A finger's touch at the centre of the view, reaching whatever lies on top there (a coach mark). */
    private void touch(String target) {
        View view = find(target);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The showing toolbar's navigation button. */
    private void navigate() {
        List<View> buttons = new ArrayList<>();
        collect(top().getWindow().getDecorView(), view -> view instanceof ImageButton && view.getParent() instanceof Toolbar
                && ((ImageButton) view).getDrawable() == ((Toolbar) view.getParent()).getNavigationIcon(), buttons);
        if (buttons.isEmpty()) throw new IllegalArgumentException("no navigation button");
        buttons.get(0).performClick();
    }

    /** The showing pager moves to its next page, settled in full view. */
    private void swipe() {
        List<View> pagers = new ArrayList<>();
        collect(top().getWindow().getDecorView(), ViewPager.class::isInstance, pagers);
        if (pagers.isEmpty()) throw new IllegalArgumentException("no pager");
        ViewPager pager = (ViewPager) pagers.get(0);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
    }

    /** The visible views that match, depth first. */
    private void collect(View view, Predicate<View> match, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, out);
        }
    }

    /** The phone's language changes in its settings: the configuration changes and the Application hears it. */
    private void locale(String tag) {
        RuntimeEnvironment.setQualifiers("+" + tag);
        Configuration config = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        RuntimeEnvironment.getApplication().onConfigurationChanged(config);
        stack.peek().configurationChange(config);
    }

    private String resourceName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The showing dialog first, then the activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private void texts(View root, List<String> out) {
        List<View> shown = new ArrayList<>();
        collect(root, view -> view instanceof TextView && ((TextView) view).getText().length() > 0, shown);
        for (View view : shown) out.add(((TextView) view).getText().toString());
    }

    private void show(String step) throws Exception {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) texts(root, texts);
        System.out.println("[" + step + "] " + (stack.isEmpty() ? "(no activity)" : top().getClass().getSimpleName()) + " " + texts);
        if (stack.isEmpty()) return;
        View decor = top().getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d.png", screen++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + png);
    }
}
