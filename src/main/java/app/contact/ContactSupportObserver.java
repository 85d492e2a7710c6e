/*
 * Handles observed values for the contact support screen, with the type field picking one of three
 * handlers. One shows a message as a snackbar, one opens a ContactUsFragment dialog from a flag,
 * and one opens an error dialog from a one-shot value. Whenever a handler acts, it also hides the
 * progress bar and re-enables the contact button, ending the busy state.
 */
package app.contact;

import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import checks.Preconditions;
import app.widgets.OneShotValue;

import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.contact.ContactSupportActivity;

import ui.passcode.ImageBindingAdapters;

public final class ContactSupportObserver implements Observer {
    public final ContactSupportActivity act;
    /**
     * Type 0 expects a String, 1 a Boolean, and any other value a OneShotValue holding a Boolean.
     * A value of another type fails the cast in onChanged.
     */
    public final int type;

    public ContactSupportObserver(ContactSupportActivity contactSupportActivity, int i) {
        this.type = i;
        this.act = contactSupportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContactSupportActivity contactSupportActivity = this.act;
        int i = this.type;
        switch (i) {
            case 0:
                String str = (String) obj;
                // A null message is shown as an empty snackbar rather than skipped.
                ImageBindingAdapters.showSnackbar(contactSupportActivity, str != null ? str : "");
                // Visibility 8 is View.GONE, which removes the progress bar from layout.
                contactSupportActivity.findViewById(R.id.progress_bar).setVisibility(8);
                ((AppCompatButton) contactSupportActivity.findViewById(R.id.contact_btn)).setEnabled(true);
                return;
            case 1:
                Boolean result = (Boolean) obj;
                Preconditions.checkNotNullExpressionValue(result, "it");
                // Only true opens the dialog and clears the busy state; false leaves the progress
                // bar and button as they are.
                if (result) {
                    new ContactUsFragment().show(contactSupportActivity.getSupportFragmentManager(), "dialog");
                    contactSupportActivity.findViewById(R.id.progress_bar).setVisibility(8);
                    ((AppCompatButton) contactSupportActivity.findViewById(R.id.contact_btn)).setEnabled(true);
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) ((OneShotValue) obj).take();
                // Any non-null Boolean from take(), true or false, leads to the same error dialog.
                if (bool != null) {
                    bool.booleanValue();
                    contactSupportActivity.findViewById(R.id.progress_bar).setVisibility(8);
                    ((AppCompatButton) contactSupportActivity.findViewById(R.id.contact_btn)).setEnabled(true);
                    // The message string is parsed as HTML so that markup in it can render in the
                    // dialog built by showLinkDialog.
                    Spanned fromHtml = Html.fromHtml(contactSupportActivity.getString(R.string.recaptcha_timeout_error));
                    String string = contactSupportActivity.getString(R.string.error);
                    Preconditions.checkNotNullExpressionValue(string, "getString(R.string.error)");
                    Preconditions.checkNotNullExpressionValue(fromHtml, "msg");
                    String string2 = contactSupportActivity.getString(R.string.ok);
                    Preconditions.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
                    ImageBindingAdapters.showLinkDialog(contactSupportActivity, string, fromHtml, string2, new DismissDialogClickListener(5));
                    return;
                }
                return;
        }
    }
}
