/*
 * Handles the OK button of the dialog shown after a feedback request, finishing
 * SendFeedbackActivity only when the response carries error code 0. SendFeedbackObserver passes
 * kind 0 for the HTML link dialog and kind 1 for the plain alert, and both branches act the same.
 */
package app.contact;

import android.content.DialogInterface;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.ui.contact.SendFeedbackActivity;

/** Dismisses the feedback dialog and closes the screen when the request succeeded. */
public final class FeedbackDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CommonResponse response;
    public final SendFeedbackActivity activity;

    public FeedbackDialogListener(CommonResponse commonResponse, SendFeedbackActivity sendFeedbackActivity, int i) {
        this.kind = i;
        this.response = commonResponse;
        this.activity = sendFeedbackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any kind other than 0 takes the default branch, which repeats the same steps.
        switch (this.kind) {
            case 0:
                CommonResponse commonResponse = this.response;
                SendFeedbackActivity sendFeedbackActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse, "$it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendFeedbackActivity, "this$0");
                dialogInterface.dismiss();
                Integer errorCode = commonResponse.getErrorCode();
                // A null code counts as failure: e.g. code 1001 only dismisses the dialog and
                // leaves the user on the form to try again.
                if (errorCode != null && errorCode.intValue() == 0) {
                    sendFeedbackActivity.finish();
                    return;
                }
                return;
            default:
                CommonResponse commonResponse2 = this.response;
                SendFeedbackActivity sendFeedbackActivity2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonResponse2, "$it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendFeedbackActivity2, "this$0");
                dialogInterface.dismiss();
                Integer errorCode2 = commonResponse2.getErrorCode();
                if (errorCode2 != null && errorCode2.intValue() == 0) {
                    sendFeedbackActivity2.finish();
                    return;
                }
                return;
        }
    }
}
