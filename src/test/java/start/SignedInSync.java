package start;

import android.content.Context;
import android.preference.PreferenceManager;

import app.api.ApiClientFactory;
import app.api.ApiService;

import backend.BackendStore;

import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * For job tests on {@link StartApp.Host} that need the synced state: signs the seed cardholder in at the Host's backend stand-in (the one-time
 * code is read from the stand-in's log, which the Host prints to System.out) and stores what the app stores after
 * sign-in and a get_data sync: "user", "data" and the reward partners in Room.
 */
public final class SignedInSync {
    public final User user;
    public final DataResponse data;

    private SignedInSync(User user, DataResponse data) {
        this.user = user;
        this.data = data;
    }

    /** Lets the main looper run, with real time for the stand-in's replies, until the condition holds (at most the given seconds). */
    public static boolean settleUntil(java.util.function.BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Every text shown in a window's view tree, in order. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    public static SignedInSync seed(Context context) {
        return signIn(context, BackendStore.SEED_EMAIL, BackendStore.SEED_PASSWORD);
    }

    /** As seed, for another cardholder of the stand-in (e.g. a spare one that a test changes). */
    public static SignedInSync signIn(Context context, String email, String password) {
        ApiService api = ApiClientFactory.create();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); log.write(b); }
            @Override public void write(byte[] b, int off, int len) { out.write(b, off, len); log.write(b, off, len); }
        }, true));
        SendVerificationResponse sent;
        try {
            sent = api.digitalLogin(SignedIn.part(email), SignedIn.part(password)).blockingGet();
        } finally {
            System.setOut(out);
        }
        Matcher matcher = Pattern.compile("one-time code for card " + sent.getCardNumber() + " .*: (\\d{6})").matcher(log.toString());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        if (code == null) {
            throw new IllegalStateException("no one-time code in the stand-in's log");
        }
        User user = api.checkVerificationCode(SignedIn.part(sent.getCardNumber()), SignedIn.part(code), SignedIn.part("Google"), SignedIn.part("Pixel 8"),
                SignedIn.part("14"), SignedIn.part("push-token")).blockingGet();
        DataResponse data = api.getData(SignedIn.part(user.getDeviceId()), SignedIn.part(user.getSecurityHash()), SignedIn.part(user.getCardholderId()),
                SignedIn.part(user.getCardNumber()), SignedIn.part("push-token"), SignedIn.part("1.0"), SignedIn.part("N"), SignedIn.part("none"), SignedIn.part("0"), SignedIn.part("N"),
                SignedIn.part("Y")).blockingGet();
        AppDatabase.instance = null;
        AppDatabase database = AppDatabase.getInstance(context);
        database.partnerDao().clearAll();
        database.partnerDao().insertPartners(data.getRewards() == null ? Collections.emptyList() : data.getRewards().getPartners());
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        DataResponse stored = gson.fromJson(dataJson, DataResponse.class);
        stored.setNotifications(null);
        stored.setTransactions(null);
        stored.setRewards(null);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("user", gson.toJson(user)).putString("data", gson.toJson(stored)).commit();
        return new SignedInSync(user, data);
    }
}
