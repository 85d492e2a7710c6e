/*
 * Opens the three pick-lists of the step-one sign-up form as popup menus, each anchored to the
 * field it fills. mAction 0 shows genders under thirdInput, 1 shows phone codes under
 * seventhInput, and any other value shows country phone codes under firstInput.
 * PopupMenuItemListener writes the chosen item back, but its action numbers differ: 1 for gender,
 * 0 for phone code and 2 for country code.
 */
package app.register;

import android.view.View;

import checks.NullChecks;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep1Activity;
import androidx.appcompat.widget.PopupMenu;

public final class CreateAccountStep1ClickListener implements View.OnClickListener {
    public final int mAction;

    public final CreateAccountStep1Activity mActivity;

    public CreateAccountStep1ClickListener(CreateAccountStep1Activity createAccountStep1Activity, int i) {
        this.mAction = i;
        this.mActivity = createAccountStep1Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mAction;
        CreateAccountStep1Activity activity = this.mActivity;
        switch (i) {
            case 0:
                NullChecks.checkParameterNotNull(activity, "this$0");
                PopupMenu popup = new PopupMenu(activity, activity.getBinding().thirdInput);
                popup.getMenuInflater().inflate(R.menu.popup_gender, popup.getMenu());
                // Listener action 1 writes to thirdInput, the same field this popup is anchored
                // to.
                popup.setOnMenuItemClickListener(new PopupMenuItemListener(activity, 1));
                popup.show();
                return;
            case 1:
                NullChecks.checkParameterNotNull(activity, "this$0");
                PopupMenu popup2 = new PopupMenu(activity, activity.getBinding().seventhInput);
                popup2.getMenuInflater().inflate(R.menu.menu_phone_code, popup2.getMenu());
                // Listener action 0 writes to seventhInput, this popup's anchor.
                popup2.setOnMenuItemClickListener(new PopupMenuItemListener(activity, 0));
                popup2.show();
                return;
            default:
                NullChecks.checkParameterNotNull(activity, "this$0");
                PopupMenu popup3 = new PopupMenu(activity, activity.getBinding().firstInput);
                popup3.getMenuInflater().inflate(R.menu.menu_country_phone_code, popup3.getMenu());
                popup3.setOnMenuItemClickListener(new PopupMenuItemListener(activity, 2));
                popup3.show();
        }
    }
}
