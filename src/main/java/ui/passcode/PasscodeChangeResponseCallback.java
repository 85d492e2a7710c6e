/*
 * Handles the server's reply to a passcode check as a one-shot RxJava observer. An error code of 0
 * either opens the change-passcode screen or, when that flag is off, calls the listener's
 * onSuccess. Any other code shows the server's error message, and a failed request shows the
 * exception's message.
 */
package ui.passcode;

import android.content.Context;
import android.content.Intent;

import app.listeners.ContactUsListener;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeChangeResponseCallback extends io.reactivex.observers.DisposableSingleObserver {
  public final boolean startChangePasscode;
  public final Context context;
  public final ContactUsListener onVerified;

  public PasscodeChangeResponseCallback(Context context,
      ContactUsListener listener, boolean startNewActivity) {
    super();
    this.startChangePasscode = startNewActivity;
    this.context = context;
    this.onVerified = listener;
  }

  @Override
  public final void onSuccess(Object o) {
    CommonResponse response = (CommonResponse) o;
    Intrinsics.checkNotNullParameter(response, "response");
    // areEqual compares the returned code with a boxed 0, so a null error code counts as a failure
    // and falls to the message branch.
    if (Intrinsics.areEqual(response.getErrorCode(), 0)) {
      if (startChangePasscode) {
        Intent intent = new Intent(context, ChangePasscodeActivity.class);
        context.startActivity(intent);
      } else {
        if (onVerified != null) {
          onVerified.onSuccess();
        }
      }
    } else {
      String errorMessage = response.getErrorMessage();
      // A failure reply without a message shows nothing to the user.
      if (errorMessage != null) {
        ImageBindingAdapters.showToast(context, errorMessage);
      }
    }
  }

  @Override
  public final void onError(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "e");
    String errorMessage = throwable.getLocalizedMessage();
    // Falls back to the exception's toString when it carries no localized message, so a toast
    // always appears.
    ImageBindingAdapters.showToast(context, errorMessage != null ? errorMessage : throwable.toString());
  }
}
