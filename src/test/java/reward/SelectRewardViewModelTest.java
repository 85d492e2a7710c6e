package reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The chosen reward currency goes to the stand-in (currency/{type}) and comes back confirmed. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class SelectRewardViewModelTest {

    @Test
    public void chosenCurrencyIsConfirmedAndNothingIsSentWithoutAUser() throws Exception {
        SelectRewardViewModel signedOut = new SelectRewardViewModel();
        signedOut.selectCurrency("Northwind Discounts");
        assertNull(signedOut.loading.getValue());

        SelectRewardViewModel viewModel = new SelectRewardViewModel();
        viewModel.user.setValue(SignedIn.seedUser(RuntimeEnvironment.getApplication()));
        viewModel.selectCurrency("Northwind Discounts");
        assertTrue("no answer", SignedIn.await(() -> viewModel.result.getValue() != null));
        assertEquals(Integer.valueOf(0), viewModel.result.getValue().getErrorCode());
        assertEquals("Northwind Discounts", viewModel.result.getValue().getCurrency());
        assertEquals(Boolean.FALSE, viewModel.loading.getValue());
    }
}
