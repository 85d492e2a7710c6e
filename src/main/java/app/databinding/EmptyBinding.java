/*
 * Abstract binding that keeps no views and observes nothing; both constructors reserve zero
 * observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(Object obj, View view, int i) {
        super(obj, view, 0);
    }

    public EmptyBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
