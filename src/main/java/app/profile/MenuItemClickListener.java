package app.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.evvemex.aasmartfuel.ui.profile.ProfileActivity;

/**
 * The profile's pop-up choices: 0 the country (menu_country_code), any other value the phone code
 * (menu_phone_code / menu_country_phone_code). The chosen title goes into the field's value.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileActivity activity;
    public final int kind;

    public MenuItemClickListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String choice = String.valueOf(item.getTitle());
        if (this.kind == 0) {
            this.activity.getViewModel().country.setValue(choice);
        } else {
            this.activity.getViewModel().phoneCode.setValue(choice);
        }
        return true;
    }
}
