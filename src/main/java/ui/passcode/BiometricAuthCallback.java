package ui.passcode;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.t_2;

import app.listeners.ContactUsListener;
import app.partner.ProfileNavigationCallback;

import pd.c_2;

public final class BiometricAuthCallback extends dd.f_2 {
  public final Context context;
  public final ContactUsListener onAuthenticated;

  public BiometricAuthCallback(androidx.appcompat.app.a_2 context,
      ProfileNavigationCallback listener) {
    super();
    this.context = context;
    this.onAuthenticated = listener;
  }

  @Override
  public final void v(CharSequence errString) {
    c_2.m(errString, "errString");
    Toast.makeText(context, "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void w() {
    Toast.makeText(context, "Authentication failed", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void x(t_2 result) {
    c_2.m(result, "result");
    if (onAuthenticated != null) {
      onAuthenticated.onSuccess();
    }
  }
}
