/*
 * Delivers the result of CardsViewModel.loadCards into that view model's LiveData: a response goes
 * to cardsLiveData, an error's message to errorLiveData, and either way the loading flag is set
 * false.
 */
package app.cards;

import com.evvemex.aasmartfuel.models.CardHolderResponse;

import io.reactivex.observers.DisposableSingleObserver;

public final class CardHolderObserver extends DisposableSingleObserver {

    public final int kind;

    public final CardsViewModel viewModel;

    public CardHolderObserver(CardsViewModel viewModel, int i) {
        super();
        this.kind = i;
        this.viewModel = viewModel;
    }

    public void handleResponse(CardHolderResponse response) {
        viewModel.loadingLiveData.setValue(false);
        viewModel.cardsLiveData.setValue(response);

    }

    @Override
    public void onError(Throwable e) {
        viewModel.errorLiveData.setValue(e.getMessage());
        viewModel.loadingLiveData.setValue(false);

    }

    @Override
    public void onSuccess(Object o) {
        // The Single is untyped, so the value arrives as Object; anything but a CardHolderResponse
        // fails this cast.
        handleResponse((CardHolderResponse) o);
    }
}
