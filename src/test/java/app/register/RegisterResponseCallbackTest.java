package app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.api.ApiClientFactory;
import app.api.ApiService;

import backend.BackendStandIn;
import backend.BackendStore;

import com.evvemex.aasmartfuel.models.AccountCheckResponse;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Create account's branch point: how the account_check answer reaches the register view model (86 goes on to attach the known card's account, others stop). */
@RunWith(RobolectricTestRunner.class)
public class RegisterResponseCallbackTest {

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

    private AccountCheckResponse accountCheck(String card, String pin) {
        return api.checkAccount(part("1985-09-30"), part("+64"), part("219876543"),
                part("sam@example.com"), part(card), part(pin)).blockingGet();
    }

    @Test
    public void anExistingAccountAnswer86IsAResultNotAnError() {
        RegisterViewModel model = new RegisterViewModel();
        new RegisterResponseCallback(model, 2).onSuccess(accountCheck("6000000000000003", "5678"));

        AccountCheckResponse result = (AccountCheckResponse) model.accountCheckResult.getValue();
        assertEquals(Integer.valueOf(86), result.getErrorCode());
        assertEquals(Boolean.FALSE, model.loadingState.getValue());
        assertNull(model.errorMessage.getValue());
    }

    @Test
    public void aWrongPinOrARegisteredCardIsShownAsTheServersMessage() {
        RegisterViewModel model = new RegisterViewModel();
        new RegisterResponseCallback(model, 2).onSuccess(accountCheck("6000000000000003", "0000"));
        assertEquals("The card number or PIN is incorrect.", model.errorMessage.getValue());

        new RegisterResponseCallback(model, 2).onSuccess(accountCheck(BackendStore.SEED_CARD, BackendStore.SEED_PIN));
        assertEquals("This card is already registered. Please sign in.", model.errorMessage.getValue());
        assertNull(model.accountCheckResult.getValue());
        assertEquals(Boolean.FALSE, model.loadingState.getValue());
    }
}
