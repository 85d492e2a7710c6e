/*
 * Holds the settings row's views: left and right containers, a toggle switch, title and footer
 * texts, a toolbar and a content container. A subclass locates them and passes them in. The 0
 * given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    public final FrameLayout contentContainer;

    public final AppCompatTextView footerTxt;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final SwitchCompat toggleSwitch;

    public final AppCompatTextView titleTxt;

    public final Toolbar toolBar;

    /**
     * contentContainer and footerTxt come last among the parameters though they are declared first
     * among the fields. Subclasses must pass views by parameter position, because the three
     * FrameLayouts and the two text views can be swapped without a compile error.
     */
    public SettingsBinding(Object _bindingComponent, View _root, FrameLayout leftContainer, FrameLayout rightContainer, SwitchCompat toggleSwitch, AppCompatTextView titleTxt, Toolbar toolBar, FrameLayout contentContainer, AppCompatTextView footerTxt) {
        super(_bindingComponent, _root, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.toggleSwitch = toggleSwitch;
        this.titleTxt = titleTxt;
        this.toolBar = toolBar;
        this.contentContainer = contentContainer;
        this.footerTxt = footerTxt;
    }
}
