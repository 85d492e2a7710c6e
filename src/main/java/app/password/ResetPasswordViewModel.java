package app.password;

import androidx.lifecycle.j0_2;

import data.AuthRepository;

/**
 * Keeps separate success channels so reset and change outcomes reach different observers.
 */
public final class ResetPasswordViewModel extends PasswordViewModel {
    public final j0_2 resetResult = new j0_2();
    public final j0_2 changeResult = new j0_2();
    public final AuthRepository repository = new AuthRepository();

}
