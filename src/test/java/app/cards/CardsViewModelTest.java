package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.CardHolderResponse;
import com.evvemex.aasmartfuel.models.CardItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The account's cards as the add/replace-cards screen loads them (cardholder_cards, basic form). */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class CardsViewModelTest {

    @Test
    public void accountCardsAreLoadedWithTheirStatus() throws Exception {
        CardsViewModel viewModel = new CardsViewModel();
        viewModel.userLiveData.setValue(SignedIn.seedUser(RuntimeEnvironment.getApplication()));
        viewModel.loadCards();
        assertTrue("no answer", SignedIn.await(() -> viewModel.cardsLiveData.getValue() != null));
        assertEquals(Boolean.FALSE, viewModel.loadingLiveData.getValue());
        List<CardItem> cards = ((CardHolderResponse) viewModel.cardsLiveData.getValue()).getCards().getCard();
        boolean seedActive = false;
        for (CardItem card : cards) {
            seedActive |= BackendStore.SEED_CARD.equals(card.getCardNumber()) && "Active".equals(card.getCardStatus());
        }
        assertTrue(seedActive);
    }
}
