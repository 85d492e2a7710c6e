package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backend.BackendStandIn;
import backend.BackendStore;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DisablePartnerAccountResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.Rewards;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The partner calls of the legacy partner screens against the stand-in server. */
public class BackendPartnerTest {

    private BackendStandIn standIn;
    private ApiService api;
    private User user;

    @Before
    public void signIn() throws Exception {
        standIn = new BackendStandIn(line -> { }).start(0);
        standIn.store.seed();
        System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, standIn.baseUrl());
        api = ApiClientFactory.create();
        SendVerificationResponse sent = api.digitalLogin(part(BackendStore.SEED_EMAIL), part(BackendStore.SEED_PASSWORD)).blockingGet();
        String code = null;
        Pattern pattern = Pattern.compile("one-time code for card " + sent.getCardNumber() + " .*: (\\d{6})");
        for (String line : standIn.logLines()) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        assertNotNull(code);
        user = api.checkVerificationCode(part(sent.getCardNumber()), part(code),
                part("Google"), part("Pixel 8"), part("14"), part("push-token")).blockingGet();
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        standIn.close();
    }

    private static RequestBody part(String text) {
        return RequestBody.create(text, null);
    }

    private static Map<String, String> rewardTypes(Rewards rewards) {
        Map<String, String> types = new HashMap<>();
        for (Partner partner : rewards.getPartners()) {
            types.put(partner.getOutlet_name(), partner.getReward_type());
        }
        return types;
    }

    @Test
    public void onlyTheChosenPartnerIsAlwaysOn() {
        DisablePartnerAccountResponse connected = api.connectPartnerAccountAlwaysOn(part(user.getCardNumber()), part(user.getDeviceId()),
                part(user.getSecurityHash()), part(user.getCardholderId()), part("Y"), part("QANTAS"), part("Qantas"),
                part("1234567"), part("Sample")).blockingGet();
        assertEquals(Integer.valueOf(0), connected.getErrorCode());
        assertEquals("AlwaysOn", rewardTypes(connected.getRewards()).get("Qantas"));
        assertEquals("OneOff", rewardTypes(connected.getRewards()).get("Uber"));

        DataResponse uber = api.updateCardholderNonFuelPartner(part(user.getCardNumber()), part(user.getDeviceId()),
                part(user.getSecurityHash()), part(user.getCardholderId()), part("Y"), part("UBER"), part("Uber"),
                part(""), part("")).blockingGet();
        assertEquals(Integer.valueOf(0), uber.getErrorCode());
        assertEquals("AlwaysOn", rewardTypes(uber.getRewards()).get("Uber"));
        assertEquals("OneOff", rewardTypes(uber.getRewards()).get("Qantas"));

        DisablePartnerAccountResponse disabled = api.disablePartnerAccount(part(user.getCardNumber()), part(user.getDeviceId()),
                part(user.getSecurityHash()), part(user.getCardholderId()), part("N"), part("UBER"), part("Uber")).blockingGet();
        assertEquals(Integer.valueOf(0), disabled.getErrorCode());
        assertEquals("OneOff", rewardTypes(disabled.getRewards()).get("Uber"));
        assertEquals("OneOff", rewardTypes(disabled.getRewards()).get("Qantas"));
    }
}
