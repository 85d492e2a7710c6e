package subscribers;

import com.evvemex.aasmartfuel.models.ResetPasswordResponse;

import app.password.PasswordFlowModel;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * The reply of a password reset request (kind 4: forgot password). Loading ends either way; a
 * reply with error code 0 goes to the model's store, any other reply or a failure to errorMessage.
 */
public final class ResultSubscriber extends DisposableSingleObserver<ResetPasswordResponse> {
    public final PasswordFlowModel model;
    public final int kind;

    public ResultSubscriber(PasswordFlowModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ResetPasswordResponse response) {
        this.model.loading.setValue(Boolean.FALSE);
        Integer errorCode = response.getErrorCode();
        if (errorCode != null && errorCode == 0) {
            this.model.store.setValue(response);
        } else {
            String message = response.getErrorMessage();
            this.model.errorMessage.setValue(message == null ? "" : message);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.model.loading.setValue(Boolean.FALSE);
        this.model.errorMessage.setValue(e.getMessage());
    }
}
