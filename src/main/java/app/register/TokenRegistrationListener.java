/*
 * Holds the registration inputs until the Firebase token task finishes, then sends the
 * registration request. onComplete validates every captured value, takes the token if the task
 * succeeded, and adds the device manufacturer, model and Android release. It wraps each of the
 * sixteen values as a request body for ApiService.attachCardAppRegistration. The resulting Single
 * runs on the io scheduler and delivers to a RegisterResponseCallback of type 0 on the main
 * thread, and that callback is registered with the view model's disposables.
 */
package app.register;

import android.os.Build;


import app.api.ApiService;
import app.api.ServiceHolder;
import checks.NullChecks;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import support.RequestBodies;
import session.SessionState;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import ui.passcode.ImageBindingAdapters;

public final class TokenRegistrationListener implements OnCompleteListener {

    public final RegisterViewModel owner;

    public final String card;
    public final String pin;
    public final String gender;
    public final String firstName;
    public final String lastName;
    public final String dob;
    public final String mobileCode;
    public final String mobileNumber;
    public final String email;
    public final String currency;
    public final String hasCurrency;

    public TokenRegistrationListener(
        RegisterViewModel viewModel,
        String card,
        String pin,
        String gender,
        String firstName,
        String lastName,
        String dob,
        String mobileCode,
        String mobileNumber,
        String email,
        String currency,
        String hasCurrency) {
        this.owner = viewModel;
        this.card = card;
        this.pin = pin;
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.mobileCode = mobileCode;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.currency = currency;
        this.hasCurrency = hasCurrency;
    }

    @Override
    public final void onComplete(Task task) {
        RegisterViewModel viewModel = owner;
        String card = this.card;
        String pin = this.pin;
        String gender = this.gender;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String dob = this.dob;
        String mobileCode = this.mobileCode;
        String mobileNumber = this.mobileNumber;
        String email = this.email;
        String currency = this.currency;
        String hasCurrency = this.hasCurrency;
        // Checks run at completion time rather than at construction, and the labels use the
        // parameter names of registerAccount, such as $fnam for firstName.
        NullChecks.checkParameter(viewModel, "this$0");
        NullChecks.checkParameter(card, "$card");
        NullChecks.checkParameter(pin, "$pin");
        NullChecks.checkParameter(gender, "$gender");
        NullChecks.checkParameter(firstName, "$fnam");
        NullChecks.checkParameter(lastName, "$lname");
        NullChecks.checkParameter(dob, "$dob");
        NullChecks.checkParameter(mobileCode, "$mobileCode");
        NullChecks.checkParameter(mobileNumber, "$mobileNumber");
        NullChecks.checkParameter(email, "$email");
        NullChecks.checkParameter(currency, "$currency");
        NullChecks.checkParameter(hasCurrency, "$hasCurrency");
        NullChecks.checkParameter(task, "task");

        // A failed token task leaves the token empty and registration still proceeds, while a
        // successful task with a null result fails the checkNotNull below.
        String token = "";
        if (task.isSuccessful()) {
            token = (String) task.getResult();
            NullChecks.checkNotNull(token);
        }

        SessionState tracker = viewModel.repository;
        // The session state is only dereferenced here, failing with NullPointerException if it is
        // null; the request itself goes through the ApiService held by ServiceHolder.
        tracker.getClass();
        ApiService apiService = ServiceHolder.apiClient.getValue();

        // Register the account together with the device token and device details
        String manufacturer = Build.MANUFACTURER;
        NullChecks.checkExpression(manufacturer, "MANUFACTURER");
        String deviceModel = Build.MODEL;
        NullChecks.checkExpression(deviceModel, "MODEL");
        String androidVersion = Build.VERSION.RELEASE;
        NullChecks.checkExpression(androidVersion, "RELEASE");

        // Argument order must match the parameter order of ApiService.attachCardAppRegistration; the three device
        // details sit between email and token. The call is subscribed on the io scheduler
        // and the result is handed to the main thread
        Single request =
            apiService.attachCardAppRegistration(
                RequestBodies.create(card, null),
                RequestBodies.create(pin, null),
                RequestBodies.create(gender, null),
                RequestBodies.create(firstName, null),
                RequestBodies.create(lastName, null),
                RequestBodies.create(dob, null),
                RequestBodies.create(mobileCode, null),
                RequestBodies.create(mobileNumber, null),
                RequestBodies.create(email, null),
                RequestBodies.create(manufacturer, null),
                RequestBodies.create(deviceModel, null),
                RequestBodies.create(androidVersion, null),
                RequestBodies.create(token, null),
                RequestBodies.create(currency, null),
                RequestBodies.create(ImageBindingAdapters.getAppVersionName(), null),
                RequestBodies.create(hasCurrency, null)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Type 0 makes the callback treat the result as a User and publish it to userResult or
        // errorMessage.
        RegisterResponseCallback callback = new RegisterResponseCallback(viewModel, 0);
        // Subscribing starts the request. The callback is a DisposableSingleObserver, so adding it
        // below lets the view model cancel delivery.
        request.subscribe(callback);

        // If the view model was already cleared, the composite disposes this callback immediately,
        // so its result is dropped.
        viewModel.disposables.add(callback);
    }
}
