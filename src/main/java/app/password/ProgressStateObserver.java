/*
 * Mirrors a Boolean loading value onto the UI. True shows the button's progress and makes the two
 * text views unclickable; false hides the progress and makes them clickable again. As a result,
 * the options cannot be switched while a request is running.
 */
package app.password;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class ProgressStateObserver implements Observer {

    public final ProgressButton progressButton;
    public final TextView firstView;
    public final TextView secondView;

    public ProgressStateObserver(ProgressButton progress_bar_layout, TextView firstView, TextView secondView) {
        this.progressButton = progress_bar_layout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onChanged(Object o) {
        // The value is unboxed directly, so a null posted to the LiveData throws
        // NullPointerException.
        if ((Boolean) o) {
            this.progressButton.showProgress();
            this.firstView.setClickable(false);
            this.secondView.setClickable(false);
        } else {
            this.progressButton.hideProgress();
            this.firstView.setClickable(true);
            this.secondView.setClickable(true);
        }

    }
}
