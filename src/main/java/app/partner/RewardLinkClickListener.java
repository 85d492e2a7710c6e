/*
 * Click handler for the buttons of a PartnerLearnMoreFragment sheet, with the index fixed at
 * construction picking what to open. Indexes 0 to 2 open fixed web pages. Indexes 3 to 5 open the
 * dashboard, website or terms link of the partner held in the fragment's view model. Any other
 * index closes the sheet and starts RemovePartnerAccountActivity with the fragment's own partner
 * field. Web pages open in a Custom Tab with a primary-coloured toolbar, built fresh on every
 * click, and a partner link that is null opens nothing and shows nothing.
 */
package app.partner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;

import androidx.core.content.ContextCompat;

import androidx.browser.customtabs.CustomTabsIntent;

import checks.Preconditions;

import text.Helpers;

public final class RewardLinkClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and stays fixed for the listener's life.
     */
    public final int index;
    public final PartnerLearnMoreFragment fragment;

    public RewardLinkClickListener(PartnerLearnMoreFragment partnerLearnMoreFragment, int i) {
        this.index = i;
        this.fragment = partnerLearnMoreFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the view model holds no partner at the time of the second read, and then
        // the outlet-name check below is false.
        String outletName = null;
        int i = this.index;
        PartnerLearnMoreFragment partnerLearnMoreFragment = this.fragment;
        switch (i) {
            case 0:
                Preconditions.checkNotNull(partnerLearnMoreFragment, "this$0");
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                // requireActivity throws when the fragment is not attached, so a detached fragment
                // fails here instead of launching with a null context.
                FragmentActivity joinActivity = partnerLearnMoreFragment.requireActivity();
                customTabsBuilder.setToolbarColor(ContextCompat.getColor(joinActivity, R.color.colorPrimary));
                // The same join page is opened from SelectRewardTypeClickListener, there with an
                // orange toolbar instead of the primary colour.
                customTabsBuilder.build().launchUrl(partnerLearnMoreFragment.requireActivity(), Uri.parse("https://www.qantas.com/nz/en/frequent-flyer/discover-and-join/join-now.html/code/examplerewards"));
                return;
            case 1:
                Preconditions.checkNotNull(partnerLearnMoreFragment, "this$0");
                CustomTabsIntent.Builder customTabsBuilder2 = new CustomTabsIntent.Builder();
                FragmentActivity loginActivity = partnerLearnMoreFragment.requireActivity();
                customTabsBuilder2.setToolbarColor(ContextCompat.getColor(loginActivity, R.color.colorPrimary));
                customTabsBuilder2.build().launchUrl(partnerLearnMoreFragment.requireActivity(), Uri.parse("https://www.qantas.com/nz/en/frequent-flyer/log-in.html"));
                return;
            case 2:
                Preconditions.checkNotNull(partnerLearnMoreFragment, "this$0");
                CustomTabsIntent.Builder customTabsBuilder3 = new CustomTabsIntent.Builder();
                FragmentActivity termsActivity = partnerLearnMoreFragment.requireActivity();
                customTabsBuilder3.setToolbarColor(ContextCompat.getColor(termsActivity, R.color.colorPrimary));
                customTabsBuilder3.build().launchUrl(partnerLearnMoreFragment.requireActivity(), Uri.parse("https://www.qantas.com/au/en/frequent-flyer/member-offers/examplerewards-terms.html?alt_cam=nz:ff:n:edm:ff:app:terms:n:n:n"));
                return;
            case 3:
                Preconditions.checkNotNull(partnerLearnMoreFragment, "this$0");
                // The first read must be non-null because the dashboard link is taken from it. The
                // second read tolerates null and only feeds the outlet-name check.
                Partner partner = (Partner) partnerLearnMoreFragment.getViewModel().partnerLiveData.getValue();
                Preconditions.checkNotNull(partner);
                String partner_dashboard_link = partner.getPartner_dashboard_link();
                Partner partner2 = (Partner) partnerLearnMoreFragment.getViewModel().partnerLiveData.getValue();
                if (partner2 != null) {
                    outletName = partner2.getOutlet_name();
                }
                // For one specific outlet name, the client email is appended as an email query
                // parameter. For example, link L and email E become L?email=E, with the question
                // mark added whatever L already contains.
                if (Preconditions.areEqual((Object) outletName, "CarbonClick")) {
                    Partner partner3 = (Partner) partnerLearnMoreFragment.getViewModel().partnerLiveData.getValue();
                    Preconditions.checkNotNull(partner3);
                    partner_dashboard_link = Helpers.concatThreeStrings(partner_dashboard_link, "?email=", partner3.getClientEmail());
                }
                // Without a dashboard link the click does nothing visible.
                if (partner_dashboard_link != null) {
                    CustomTabsIntent.Builder customTabsBuilder4 = new CustomTabsIntent.Builder();
                    FragmentActivity dashboardActivity = partnerLearnMoreFragment.requireActivity();
                    customTabsBuilder4.setToolbarColor(ContextCompat.getColor(dashboardActivity, R.color.colorPrimary));
                    customTabsBuilder4.build().launchUrl(partnerLearnMoreFragment.requireActivity(), Uri.parse(partner_dashboard_link));
                    return;
                }
                return;
            case 4:
                Preconditions.checkNotNull(partnerLearnMoreFragment, "this$0");
                Partner partner4 = (Partner) partnerLearnMoreFragment.getViewModel().partnerLiveData.getValue();
                Preconditions.checkNotNull(partner4);
                // Same steps as the dashboard branch, applied to the website link, including the
                // email suffix for the same outlet name.
                String partner_website_link = partner4.getPartner_website_link();
                Partner partner5 = (Partner) partnerLearnMoreFragment.getViewModel().partnerLiveData.getValue();
                if (partner5 != null) {
                    outletName = partner5.getOutlet_name();
                }
                if (Preconditions.areEqual((Object) outletName, "CarbonClick")) {
                    Partner partner6 = (Partner) partnerLearnMoreFragment.getViewModel().partnerLiveData.getValue();
                    Preconditions.checkNotNull(partner6);
                    partner_website_link = Helpers.concatThreeStrings(partner_website_link, "?email=", partner6.getClientEmail());
                }
                if (partner_website_link != null) {
                    CustomTabsIntent.Builder customTabsBuilder5 = new CustomTabsIntent.Builder();
                    FragmentActivity websiteActivity = partnerLearnMoreFragment.requireActivity();
                    customTabsBuilder5.setToolbarColor(ContextCompat.getColor(websiteActivity, R.color.colorPrimary));
                    customTabsBuilder5.build().launchUrl(partnerLearnMoreFragment.requireActivity(), Uri.parse(partner_website_link));
                    return;
                }
                return;
            case 5:
                Preconditions.checkNotNull(partnerLearnMoreFragment, "this$0");
                Partner partner7 = (Partner) partnerLearnMoreFragment.getViewModel().partnerLiveData.getValue();
                Preconditions.checkNotNull(partner7);
                // Terms links never get the email suffix, whatever the outlet name.
                String partner_terms_link = partner7.getPartner_terms_link();
                if (partner_terms_link != null) {
                    CustomTabsIntent.Builder customTabsBuilder6 = new CustomTabsIntent.Builder();
                    FragmentActivity partnerTermsActivity = partnerLearnMoreFragment.requireActivity();
                    customTabsBuilder6.setToolbarColor(ContextCompat.getColor(partnerTermsActivity, R.color.colorPrimary));
                    customTabsBuilder6.build().launchUrl(partnerLearnMoreFragment.requireActivity(), Uri.parse(partner_terms_link));
                    return;
                }
                return;
            default:
                Preconditions.checkNotNull(partnerLearnMoreFragment, "this$0");
                // The sheet is closed before leaving for the removal screen.
                partnerLearnMoreFragment.dismiss();
                Intent intent = new Intent(partnerLearnMoreFragment.getContext(), RemovePartnerAccountActivity.class);
                // This uses the fragment's partner field, not the view model. If the field is
                // null, throwUninitializedPropertyAccessException is called and a throw follows,
                // so the activity is never started without a partner.
                Partner partner8 = partnerLearnMoreFragment.partner;
                if (partner8 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("partner");
                    throw null;
                }
                partnerLearnMoreFragment.startActivity(intent.putExtra("PARTNER", partner8));
                return;
        }
    }
}
