/*
 * Observes the send-feedback screen's LiveData and updates SendFeedbackActivity, with kind
 * choosing both the value type and the view touched. Kind 1 takes the one-shot CommonResponse and
 * opens a dialog whose FeedbackDialogListener may finish the activity. Kind 2 shows or hides the
 * progress bar from a Boolean. The remaining kinds treat the value as a String for showError,
 * which sets an input layout's error or, for kind 3, shows a toast. Kinds 1 and 3 both end a
 * request by hiding the progress bar and re-enabling submit.
 */
package app.contact;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.ui.contact.SendFeedbackActivity;

import app.widgets.OneShotValue;

import ui.passcode.ImageBindingAdapters;

public final class SendFeedbackObserver implements Observer {
    /**
     * 0 name, 1 result, 2 loading, 3 error message, 4 email, 5 address, any other value phone.
     */
    public final int kind;
    public final SendFeedbackActivity activity;

    public SendFeedbackObserver(SendFeedbackActivity sendFeedbackActivity, int i) {
        this.kind = i;
        this.activity = sendFeedbackActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                showError((String) obj);
                return;
            case 1:
                OneShotValue oneShotValue = (OneShotValue) obj;
                SendFeedbackActivity sendFeedbackActivity = this.activity;
                // When take() gives null no dialog opens, but the progress bar is still hidden and
                // submit re-enabled below.
                CommonResponse commonResponse = (CommonResponse) oneShotValue.take();
                if (commonResponse != null) {
                    Integer errorCode = commonResponse.getErrorCode();
                    // The title is feedback_sent only for error code 0; a null or any other code
                    // gets the generic error title.
                    String string = sendFeedbackActivity.getString((errorCode != null && errorCode.intValue() == 0) ? R.string.feedback_sent : R.string.error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "if (it.errorCode == 0) g…getString(R.string.error)");
                    Integer errorCode2 = commonResponse.getErrorCode();
                    // The body is the fixed popup text on success, otherwise the server's message,
                    // with null turned into an empty string.
                    String string2 = (errorCode2 != null && errorCode2.intValue() == 0) ? sendFeedbackActivity.getString(R.string.feedback_popup_message) : commonResponse.getErrorMessage();
                    if (string2 == null) {
                        string2 = "";
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "if (it.errorCode == 0) g…                    ?: \"\"");
                    Integer errorCode3 = commonResponse.getErrorCode();
                    // Error code 1001 carries an HTML message.
                    if (errorCode3 != null && errorCode3.intValue() == 1001) {
                        // Parses the raw errorMessage rather than string2; e.g. code 1001 shows
                        // the error title over the parsed HTML, and OK dismisses without finishing
                        // since the code is not 0.
                        Spanned fromHtml = Html.fromHtml(commonResponse.getErrorMessage());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromHtml, "msg");
                        String string3 = sendFeedbackActivity.getString(R.string.ok);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
                        ImageBindingAdapters.showLinkDialog(sendFeedbackActivity, string, fromHtml, string3, new FeedbackDialogListener(commonResponse, sendFeedbackActivity, 0));
                    } else {
                        String string4 = sendFeedbackActivity.getString(R.string.ok);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ok)");
                        // Every code other than 1001, success included, uses the plain alert with
                        // listener kind 1.
                        ImageBindingAdapters.showAlertDialog(sendFeedbackActivity, string, string2, string4, null, false, new FeedbackDialogListener(commonResponse, sendFeedbackActivity, 1), null);
                    }
                }
                // 8 is View.GONE; this runs whether or not a response was taken.
                sendFeedbackActivity.getBinding().getRoot().findViewById(R.id.progress_bar).setVisibility(8);
                sendFeedbackActivity.getBinding().submitBtn.setEnabled(true);
                return;
            case 2:
                View findViewById = this.activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // 0 is View.VISIBLE and 8 is View.GONE; a null Boolean fails the check above
                // before unboxing.
                findViewById.setVisibility(bool.booleanValue() ? 0 : 8);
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
            default:
                showError((String) obj);
                return;
        }
    }

    /**
     * Switches on the same kind as onChanged, which never calls it for kinds 1 and 2.
     */
    public final void showError(String str) {
        switch (this.kind) {
            case 0:
                // A null value, as RecaptchaViewModel posts when resetting, clears the error shown
                // on the layout.
                this.activity.getBinding().nameLayout.setError(str);
                return;
            case 3:
                SendFeedbackActivity sendFeedbackActivity = this.activity;
                // A null message throws here, before the toast.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it");
                ImageBindingAdapters.showToast(sendFeedbackActivity, str);
                // A failed request ends here: the progress bar is hidden and submit is usable
                // again.
                sendFeedbackActivity.getBinding().getRoot().findViewById(R.id.progress_bar).setVisibility(8);
                sendFeedbackActivity.getBinding().submitBtn.setEnabled(true);
                return;
            case 4:
                this.activity.getBinding().emailLayout.setError(str);
                return;
            case 5:
                this.activity.getBinding().addressLayout.setError(str);
                return;
            default:
                this.activity.getBinding().phoneLayout.setError(str);
                return;
        }
    }
}
