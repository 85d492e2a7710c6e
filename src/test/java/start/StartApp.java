package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import backend.BackendStandIn;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the program under Robolectric, its host here (`mvn -B test -Pstart`, see the README).
 * Before the app is created it runs the backend stand-in on a loopback port and points the app's base URL
 * (system property aasf.api.baseUrl) at it; Robolectric then creates the app's own Application, and this
 * launches the launcher activity (or -Dstart.activity=CLASS), follows the activities it starts, prints the
 * texts the screen shows and writes a PNG screenshot (-Dstart.screenshot, default target/start/screen.png).
 * The clock is the real one: the app's own date checks decide what it shows. Not a test: surefire runs it
 * only in the start profile.
 */
@RunWith(StartApp.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AASmartfuelApplication.class)
public class StartApp {

    /** Starts the stand-ins before Robolectric creates the Application; job tests run on it too. */
    public static class Host extends RobolectricTestRunner {
        static BackendStandIn standIn;
        static String surveyBaseUrl;
        static String locationBaseUrl;

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Host::config).build());
        }

        static Config config() {
            if (standIn == null) {
                try {
                    standIn = new BackendStandIn(line -> System.out.println("[stand-in] " + line))
                            .start(Integer.getInteger("start.port", 0));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                standIn.store.seed();
                System.setProperty("aasf.api.baseUrl", standIn.baseUrl());
                System.out.println("[start] backend stand-in at " + standIn.baseUrl());
                try {
                    String survey = new standin.survey.SurveyServer().start(0).baseUrl();
                    System.setProperty("eltetix.sdk.baseUrl", survey);
                    String location = new standin.location.LocationSdkServer().start(0).baseUrl();
                    System.setProperty("location.sdk.globalConfigUrl", location);
                    surveyBaseUrl = survey;
                    locationBaseUrl = location;
                    System.out.println("[start] survey SDK stand-in at " + survey + ", location SDK stand-in at " + location);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return new Config.Builder().build();
        }

        /** As a device does at a process's start: the manifest's content providers (Firebase, androidx.startup) run before the Application's onCreate. */
        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            // other tests in the same JVM start and clear their own servers' addresses: point the app at these again
            System.setProperty("aasf.api.baseUrl", standIn.baseUrl());
            System.setProperty("eltetix.sdk.baseUrl", surveyBaseUrl);
            System.setProperty("location.sdk.globalConfigUrl", locationBaseUrl);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        int seconds = Integer.getInteger("start.seconds", 5);
        Activity shown = null;
        List<View> closed = new ArrayList<>();
        for (int hop = 0; intent != null && hop < 10; hop++) {
            System.out.println("[start] launching " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            settle(seconds);
            intent = shadowOf(shown).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent != null && shown.isFinishing() && shown.getWindow().peekDecorView() != null) {
                closed.add(shown.getWindow().peekDecorView());  // a finished activity's window is gone from the screen
            }
        }
        System.out.println("[start] on screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        List<View> windows = windows();
        windows.removeAll(closed);
        for (View root : windows) {
            System.out.println("[screen] window " + root.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
            printTexts(root, "  ");
        }
        File png = new File(System.getProperty("start.screenshot", "target/start/screen.png"));
        screenshot(app, windows, png);
        System.out.println("[start] screenshot " + png.getAbsolutePath());
    }

    /** Lets the main looper run for the given seconds of app time, with real time for the stand-in's replies. */
    static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root views of every window on screen (the activity, then dialogs and sheets above it). */
    static List<View> windows() throws Exception {
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = new ArrayList<>();
        for (View view : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            if (view.getVisibility() == View.VISIBLE) {
                roots.add(view);
            }
        }
        // the window manager stacks by window type: the activity's window under its dialogs and sheets
        roots.sort(java.util.Comparator.comparingInt(view -> view.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) view.getLayoutParams()).type : 0));
        return roots;
    }

    static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("[screen]" + indent + text.getText().toString().replace("\n", "\n[screen]" + indent));
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                System.out.println("[screen]" + indent + "[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** Draws the windows in order, centring one smaller than the screen and dimming behind it where it asks. */
    static void screenshot(Application app, List<View> windows, File png) throws Exception {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows) {
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
                }
            }
            canvas.save();
            canvas.translate(Math.max(0, (metrics.widthPixels - root.getWidth()) / 2f),
                    Math.max(0, (metrics.heightPixels - root.getHeight()) / 2f));
            root.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
