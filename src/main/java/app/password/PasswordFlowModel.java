/*
 * Extends PasswordViewModel with an AuthRepository and an untyped MutableLiveData, both created
 * for each instance.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import data.AuthRepository;

public final class PasswordFlowModel extends PasswordViewModel {
    public final AuthRepository repository = new AuthRepository();
    public final MutableLiveData store = new MutableLiveData();
}
