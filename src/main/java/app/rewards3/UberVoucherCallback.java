/*
 * Receives the result of a voucher conversion for a given amount and partner, and reports it to
 * RewardConnectViewModel. A good response is saved under "data", refreshes the discount and posts
 * the amount on closeEvent. When isUber holds, it also posts either the voucher code or the
 * voucher error. A failed response or call posts its message on success. The toast busy flag is
 * raised on subscribe and cleared at the end of either outcome.
 */
package app.rewards3;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;

import app.widgets.OneShotValue;

import java.text.DecimalFormat;

public final class UberVoucherCallback implements io.reactivex.SingleObserver {
    public final RewardConnectViewModel viewModel;
    /**
     * Used only for the closeEvent text, formatted to two decimals, so 12.5f gives "12.50".
     */
    public final float amount;
    public final Partner partner;

    public UberVoucherCallback(RewardConnectViewModel rewardConnectViewModel, float amount, Partner partner) {
        this.viewModel = rewardConnectViewModel;
        this.amount = amount;
        this.partner = partner;
    }

    @Override
    public final void onError(Throwable e) {
        this.viewModel.success.postValue(new OneShotValue(e.getLocalizedMessage()));
        this.viewModel.toast.postValue(Boolean.FALSE);
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        RewardConnectViewModel rewardConnectViewModel = this.viewModel;
        rewardConnectViewModel.disposables.add(disposable);
        rewardConnectViewModel.toast.postValue(Boolean.TRUE);
    }

    @Override
    public final void onSuccess(Object obj) {
        DataResponse dataResponse = (DataResponse) obj;
        // Error code 0 is the only success. A null code counts as failure and posts the error
        // message, or "" if none is sent.
        if (dataResponse.getErrorCode() == null || dataResponse.getErrorCode().intValue() != 0) {
            String errorMessage = dataResponse.getErrorMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            this.viewModel.success.postValue(new OneShotValue(errorMessage));
        } else {
            this.viewModel.spHelper.putString("data", new com.google.gson.Gson().toJson(dataResponse));
            Number currentDiscount = dataResponse.getCurrentDiscount();
            if (currentDiscount != null) {
                this.viewModel.discount.postValue(Double.valueOf(currentDiscount.doubleValue()));
            }
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            String format = String.valueOf(decimalFormat.format(Float.valueOf(this.amount)));
            this.viewModel.closeEvent.postValue(new OneShotValue(format));
            // Partners for which isUber is false stop after closeEvent, with no voucher event.
            if (DataResponseKt.isUber(this.partner)) {
                String voucherCode = dataResponse.getVoucherCode();
                boolean hasVoucherCode = true;
                // A code made only of whitespace counts as missing, so it takes the voucher error
                // path instead of showHint.
                if (voucherCode == null || kotlin.text.StringsKt.isBlank(voucherCode)) {
                    hasVoucherCode = false;
                }
                if (hasVoucherCode) {
                    RewardConnectViewModel rewardConnectViewModel = this.viewModel;
                    String code = dataResponse.getVoucherCode();
                    rewardConnectViewModel.showHint.postValue(new OneShotValue(code));
                } else {
                    RewardConnectViewModel rewardConnectViewModel = this.viewModel;
                    String voucherErrorMessage = dataResponse.getVoucherErrorMessage();
                    if (voucherErrorMessage == null) {
                        voucherErrorMessage = "";
                    }
                    rewardConnectViewModel.navigation.postValue(new OneShotValue(voucherErrorMessage));
                }
            }
        }
        // Runs after both branches, so the flag clears even when the response was an error.
        this.viewModel.toast.postValue(Boolean.FALSE);
    }
}
