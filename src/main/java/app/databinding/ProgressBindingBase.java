/*
 * Holds a layout's progress bar for a subclass, with no observable slots and no bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressBindingBase(Object binding, View root, ProgressBar progressBar) {
        super(binding, root, 0);
        this.progressBar = progressBar;
    }
}
