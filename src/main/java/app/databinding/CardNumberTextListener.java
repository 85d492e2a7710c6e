package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;
import app.scan.callbacks.ScanCardViewModel;

/**
 * Copies the card-number field's current text into the view model's cardNumber LiveData (the
 * two-way binding of CardNumberBinding's edit text). With no view model or no LiveData the text is
 * dropped without error.
 */
public final class CardNumberTextListener implements InverseBindingListener {
    public final CardNumberBinding target;

    public CardNumberTextListener(CardNumberBinding target) {
        this.target = target;
    }

    @Override
    public void onChange() {
        String text = TextBindingAdapters.getTextString(this.target.cardNumberEditText);
        ScanCardViewModel viewModel = this.target.viewModel;
        if (viewModel == null) {
            return;
        }
        MutableLiveData<String> cardNumber = viewModel.cardNumber;
        if (cardNumber != null) {
            cardNumber.setValue(text);
        }
    }
}
