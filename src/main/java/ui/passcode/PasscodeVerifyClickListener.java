package ui.passcode;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.listeners.ContactUsListener;
import app.partner.ProfileNavigationCallback;

import pd.c_2;

public final class PasscodeVerifyClickListener implements DialogInterface.OnClickListener {
  public final Context context;
  public final AppCompatEditText passcodeEditText;
  public final ContactUsListener onVerified;

  public PasscodeVerifyClickListener(androidx.appcompat.app.a_2 context,
      AppCompatEditText editText, ProfileNavigationCallback listener) {
    this.context = context;
    this.passcodeEditText = editText;
    this.onVerified = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    c_2.m(context, "$context");
    AppCompatEditText $edittext = passcodeEditText;
    c_2.m($edittext, "$edittext");
    int ignored = com.facebook.imageutils.c_2.a;

    boolean unlock = c_2.f(PreferenceManager.getDefaultSharedPreferences(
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
