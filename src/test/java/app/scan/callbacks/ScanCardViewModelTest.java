package app.scan.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.group.AddCardholderActivity;
import com.evvemex.aasmartfuel.ui.group.GroupListActivity;
import com.evvemex.aasmartfuel.models.CardItem;
import com.evvemex.aasmartfuel.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/**
 * Scanning or typing a card, and inviting a card to the group: the card checks of the scan screens'
 * view model against the stand-in. (The screens themselves need the data-binding mapper, not in the build set.)
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ScanCardViewModelTest {

    private static boolean answered(ScanCardViewModel viewModel) throws InterruptedException {
        return SignedIn.await(() -> Boolean.FALSE.equals(viewModel.loading.getValue()));
    }

    @Test
    public void cardCheckBranchesOnTheServersAnswer() throws Exception {
        ScanCardViewModel viewModel = new ScanCardViewModel();
        viewModel.cardNumber.setValue("600000000000000");
        viewModel.scanCard(false);
        assertEquals("Please enter a valid 16 digit card number", viewModel.validationError.getValue());
        assertNull("nothing sent", viewModel.loading.getValue());

        // a registered card (sign-in by card): a code goes to its holder
        viewModel.cardNumber.setValue(BackendStore.SEED_CARD);
        viewModel.scanCard(false);
        assertTrue("no answer", SignedIn.await(() -> viewModel.verifyData.getValue() != null));
        assertEquals(Integer.valueOf(0), viewModel.verifyData.getValue().getErrorCode());
        assertNull(viewModel.errorMessage.getValue());

        // the same card while adding a card to an account: refused, no code
        ScanCardViewModel adding = new ScanCardViewModel();
        adding.cardNumber.setValue(BackendStore.SEED_CARD);
        adding.scanCard(true);
        assertTrue("no answer", answered(adding));
        assertEquals("This card is already registered.", adding.errorMessage.getValue());
        assertNull(adding.verifyData.getValue());

        // a free card, then its security code
        ScanCardViewModel free = new ScanCardViewModel();
        free.cardNumber.setValue("6000000000000002");
        free.scanCard(false);
        assertTrue("no answer", SignedIn.await(() -> free.scanData.getValue() != null));
        free.pin.setValue("9999");
        free.verifyCardPin();
        assertTrue("no answer", SignedIn.await(() -> free.errorMessage.getValue() != null));
        assertEquals("The card number or PIN is incorrect.", free.errorMessage.getValue());
        assertNull(free.pinData.getValue());
        free.pin.setValue("4321");
        free.verifyCardPin();
        assertTrue("no answer", SignedIn.await(() -> free.pinData.getValue() != null));
    }

    @Test
    public void signedInCardholderAddsACardAndInvitesOnlyACardholderWithAnAccount() throws Exception {
        User user = SignedIn.seedUser(RuntimeEnvironment.getApplication());
        SignedIn.spare("addFreeCard", "6000000000000066", "6666");
        SignedIn.spare("addCardholder", "6000000000000044", "4444", "Jo", "jo.t3@example.com");
        SignedIn.spare("addCardOnlyHolder", "6000000000000055", "5555");

        ScanCardViewModel adding = new ScanCardViewModel();
        adding.user = user;
        adding.cardNumber.setValue("6000000000000066");
        adding.pin.setValue("0000");
        adding.addCardholder("Northwind Discounts");
        assertTrue("no answer", answered(adding));
        assertEquals("The card number or PIN is incorrect.", adding.errorMessage.getValue());
        adding.pin.setValue("6666");
        adding.addCardholder("Northwind Discounts");
        assertTrue("no answer", SignedIn.await(() -> adding.cardHolderResult.getValue() != null));
        boolean listed = false;
        for (CardItem card : adding.cardHolderResult.getValue().getCards().getCard()) {
            listed |= "6000000000000066".equals(card.getCardNumber());
        }
        assertTrue("the added card is on the account", listed);

        ScanCardViewModel inviting = new ScanCardViewModel();
        inviting.user = user;
        inviting.cardNumber.setValue("6000000000000055");
        inviting.sendGroupInvite();
        assertTrue("no answer", answered(inviting));
        assertEquals("This card is not registered with an account.", inviting.errorMessage.getValue());
        inviting.cardNumber.setValue("6000000000000044");
        inviting.sendGroupInvite();
        assertTrue("no invitation: " + inviting.errorMessage.getValue(), SignedIn.await(() -> inviting.inviteData.getValue() != null));
        assertEquals("Jo", inviting.inviteData.getValue().getInvitedForename());

        // The invitation screen names the invited holder; OK goes to the group list
        android.content.Intent sent = new android.content.Intent(RuntimeEnvironment.getApplication(), AddCardholderActivity.class)
                .putExtra("DATA", inviting.inviteData.getValue());
        AddCardholderActivity confirmation = Robolectric.buildActivity(AddCardholderActivity.class, sent).setup().get();
        assertEquals("An email has been sent to Jo to confirm.",
                ((android.widget.TextView) confirmation.findViewById(R.id.add_card_holder_txt)).getText().toString());
        confirmation.findViewById(R.id.submit_btn).performClick();
        assertTrue(confirmation.isFinishing());
        assertEquals(GroupListActivity.class.getName(),
                shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());
    }
}
