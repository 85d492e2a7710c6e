package app.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.util.StringBuilderUtils;
import app.widgets.OneShotValue;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;
import com.eltetix.sdk.model.Token;
import com.google.gson.Gson;

import eltetix.ElteTixViewModel;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;

/**
 * The survey token request the surveys screen (ElteTixActivity) sends for the stored user, and what
 * its callback makes of the app backend's answer.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ElteTixTokenTest {

    private SharedPreferences prefs;
    private ApiService api;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(Token.class, "sToken", null);
        api = ApiClientFactory.create();
    }

    private static RequestBody part(String text) {
        return RequestBody.create(text, null);
    }

    /** Signs a device in on the backend stand-in; its one-time code is read from the stand-in's log on stdout. */
    private User signedInUser() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
        try {
            SendVerificationResponse sent = api.digitalLogin(part(BackendStore.SEED_EMAIL), part(BackendStore.SEED_PASSWORD)).blockingGet();
            Matcher code = Pattern.compile("one-time code for card " + sent.getCardNumber() + " .*: (\\d{6})").matcher(log.toString());
            String last = null;
            while (code.find()) {
                last = code.group(1);
            }
            return api.checkVerificationCode(part(sent.getCardNumber()), part(last), part("Google"), part("Pixel 8"),
                    part("14"), part("push")).blockingGet();
        } finally {
            System.setOut(out);
        }
    }

    /** As ElteTixActivity.onCreate: the stored user's parts and card number, answered into the callback. */
    private ElteTixViewModel requestToken(User user) {
        ElteTixViewModel model = new ElteTixViewModel();
        api.getElteTixToken(StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null),
                        StringBuilderUtils.cardholderIdPart(user, null), RequestBody.create(user.getCardNumber(), null))
                .subscribe(new ResponseCallback(1, RuntimeEnvironment.getApplication(), model));
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    @Test
    public void signedInUserGetsTheSurveyTokenStoredAndTheScreenMovesOn() {
        ElteTixViewModel model = requestToken(signedInUser());

        String token = prefs.getString("token", null);
        assertNotNull(token);
        assertEquals(token, Token.getToken(RuntimeEnvironment.getApplication()));
        assertEquals(Boolean.TRUE, ((OneShotValue<?>) model.loadingState.getValue()).take());
        assertNull(model.resultState.getValue());

        // the cardholder's survey member stays the same from another device
        requestToken(signedInUser());
        assertEquals(token, prefs.getString("token", null));
    }

    @Test
    public void deviceSignedOutElsewhereGetsNoTokenButTheBackendsMessage() {
        User stale = new Gson().fromJson("{\"device_id\":\"no-such-device\",\"security_hash\":\"x\",\"cardholder_id\":\"1\","
                + "\"card_number\":\"" + BackendStore.SEED_CARD + "\"}", User.class);
        ElteTixViewModel model = requestToken(stale);

        assertNull(prefs.getString("token", null));
        assertNull(model.loadingState.getValue());
        assertEquals("Fail to get ElteTix token:59, errorMessage:Your session has expired. Please sign in again.",
                ((OneShotValue<?>) model.resultState.getValue()).take());
    }
}
