package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;
import backend.BackendStore;

import com.evvemex.aasmartfuel.models.AccountCheckResponse;
import com.evvemex.aasmartfuel.models.ScanCardResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's backend client against the stand-in server, on a loopback port. */
public class BackendSignInTest {

    private BackendStandIn standIn;
    private ApiService api;

    @Before
    public void startStandIn() throws Exception {
        standIn = new BackendStandIn(line -> { }).start(0);
        standIn.store.seed();
        System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, standIn.baseUrl());
        api = ApiClientFactory.create();
    }

    @After
    public void stopStandIn() throws Exception {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        standIn.close();
    }

    private static RequestBody part(String text) {
        return RequestBody.create(text, null);
    }

    private String loggedCode(String cardNumber) {
        Pattern pattern = Pattern.compile("one-time code for card " + cardNumber + " .*: (\\d{6})");
        String code = null;
        for (String line : standIn.logLines()) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        assertNotNull("no code logged for " + cardNumber, code);
        return code;
    }

    @Test
    public void digitalLoginThenVerificationCodeSignsTheDeviceIn() {
        SendVerificationResponse wrong = api.digitalLogin(part(BackendStore.SEED_EMAIL), part("not-the-password")).blockingGet();
        assertNotEquals(Integer.valueOf(0), wrong.getErrorCode());
        assertTrue(standIn.logLines().stream().noneMatch(line -> line.contains("one-time code")));

        SendVerificationResponse right = api.digitalLogin(part(BackendStore.SEED_EMAIL), part(BackendStore.SEED_PASSWORD)).blockingGet();
        assertEquals(Integer.valueOf(0), right.getErrorCode());
        assertEquals(BackendStore.SEED_CARD, right.getCardNumber());

        User user = api.checkVerificationCode(part(right.getCardNumber()), part(loggedCode(right.getCardNumber())),
                part("Google"), part("Pixel 8"), part("14"), part("push-token")).blockingGet();
        assertEquals(Integer.valueOf(0), user.getErrorCode());
        assertEquals(BackendStore.SEED_CARD, user.getCardNumber());
        assertEquals("Alex", user.getFirstName());
        assertNotNull(user.getDeviceId());
        assertNotNull(user.getSecurityHash());
    }

    @Test
    public void wrongVerificationCodeIsRefused() {
        api.digitalLogin(part(BackendStore.SEED_CARD), part(BackendStore.SEED_PASSWORD)).blockingGet();
        String code = loggedCode(BackendStore.SEED_CARD);
        String other = code.equals("000000") ? "000001" : "000000";
        User user = api.checkVerificationCode(part(BackendStore.SEED_CARD), part(other),
                part("Google"), part("Pixel 8"), part("14"), part("push-token")).blockingGet();
        assertNotEquals(Integer.valueOf(0), user.getErrorCode());
        assertEquals(null, user.getDeviceId());
    }

    @Test
    public void registeredCardAnswers21AndTheCardCheckSendsACode() {
        ScanCardResponse registered = api.checkCardAvailableWithOneCard(part(BackendStore.SEED_CARD)).blockingGet();
        assertEquals(Integer.valueOf(21), registered.getErrorCode());
        SendVerificationResponse sent = api.sendVerificationCode(part(BackendStore.SEED_CARD)).blockingGet();
        assertEquals(Integer.valueOf(0), sent.getErrorCode());
        loggedCode(BackendStore.SEED_CARD);

        ScanCardResponse free = api.checkCardAvailableWithOneCard(part("6000000000000002")).blockingGet();
        assertEquals(Integer.valueOf(0), free.getErrorCode());
    }

    @Test
    public void accountCheckAnswers86ForACardKnownWithoutAccountAndTellsEmailMatches() {
        AccountCheckResponse known = api.checkAccount(part("1985-09-30"), part("+64"), part("219876543"),
                part("sam@example.com"), part("6000000000000003"), part("5678")).blockingGet();
        assertEquals(Integer.valueOf(86), known.getErrorCode());
        assertNotNull(known.getCardholderId());

        AccountCheckResponse fresh = api.checkAccount(part("1999-01-01"), part("+64"), part("210000000"),
                part(BackendStore.SEED_EMAIL), part("6000000000000002"), part("4321")).blockingGet();
        assertEquals(Integer.valueOf(0), fresh.getErrorCode());
        assertEquals("Y", fresh.getEmailMatch());
        assertNotNull(fresh.getAccessToken());
    }
}
