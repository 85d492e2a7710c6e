package app.passcode;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import app.widgets.OneShotValue;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.BlankResponse;
import com.evvemex.aasmartfuel.models.ElteTixToken;
import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;
import com.eltetix.sdk.model.Token;

import app.listeners.ContactUsListener;

import io.reactivex.observers.DisposableSingleObserver;

import ui.passcode.ImageBindingAdapters;

import eltetix.ElteTixViewModel;

/**
 * One observer for two calls, chosen by type. For 0, data is a BlankResponse, target is a
 * PasscodeDialogFragment and owner is a progress View that may be null. For any other value, data
 * is a ElteTixToken, target is a Context and owner is an ElteTixViewModel.
 */
public final class ResponseCallback extends DisposableSingleObserver {
    public final Object owner;
    public final int type;
    public final Object target;

    public ResponseCallback(int type, Object target, Object owner) {
        super();
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        // default is written first, but Java still matches case 0 first; only other values fall
        // into it.
        switch(this.type) {
            default: {
                ElteTixToken response = (ElteTixToken)data;
                Preconditions.checkNotNullParameter(response, "response");
                Integer errorCode = response.getErrorCode();
                // A null error code counts as failure. The failure text prints nulls as "null",
                // e.g. "Fail to get ElteTix token:null, errorMessage:null".
                if (errorCode != null && errorCode == 0 && response.getPpToken() != null) {
                    Context context = (Context)this.target;
                    Token.setToken(context, response.getPpToken());
                    ((ElteTixViewModel)this.owner).loadingState.postValue(new OneShotValue(true));
                } else {
                    ((ElteTixViewModel)this.owner).resultState.postValue(new OneShotValue("Fail to get ElteTix token:" + response.getErrorCode() + ", errorMessage:" + response.getErrorMessage()));
                }
                break;
            }
            case 0: {
                BlankResponse response = (BlankResponse) data;
                Preconditions.checkNotNullParameter(response, "response");
                Integer errorCode = response.getErrorCode();
                boolean isSuccess = errorCode != null && errorCode == 0;
                if (isSuccess) {
                    PasscodeDialogFragment dialogFragment = (PasscodeDialogFragment) this.target;
                    // With no context the fragment is detached; then nothing happens and the
                    // progress view keeps its state.
                    if (dialogFragment.getContext() != null) {
                        View progressBar = (View) this.owner;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        BaseBundle args = dialogFragment.getArguments();
                        // Missing arguments and a missing key both count as false.
                        Boolean isSetPasscode = Preconditions.areEqual(args != null ? Boolean.valueOf(args.getBoolean("IS_SET_PASSCODE")) : null, Boolean.TRUE);
                        if (isSetPasscode) {
                            Context context = dialogFragment.getContext();
                            Intent intent = new Intent(context, ChangePasscodeActivity.class);
                            dialogFragment.startActivity(intent);
                        } else {
                            ContactUsListener contactUsListener = dialogFragment.listener;
                            if (contactUsListener != null) {
                                contactUsListener.onSuccess();
                            }
                        }

                        // Dismisses on both paths, whether it opened the activity or notified the
                        // listener.
                        dialogFragment.dismiss();
                    }
                } else {
                    showFailure(response.getErrorMessage());
                }
                break;
            }
        }
    }

    /**
     * For type 0 the dialog stays open, the message is shown when there is one and the progress
     * view is hidden. Other types report the message, or "" when it is null.
     */
    @Override
    public final void onError(Throwable throwable) {
        switch(this.type) {
            default:
                Throwable e = throwable;
                Preconditions.checkNotNullParameter(e, "e");
                String message = e.getMessage();
                ((ElteTixViewModel)this.owner).resultState.postValue(new OneShotValue(message == null ? "" : message));
                break;
            case 0:
                Throwable e2 = throwable;
                Preconditions.checkNotNullParameter(e2, "e");
                showFailure(e2.getMessage());
                return;
        }
    }

    /**
     * Type 0's failed check: the dialog stays open, the message is shown when there is one and
     * the progress view is hidden.
     */
    private void showFailure(String errorMessage) {
        PasscodeDialogFragment dialogFragment = (PasscodeDialogFragment) this.target;
        if (dialogFragment.getContext() != null) {
            if (errorMessage != null) {
                Context context = dialogFragment.getContext();
                Preconditions.checkNotNull(context);
                ImageBindingAdapters.showSnackbar(context, errorMessage);
            }

            View progressBar = (View) this.owner;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
