package app.contact;

import android.app.Application;

import androidx.lifecycle.j0_2;

import com.evvemex.aasmartfuel.R;
import com.google.android.recaptcha.RecaptchaClient;

import app.sdk.util.p_2;

import retrofit2.HttpException;

public final class RecaptchaViewModel extends androidx.lifecycle.a_2 {

    public RecaptchaClient recaptchaClient;
    public final j0_2 isLoading = new j0_2(false);
    public final j0_2 isSubmitting = new j0_2();
    public final j0_2 tokenResult = new j0_2();
    public final j0_2 tokenError = new j0_2();
    public final j0_2 verifying = new j0_2();
    public final j0_2 verified = new j0_2();
    public final j0_2 errorMessage = new j0_2();
    public final j0_2 result = new j0_2();
    public final j0_2 lastToken = new j0_2();
    public final p_2 helper = new p_2();
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final j0_2 sessionToken;

    public RecaptchaViewModel(Application application) {
        super(application);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.sessionToken = new j0_2();
        pd.c_2.m(application, "application");
    }

    @Override
    public final void b() {
        this.disposables.dispose();
    }

    /** Posts a generic message for HTTP 400 and the exception's own message otherwise. */
    public static final void handleHttpError(RecaptchaViewModel viewModel, Throwable th) {
        String message;
        j0_2 j0_2Var;
        // Every other status, and any non-HTTP throwable, posts getMessage(), which may be null.
        if ((th instanceof HttpException) && ((HttpException) th).b == 400) {
            viewModel.errorMessage.i(viewModel.d().getResources().getString(R.string.we_are_unable_to_process_your_request));
            return;
        }
        j0_2Var = viewModel.errorMessage;
        message = th.getMessage();
        j0_2Var.i(message);
    }
}
