/*
 * Reacts to the outcome of a biometric prompt. Errors and failed attempts are shown to the user as
 * short toasts, while a successful authentication calls the supplied listener's onSuccess. The
 * listener may be null, in which case success has no visible effect.
 */
package ui.passcode;

import android.content.Context;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import app.listeners.ContactUsListener;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
  public final Context context;
  public final ContactUsListener onAuthenticated;

  public BiometricAuthCallback(androidx.appcompat.app.AppCompatActivity context,
      ContactUsListener listener) {
    super();
    this.context = context;
    this.onAuthenticated = listener;
  }

  @Override
  public final void onAuthenticationError(int errorCode, CharSequence errString) {
    Intrinsics.checkNotNullParameter(errString, "errString");
    Toast.makeText(context, "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onAuthenticationFailed() {
    // Called for an attempt that was not recognised; the prompt stays open, so this only informs
    // the user.
    Toast.makeText(context, "Authentication failed", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    if (onAuthenticated != null) {
      onAuthenticated.onSuccess();
    }
  }
}
