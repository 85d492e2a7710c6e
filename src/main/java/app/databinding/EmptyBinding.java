package app.databinding;

import android.view.View;

import androidx.databinding.i_2;

public abstract class EmptyBinding extends i_2 {
    /**
     * The int is ignored, so both constructors behave the same.
     */
    public EmptyBinding(Object obj, View view, int i) {
        super(view, 0, obj);
    }

    public EmptyBinding(Object obj, View view) {
        super(view, 0, obj);
    }
}
