/*
 * Reacts to LiveData values from the final registration screen's view model, with caseId choosing
 * the handler. A verification response opens the account verification screen, passing its card
 * number as BARCODE and the whole response as DATA. A boolean shows or hides the progress bar. Any
 * other case shows an error dialog whose message is rendered as HTML and closed by an OK button.
 */
package app.register;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep4Activity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

// caseId selects which of the activity's LiveData values this observer handles.
public final class CreateAccountStep4Observer implements Observer {
    public final int caseId;

    public final CreateAccountStep4Activity activity;

    public    CreateAccountStep4Observer(CreateAccountStep4Activity activity,int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override public final void onChanged(Object value) {
        switch(caseId) {
            case 0:
                SendVerificationResponse it = (SendVerificationResponse) value;
                Intent intent = new Intent(activity, VerifyAccountActivity.class);
                // Passing the response object itself as DATA requires SendVerificationResponse to
                // be Parcelable or Serializable for this putExtra call.
                Intent putExtra = intent.putExtra("BARCODE", it.getCardNumber()).putExtra("DATA", it);
                activity.startActivity(putExtra);
                break;
            case 1:
                View findViewById = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                Boolean it2 = (Boolean) value;
                // 0 is View.VISIBLE and 8 is View.GONE, matching the loading flag.
                findViewById.setVisibility(it2.booleanValue() ? 0 : 8);
                break;
            default:
                String str = (String) value;
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                dialogBuilder.setTitle("Error");
                // A null message is rendered as an empty dialog body, and markup in the text is
                // shown formatted.
                dialogBuilder.setMessage(Html.fromHtml(str != null ? str : ""));
                dialogBuilder.setPositiveButton("OK", new DismissDialogClickListener(10));
                dialogBuilder.create().show();

                break;
        }
    }
}
