/*
 * Checks that a progress layout, cast to FrameLayout, holds its required progressBar2 child, and
 * throws a NullPointerException naming that resource when the child is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evvemex.aasmartfuel.R;

import androidx.viewbinding.ViewBindings;

public abstract class BindingUtils {
    public static void checkProgressBar(View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        if (((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar2)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar2)));
        }
    }
}
