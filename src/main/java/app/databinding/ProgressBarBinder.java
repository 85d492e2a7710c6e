package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.evvemex.aasmartfuel.R;

/**
 * View binding of the included progress container (a layout that holds R.id.progress_bar). The
 * data bindings hand it the included view; it finds the spinner and fails like a generated view
 * binding when the include holds none.
 */
public final class ProgressBarBinder {
    public final View rootView;
    public final ProgressBar progressBar;

    private ProgressBarBinder(View rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    public static ProgressBarBinder checkProgressBar(View view) {
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress_bar)));
        }
        return new ProgressBarBinder(view, progressBar);
    }
}
