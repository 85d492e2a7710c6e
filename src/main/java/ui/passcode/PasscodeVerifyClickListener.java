/*
 * Checks a typed passcode locally when a dialog button is clicked, by comparing it with the
 * passcode saved in default shared preferences. A match calls the listener, and anything else
 * shows an Invalid passcode toast.
 */
package ui.passcode;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.listeners.ContactUsListener;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeVerifyClickListener implements DialogInterface.OnClickListener {
  public final Context context;
  public final AppCompatEditText passcodeEditText;
  public final ContactUsListener onVerified;

  public PasscodeVerifyClickListener(androidx.appcompat.app.AppCompatActivity context,
      AppCompatEditText editText, ContactUsListener listener) {
    this.context = context;
    this.passcodeEditText = editText;
    this.onVerified = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(context, "$context");
    AppCompatEditText $edittext = passcodeEditText;
    Intrinsics.checkNotNullParameter($edittext, "$edittext");

    // Compares exact strings on the field's current text; this handler does not dismiss the dialog
    // itself.
    boolean unlock = Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(
            context).getString("passcode", ""),
        String.valueOf($edittext.getText()));

    if (unlock) {
      if (onVerified != null) {
        onVerified.onSuccess();
      }
    } else {
      ImageBindingAdapters.showToast(context, "Invalid passcode");
    }
  }
}
