/*
 * Base binding for the account-exists layout: it holds two text views and a toolbar that the
 * concrete binding passes in, so screens can reach them as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AccountExistsBinding extends ViewDataBinding {
    public final AppCompatTextView accountExistsDetailText;
    public final AppCompatTextView accountExistsText;
    public final Toolbar toolbar;

    public AccountExistsBinding(Object busListener, View view, AppCompatTextView accountExistsText, AppCompatTextView accountExistsDetailText, Toolbar toolbar) {
        // Zero observable fields is passed to ViewDataBinding, because this layout tracks no live
        // data or observables.
        super(busListener, view, 0);
        this.accountExistsText = accountExistsText;
        this.accountExistsDetailText = accountExistsDetailText;
        this.toolbar = toolbar;
    }
}
