package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.i_2;

public abstract class ProgressBindingBase extends i_2 {

    public final ProgressBar progressBar;

    /**
     * Stores the progress bar exactly as the subclass passes it, without a null check.
     */
    public ProgressBindingBase(Object binding, View root, ProgressBar progressBar) {
        super(root, 0, binding);
        this.progressBar = progressBar;
    }
}
