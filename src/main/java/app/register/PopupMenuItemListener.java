/*
 * Writes the title of the tapped popup item into one field of the step-one sign-up form: mAction 0
 * fills seventhInput, 1 fills thirdInput, and any other value fills firstInput.
 */
package app.register;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import checks.NullChecks;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep1Activity;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int mAction;

    public final CreateAccountStep1Activity mActivity;

    /**
     * CreateAccountStep1ClickListener builds these with the action that matches the field its
     * popup is anchored to.
     */
    public PopupMenuItemListener(CreateAccountStep1Activity createAccountStep1Activity, int i) {
        this.mAction = i;
        this.mActivity = createAccountStep1Activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i = this.mAction;
        CreateAccountStep1Activity activity = this.mActivity;
        switch (i) {
            case 0:
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.getBinding().seventhInput.setText(item.getTitle());
                // Returning true tells PopupMenu the click was handled, and every branch returns
                // true.
                return true;
            case 1:
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.getBinding().thirdInput.setText(item.getTitle());
                return true;
            default:
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.getBinding().firstInput.setText(item.getTitle());
                return true;
        }
    }
}
