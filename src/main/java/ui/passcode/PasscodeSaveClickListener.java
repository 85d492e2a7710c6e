/*
 * Runs when the user confirms a passcode dialog. It closes the dialog, reads the stored user
 * record, and sends the typed passcode together with user-derived fields to the server's password
 * check. The request runs on the io scheduler and delivers its reply on the main thread to a
 * PasscodeChangeResponseCallback, which chooses between opening the change screen and calling the
 * listener. A lifecycle observer on the hosting activity disposes of the request when the activity
 * is destroyed, so a late reply cannot reach a dead context.
 */
package ui.passcode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.api.ApiService;
import app.api.ServiceHolder;
import app.listeners.ContactUsListener;
import app.util.StringBuilderUtils;

import com.evvemex.aasmartfuel.models.User;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;


public final class PasscodeSaveClickListener implements DialogInterface.OnClickListener {
  public final Context context;
  public final AppCompatEditText passcodeEditText;
  public final boolean startChangePasscode;
  public final ContactUsListener onVerified;

  public PasscodeSaveClickListener(androidx.appcompat.app.AppCompatActivity context,
      AppCompatEditText editText, boolean startNewActivity, ContactUsListener listener) {
    this.context = context;
    this.passcodeEditText = editText;
    this.startChangePasscode = startNewActivity;
    this.onVerified = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(context, "$context");
    AppCompatEditText $edittext = passcodeEditText;
    Intrinsics.checkNotNullParameter($edittext, "$edittext");
    dialog.dismiss();

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    // The user is stored as JSON under the user key in default shared preferences; if that key is
    // missing, fromJson yields null and the check below throws.
    User user = (User) new Gson().fromJson(
        preferences.getString("user", null), User.class);

    String passcode = String.valueOf($edittext.getText());

    CompositeDisposable disposables = new CompositeDisposable();
    Intrinsics.checkNotNullExpressionValue(user, "user");

    ApiService apiService = ServiceHolder.apiClient.getValue();

    RequestBody encryptedPasscode = RequestBody.create(passcode, null);
    RequestBody encryptedEmail = StringBuilderUtils.deviceIdPart(user, null);
    RequestBody encryptedPhone = StringBuilderUtils.securityHashPart(user, null);
    String cardholderId = user.getCardholderId();
    // A user with no cardholder id ends the click here with an exception, before any request is
    // sent.
    Intrinsics.checkNotNull(cardholderId);
    RequestBody encryptedCardholderId = RequestBody.create(cardholderId, null);

    Single request = apiService.checkPassword(
        encryptedPasscode,
        encryptedEmail,
        encryptedPhone,
        encryptedCardholderId
    ).subscribeOn(Schedulers.io());
    Scheduler scheduler = AndroidSchedulers.mainThread();
    Single single = request.observeOn(scheduler);
    PasscodeChangeResponseCallback
        callback = new PasscodeChangeResponseCallback(context, onVerified,
        startChangePasscode);
    single.subscribe(callback);
    // The callback is itself a Disposable, so adding it here lets the destroy handler below cancel
    // the request.
    disposables.add(callback);
    ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The observer also removes itself, so it runs at most once; each click registers a new
        // one.
        if (event == Lifecycle.Event.ON_DESTROY) {
          disposables.dispose();
          source.getLifecycle().removeObserver(this);
        }
      }
    });
  }
}
