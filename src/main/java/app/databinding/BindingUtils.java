package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evvemex.aasmartfuel.R;

import app.viewbinding.ViewBinder;

public abstract class BindingUtils implements ViewBinder {
    /**
     * Throws ClassCastException unless view is a FrameLayout, and NullPointerException naming
     * progressBar2 when the lookup returns null.
     */
    public static void checkProgressBar(View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        if (((ProgressBar) au.com.melmeren.point.net.engine.v1_2.y(view, R.ViewIds.progressBar2)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewIds.progressBar2)));
        }
    }
}
