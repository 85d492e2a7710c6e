package app.contact;

import android.app.Application;

import androidx.lifecycle.j0_2;

import com.evvemex.aasmartfuel.R;

import app.sdk.util.p_2;

import retrofit2.HttpException;

import ui.passcode.ImageBindingAdapters;

public final class ContactViewModel extends androidx.lifecycle.a_2 {
    public final j0_2 isLoading = new j0_2();
    public final j0_2 errorMessage = new j0_2();
    public final j0_2 result = new j0_2();
    public final j0_2 nameError;
    public final j0_2 emailError;
    public final j0_2 phoneError;
    public final j0_2 messageError;
    public final p_2 helper;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final j0_2 submitted;

    public ContactViewModel(Application application) {
        super(application);
        this.nameError = new j0_2();
        this.emailError = new j0_2();
        this.phoneError = new j0_2();
        this.messageError = new j0_2();
        this.helper = new p_2();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.submitted = new j0_2();
        pd.c_2.m(application, "application");
    }

    @Override
    public final void b() {
        this.disposables.dispose();
    }

    /** Posts a generic message for HTTP 400 and the exception's own message otherwise. */
    public static final void handleHttpError(ContactViewModel viewModel, Throwable th) {
        String message;
        j0_2 j0_2Var;
        // Only status 400 gets the localized generic text. All other errors post getMessage(),
        // which can be null.
        if ((th instanceof HttpException) && ((HttpException) th).b == 400) {
            viewModel.errorMessage.i(viewModel.d().getResources().getString(R.string.we_are_unable_to_process_your_request));
            return;
        }
        j0_2Var = viewModel.errorMessage;
        message = th.getMessage();
        j0_2Var.i(message);
    }

    /** Posts an error for every invalid field and returns whether all fields are valid. */
    public final boolean validateForm(String str, String str2, String str3, String str4) {
        boolean z = true;
        if (str.length() == 0) {
            this.nameError.l("Please enter your name");
            z = false;
        }
        if (!ImageBindingAdapters.isValidEmail(str2)) {
            this.emailError.l("Please enter your email");
            z = false;
        }
        if (str3.length() == 0) {
            this.phoneError.l("Please enter your phone number");
            z = false;
        }
        // Returning false here gives the same result as clearing z, since it is the last check.
        if (str4.length() == 0) {
            this.messageError.l("Please enter a message");
            return false;
        }
        return z;
    }
}
