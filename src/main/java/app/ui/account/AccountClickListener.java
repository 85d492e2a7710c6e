package app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import browser.CustomTabsBuilder;

import checks.Preconditions;

import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.account.AccountFragment;
import com.evvemex.aasmartfuel.ui.braze.BrazeContentCardActivity;
import com.evvemex.aasmartfuel.ui.contact.ContactSupportActivity;
import com.evvemex.aasmartfuel.ui.contact.SendFeedbackActivity;
import com.evvemex.aasmartfuel.ui.countdown_reward.CountDownRewardActivity;
import com.evvemex.aasmartfuel.ui.messages.MessagesActivity;
import com.evvemex.aasmartfuel.ui.profile.ProfileActivity;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RewardPartnersActivity;
import com.evvemex.aasmartfuel.ui.settings.SettingsActivity;

import app.ui.common.ActionClickListener;

import app.core.AlertDialogBuilder;

import app.dialogs.DialogFragmentHelper;

import receiver.ColorResolver;

/**
 * One class serves every account button. kind picks the action; any value outside 0–9 falls to the
 * default and opens reward partners.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final int kind;

    public final AccountFragment fragment;

    public AccountClickListener(AccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AccountFragment it = fragment;
                AccountFragment target = it;
                // Throws if the fragment reference is null; each branch repeats the same check.
                Preconditions.checkNotNullParameter(target, "this$0");
                Context context = it.getContext();
                it.startActivity(new Intent(context, MessagesActivity.class));
                break;
            case 1:

                AccountFragment it1 = fragment;

                AccountFragment target2 = it1;

                Preconditions.checkNotNullParameter(target2, "this$0");

                // Builds a confirmation dialog only; nothing is logged out in this method.
                String message = "Are you sure you want to logout?";

                String title = "Logout";

                Context context1 = target2.getContext();
                // Throws when the fragment is detached, so the dialog is never built without a
                // live context.
                Preconditions.checkNotNull(context1);
                AlertDialogBuilder builder = new AlertDialogBuilder(context1);
                builder.setTitle(title);
                builder.setMessage(message);
                String positiveTxt = "Logout";
                builder.setPositiveButton(positiveTxt, new ActionClickListener(target2, 1));
                builder.setNegativeButton(android.R.string.no, new DismissDialogClickListener(3));
                builder.show();

                break;

            case 2:
                AccountFragment it2 = fragment;

                AccountFragment target3 = it2;

                Preconditions.checkNotNullParameter(target3, "this$0");

                Context context2 = it2.getContext();
                it2.startActivity(new Intent(context2, ContactSupportActivity.class));
                break;
            case 3:
                AccountFragment it3 = fragment;

                AccountFragment target4 = it3;

                Preconditions.checkNotNullParameter(target4, "this$0");

                Context context3 = it3.getContext();
                it3.startActivity(new Intent(context3, SendFeedbackActivity.class));

                break;
            case 4:
                AccountFragment it4 = fragment;

                AccountFragment target5 = it4;

                Preconditions.checkNotNullParameter(target5, "this$0");

                Context context4 = it4.getContext();

                it4.startActivity(new Intent(context4, ProfileActivity.class));

                break;
            case 5:
                AccountFragment it5 = fragment;

                AccountFragment target6 = it5;

                Preconditions.checkNotNullParameter(target6, "this$0");

                Context context5 = it5.getContext();
                it5.startActivity(new Intent(context5, SettingsActivity.class));

                break;
            case 6:

                AccountFragment it6 = fragment;

                AccountFragment target7 = it6;

                Preconditions.checkNotNullParameter(target7, "this$0");

                // Uses the host activity instead of getContext(); both are null once the fragment
                // is detached.
                FragmentActivity activity = it6.getActivity();
                it6.startActivity(new Intent(activity, BrazeContentCardActivity.class));
                break;

            case 7:
                AccountFragment it7 = fragment;
                Preconditions.checkNotNullParameter(it7, "this$0");

                int color = R.color.colorPrimary;

                // requireActivity throws when the fragment is not added, so the custom tab is
                // skipped in that case instead of crashing.
                if (it7.isAdded()) {
                    CustomTabsBuilder builder1 = new CustomTabsBuilder();
                    FragmentActivity hostActivity = it7.requireActivity();
                    // colorPrimary is resolved against the host activity so the toolbar matches
                    // its theme.
                    builder1.setToolbarColor(ColorResolver.getColor(hostActivity, color));
                    builder1.build().launchUrl(it7.requireActivity(), Uri.parse("http://www.company.example/"));
                }
                break;
            case 8:

                AccountFragment it8 = fragment;
                AccountFragment target8 = it8;
                Preconditions.checkNotNullParameter(target8, "this$0");
                // The child fragment manager ties the dialog to this fragment; "dialog" is its
                // tag.
                new DialogFragmentHelper().show(it8.getChildFragmentManager(), "dialog");
                break;

            case 9:
                AccountFragment it9 = fragment;
                Preconditions.checkNotNullParameter(it9, "this$0");
                Context context9 = it9.getContext();
                it9.startActivity(new Intent(context9, CountDownRewardActivity.class));
                break;

            default:
                AccountFragment it10 = fragment;
                AccountFragment target9 = it10;
                Preconditions.checkNotNullParameter(target9, "this$0");
                Context context10 = it10.getContext();
                // The result comes back with request code 102, so whatever reads the result must
                // match that value.
                it10.startActivityForResult(new Intent(context10, RewardPartnersActivity.class), 102);
                break;
        }
    }
}
