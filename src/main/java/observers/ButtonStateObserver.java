package observers;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

/**
 * Shows a progress button's spinner while a request runs (kind 2: the loading flag of the forgot
 * password screen) and the button again when it ends.
 */
public final class ButtonStateObserver implements Observer {
    public final ProgressButton button;
    public final int kind;

    public ButtonStateObserver(ProgressButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (Boolean.TRUE.equals(value)) {
            this.button.showProgress();
        } else {
            this.button.hideProgress();
        }
    }
}
