/*
 * Observes values for the ContactUsFragment feedback form, with the type field choosing the
 * handler. Types 0, 3, 4 and 5, and any other value except 1 and 2, pass a String to showError,
 * which sets it as one input layout's error or, for 3, shows a snackbar. Type 1 turns a
 * CommonResponse into a result dialog, and type 2 shows or hides the form's progress bar. Handlers
 * that read the fragment's binding need it to be set first.
 */
package app.contact;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import checks.Preconditions;
import app.databinding.AbstractCardFormBinding;
import app.widgets.OneShotValue;

import com.evvemex.aasmartfuel.ActionDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CommonResponse;

import ui.passcode.ImageBindingAdapters;

public final class FeedbackObserver implements Observer {
    public final ContactUsFragment fragment;
    /**
     * Must match the type of the observed value: a String for 0, 3, 4, 5 and other values, a
     * OneShotValue of CommonResponse for 1, and a Boolean for 2.
     */
    public final int type;

    public FeedbackObserver(ContactUsFragment contactUsFragment, int i) {
        this.type = i;
        this.fragment = contactUsFragment;
    }

    /**
     * Routes an error message by type: 0 to the expiry layout, 4 to CVV, 5 to card number, 3 to a
     * snackbar, and any other type to the postcode layout. onChanged never calls this method for
     * types 1 and 2.
     */
    public final void showError(String str) {
        switch (this.type) {
            case 0: {
                AbstractCardFormBinding binding = this.fragment.binding;
                if (binding == null) {
                    // An unset binding ends the branch here, and the throw null after the call
                    // means setError is never reached with a null binding.
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.expiryLayout.setError(str);
                return;
            }
            case 3:
                // getContext() is null while the fragment is not attached, and requireContext()
                // would throw then, so the snackbar is skipped instead.
                if (this.fragment.getContext() != null) {
                    Context context = this.fragment.requireContext();
                    Preconditions.checkNotNullExpressionValue(context, "requireContext()");
                    ImageBindingAdapters.showSnackbar(context, str != null ? str : "");
                    return;
                }
                return;
            case 4: {
                AbstractCardFormBinding binding = this.fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.cvvLayout.setError(str);
                return;
            }
            case 5: {
                AbstractCardFormBinding binding = this.fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.cardNumberLayout.setError(str);
                return;
            }
            default: {
                AbstractCardFormBinding binding = this.fragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.postcodeLayout.setError(str);
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                showError((String) obj);
                return;
            case 1:
                OneShotValue oneShotValue = (OneShotValue) obj;
                // take() is called only while the fragment has a context, so an update that
                // arrives while it is detached never calls take().
                if (this.fragment.getContext() != null) {
                    CommonResponse commonResponse = (CommonResponse) oneShotValue.take();
                    if (commonResponse != null) {
                        ContactUsFragment contactUsFragment = this.fragment;
                        Integer errorCode = commonResponse.getErrorCode();
                        // Only an errorCode of exactly 0 counts as success; null or any other code
                        // is treated as an error. For example, errorCode 0 gives the message_sent
                        // title and the feedback_popup_message body. errorCode 3 with no
                        // errorMessage gives the error title and an empty body.
                        String string = contactUsFragment.getString((errorCode == null || errorCode.intValue() != 0) ? R.string.error : R.string.message_sent);
                        Preconditions.checkNotNullExpressionValue(string, "if (it.errorCode == 0) g\u2026getString(R.string.error)");
                        Integer errorCode2 = commonResponse.getErrorCode();
                        String string2;
                        if (errorCode2 == null || errorCode2.intValue() != 0) {
                            string2 = commonResponse.getErrorMessage();
                            if (string2 == null) {
                                string2 = "";
                            }
                        } else {
                            string2 = contactUsFragment.getString(R.string.feedback_popup_message);
                        }
                        Preconditions.checkNotNullExpressionValue(string2, "if (it.errorCode == 0) g\u2026                    ?: \"\"");
                        Context context = contactUsFragment.getContext();
                        Preconditions.checkNotNull(context);
                        String string3 = contactUsFragment.getString(R.string.ok);
                        Preconditions.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
                        // The dialog's click listener is given both the response and the fragment.
                        ImageBindingAdapters.showAlertDialog(context, string, string2, string3, null, false, new ActionDialogClickListener(2, commonResponse, contactUsFragment), null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                if (this.fragment.getContext() != null) {
                    AbstractCardFormBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Preconditions.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The progress bar is looked up inside the binding's root view, so it has to
                    // be part of the form's own layout.
                    View view = binding.getRoot().findViewById(R.id.progress_bar);
                    Preconditions.checkNotNullExpressionValue(bool, "it");
                    // true gives 0, View.VISIBLE; false gives 8, View.GONE.
                    view.setVisibility(bool.booleanValue() ? 0 : 8);
                    return;
                }
                return;
            case 3:
                showError((String) obj);
                return;
            case 4:
                showError((String) obj);
                return;
            case 5:
                showError((String) obj);
                return;
            // Every type not listed, including 6 and above, reaches the postcode layout through
            // showError's default branch.
            default:
                showError((String) obj);
                return;
        }
    }
}
