/*
 * Base binding for a layout with a bottom navigation bar and a floating action button; it keeps
 * the two views the concrete binding passes in as final fields and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BottomNavFabBinding extends ViewDataBinding {
    public final BottomNavigationView bttmNav;
    public final FloatingActionButton floatingButton;

    public BottomNavFabBinding(Object busListener, View view, BottomNavigationView bottomNavigationView, FloatingActionButton floatingActionButton) {
        super(busListener, view, 0);
        this.bttmNav = bottomNavigationView;
        this.floatingButton = floatingActionButton;
    }
}
