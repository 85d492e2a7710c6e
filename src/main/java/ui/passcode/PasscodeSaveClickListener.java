package ui.passcode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.api.ApiService;
import app.api.ServiceHolder;
import app.listeners.ContactUsListener;
import app.partner.ProfileNavigationCallback;
import app.util.StringBuilderUtils;

import com.evvemex.aasmartfuel.models.User;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import ng.n_2;

import pd.c_2;


public final class PasscodeSaveClickListener implements DialogInterface.OnClickListener {
  public final Context context;
  public final AppCompatEditText passcodeEditText;
  public final boolean startChangePasscode;
  public final ContactUsListener onVerified;

  public PasscodeSaveClickListener(androidx.appcompat.app.a_2 context,
      AppCompatEditText editText, boolean startNewActivity, ProfileNavigationCallback listener) {
    this.context = context;
    this.passcodeEditText = editText;
    this.startChangePasscode = startNewActivity;
    this.onVerified = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    c_2.m(context, "$context");
    AppCompatEditText $edittext = passcodeEditText;
    c_2.m($edittext, "$edittext");
    dialog.dismiss();

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    User user = (User) new n_2().c(User.class,
        preferences.getString("user", null));

    String passcode = String.valueOf($edittext.getText());

    CompositeDisposable disposables = new CompositeDisposable();
    c_2.l(user, "user");

    ApiService apiService = ServiceHolder.apiClient.getValue();

    RequestBody encryptedPasscode = RequestBody.create(passcode, null);
    RequestBody encryptedEmail = StringBuilderUtils.deviceIdPart(user, null);
    RequestBody encryptedPhone = StringBuilderUtils.securityHashPart(user, null);
    String cardholderId = user.getCardholderId();
    c_2.j(cardholderId);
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
    disposables.add(callback);
  }
}
