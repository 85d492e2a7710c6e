package http;

import app.error.SimpleError;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit reply to a (result, error) callback such as SdkInitializer: the body and null
 * on success, null and a SimpleError with the HTTP status or the failure otherwise.
 */
public final class CallbackAdapter<T> implements Callback<T> {
    public final Function2 target;
    /** Which SDK call this adapter serves (3: the remote config of SdkInitializer). */
    public final int kind;

    public CallbackAdapter(Function2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            target.invoke(body, null);
        } else {
            target.invoke(null, new SimpleError("HTTP " + response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        target.invoke(null, new SimpleError(String.valueOf(t.getMessage())));
    }
}
