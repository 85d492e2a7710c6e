package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.api.ApiClientFactory;
import app.api.ApiService;

import backend.BackendStore;

import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.JsonParser;

import okhttp3.RequestBody;

/**
 * For job tests on StartApp.Host: signs the seed cardholder in at the stand-in (the two calls the
 * sign-in screens make) and stores the reply as the app's signed-in "user", as UserDataObserver does.
 */
public final class SignedIn {
    private SignedIn() {
    }

    /**
     * The stand-in that the runner started. The runner's classes live outside Robolectric's sandbox, whose
     * loader has its own copy of StartApp.Host, so it is reached through the loader that started it.
     */
    private static Object runnerStandIn() {
        try {
            Field field = ClassLoader.getSystemClassLoader().loadClass("start.StartApp$Host").getDeclaredField("standIn");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> logLines() {
        Object standIn = runnerStandIn();
        try {
            return (List<String>) standIn.getClass().getMethod("logLines").invoke(standIn);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a static method of backend.SpareCards on the runner's stand-in store, e.g. spare("addFreeCard", number, pin). */
    public static void spare(String method, String... args) {
        Object standIn = runnerStandIn();
        try {
            Object store = standIn.getClass().getField("store").get(standIn);
            Class<?> spareCards = standIn.getClass().getClassLoader().loadClass("backend.SpareCards");
            for (Method candidate : spareCards.getMethods()) {
                if (candidate.getName().equals(method)) {
                    Object[] all = new Object[args.length + 1];
                    all[0] = store;
                    System.arraycopy(args, 0, all, 1, args.length);
                    candidate.invoke(null, all);
                    return;
                }
            }
            throw new IllegalArgumentException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static RequestBody part(String text) {
        return RequestBody.create(text, null);
    }

    /** A fresh device of the seed cardholder, stored under "user" in the default preferences. */
    public static User seedUser(Context context) {
        ApiService api = ApiClientFactory.create();
        SendVerificationResponse sent = api.digitalLogin(part(BackendStore.SEED_EMAIL), part(BackendStore.SEED_PASSWORD)).blockingGet();
        String card = sent.getCardNumber();
        User user = api.checkVerificationCode(part(card), part(lastCode(card)), part("Google"), part("Pixel 8"),
                part("14"), part("push-token")).blockingGet();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user", new JsonParser().toJson(user)).commit();
        return user;
    }

    /** The newest one-time code (sign-in or registration) the stand-in logged for the card. */
    public static String lastCode(String card) {
        Pattern pattern = Pattern.compile("one-time code for card " + card + " .*: (\\d{6})");
        String code = null;
        List<String> lines = logLines();
        for (String line : lines) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        if (code == null) {
            throw new IllegalStateException("no code logged for " + card);
        }
        return code;
    }

    /** Runs the main looper for about the given real milliseconds (for a request that should not happen). */
    public static void settle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Runs the main looper, with real time for the stand-in's replies, until done holds (10 s at most). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
