/*
 * Handles clicks on the reward-type screen. caseId 0 checks that a reward type has been entered.
 * It then either continues registration to step four with a REWARD_TYPE extra, or, when the
 * activity was started in select mode, returns the choice as a CURRENCY result and closes. Any
 * other caseId opens a popup menu of reward types anchored to the same text field. Item clicks in
 * that menu are handled by a listener built from the activity and 10.
 */
package app.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep3Activity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep4Activity;
import ui.passcode.ImageBindingAdapters;

public final class CreateAccountStep3ClickListener implements View.OnClickListener {
    public final int caseId;

    public final CreateAccountStep3Activity activity;

    public    CreateAccountStep3ClickListener(CreateAccountStep3Activity activity,int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override public final void onClick(View it) {
        switch(caseId) {
            case 0:
                CharSequence text = ((AppCompatEditText) activity.findViewById(R.id.reward_type_edit_text)).getText();
                // The condition is true only for non-null, non-empty text, so an empty field skips
                // to the snackbar below.
                if ((text == null || text.length() == 0) ? false : true) {
                    // When opened to pick a reward type, return the choice instead of continuing registration.
                    if (!activity.getIntent().hasExtra("TYPE") || !Preconditions.areEqual(activity.getIntent().getStringExtra("TYPE"), "SELECT")) {
                        // The received extras are carried forward to step four with REWARD_TYPE
                        // added, keeping earlier registration data.
                        Bundle extras = activity.getIntent().getExtras();
                        if (extras != null) {
                            // The field text maps to a code: "AA Smartfuel Discounts" gives "CPL",
                            // and any other text gives "Food".
                            extras.putString("REWARD_TYPE", !Preconditions.areEqual(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.reward_type_edit_text)).getText()), "AA Smartfuel Discounts") ? "Food" : "CPL");
                        }
                        Intent intent = new Intent(activity, CreateAccountStep4Activity.class);
                        Preconditions.checkNotNull(extras);
                        activity.startActivity(intent.putExtras(extras));
                    } else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("CURRENCY", !Preconditions.areEqual(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.reward_type_edit_text)).getText()), "AA Smartfuel Discounts") ? "Food" : "CPL");
                        // -1 is Activity.RESULT_OK, so the caller receives the CURRENCY extra as a
                        // successful pick.
                        activity.setResult(-1, intent2);
                        activity.finish();
                    }
                } else {
                    ImageBindingAdapters.showSnackbar(activity, "Please select a reward type");
                }
                break;
            default:
                // The menu is anchored to the reward-type field, so it drops down below the input
                // it fills.
                PopupMenu popupMenu = new PopupMenu(activity, activity.findViewById(R.id.reward_type_edit_text));
                popupMenu.getMenuInflater().inflate(R.menu.popup_reward_type, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new androidx.core.app.SharedMenuAndTaskListener(activity, 10));
                popupMenu.show();

                break;
        }
    }
}
