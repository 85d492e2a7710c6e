package ui.passcode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.api.ApiService;
import app.api.ServiceHolder;
import app.listeners.ContactUsListener;
import app.util.StringBuilderUtils;

import com.evvemex.aasmartfuel.models.User;

import lj.l_2;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import si.i_2;
import si.j_2;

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
    User user = (User) new Gson().fromJson(
        preferences.getString("user", null), User.class);

    String passcode = String.valueOf($edittext.getText());

    ti.a_2 disposables = new ti.a_2(0);
    Intrinsics.checkNotNullExpressionValue(user, "user");

    l_2 apiClient = ServiceHolder.apiClient;
    ApiService apiService = androidx.datastore.preferences.protobuf.h_2.d();

    nk.d_2 encryptedPasscode = ej.c_2.d(passcode, null);
    nk.d_2 encryptedEmail = StringBuilderUtils.getEncryptedEmail(user, null);
    nk.d_2 encryptedPhone = StringBuilderUtils.getEncryptedPhone(user, null);
    String cardholderId = user.getCardholderId();
    Intrinsics.checkNotNull(cardholderId);
    nk.d_2 encryptedCardholderId = ej.c_2.d(cardholderId, null);

    aj.b_2 request = apiService.checkPassword(
        encryptedPasscode,
        encryptedEmail,
        encryptedPhone,
        encryptedCardholderId
    ).c(ej.g_2.a);
    i_2 scheduler = ri.c_2.a();
    j_2 single = new aj.b_2(0, request, scheduler);
    PasscodeChangeResponseCallback
        callback = new PasscodeChangeResponseCallback(context, onVerified,
        startChangePasscode);
    single.a(callback);
    disposables.b(callback);
  }
}
