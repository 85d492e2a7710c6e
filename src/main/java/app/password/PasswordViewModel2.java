/*
 * View model for password changes that adds an updatedUser LiveData, filled by
 * PasswordChangeCallback, to the state it inherits from BaseViewModel.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import data.AuthRepository;

public final class PasswordViewModel2 extends BaseViewModel {
    public final AuthRepository repository = new AuthRepository();
    public final MutableLiveData updatedUser = new MutableLiveData();

    public PasswordViewModel2() {
    }
}
