/*
 * Extends the shared password state with separate result streams for reset and change requests,
 * which ResponseObserver fills on success.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import data.AuthRepository;

public final class ResetPasswordViewModel extends PasswordViewModel {
    public final MutableLiveData resetResult = new MutableLiveData();
    public final MutableLiveData changeResult = new MutableLiveData();
    public final AuthRepository repository = new AuthRepository();

}
