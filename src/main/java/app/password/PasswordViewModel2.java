package app.password;

import androidx.lifecycle.j0_2;

import data.AuthRepository;

/**
 * updatedUser receives the User from a successful PasswordChangeCallback of non-zero type.
 */
public final class PasswordViewModel2 extends BaseViewModel {
    public final AuthRepository repository = new AuthRepository();
    public final j0_2 updatedUser = new j0_2();

    public PasswordViewModel2() {
    }
}
