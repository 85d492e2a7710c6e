/*
 * Abstract binding for a bidding section with a bid button, an error banner, a progress button and
 * timer text. Each is a final field set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class ProgressButtonBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public ProgressButtonBinding(Object bindingComponent, View view, Button btnPlaceBid, ErrorBanner errorMessage, ProgressButton progressButton, TextView textViewTimer) {
        // The 0 passed up means this binding registers no observable fields, so its views change
        // only through direct calls.
        super(bindingComponent, view, 0);
        this.btnPlaceBid = btnPlaceBid;
        this.errorMessage = errorMessage;
        this.progressButton = progressButton;
        this.textViewTimer = textViewTimer;
    }

    @NonNull
    public final Button btnPlaceBid;

    @NonNull
    public final ErrorBanner errorMessage;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final TextView textViewTimer;
}
