/*
 * Handles taps on links inside text for the connect-account screen and the partner learn-more
 * fragment. The type code decides both what the target object is and which page opens. Types 0 and
 * 1 read the current partner's terms or privacy link from the activity's view model and open it
 * with a VIEW intent. Any other type opens a fixed terms page in a Custom Tab.
 */
package app.connectaccount;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.connect_account.ConnectAccountActivity;

import androidx.core.content.ContextCompat;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.Objects;

import app.partner.PartnerLearnMoreFragment;

public final class PartnerLinkSpan extends ClickableSpan {
    public final int type;
    /**
     * Must be a ConnectAccountActivity for types 0 and 1, and a PartnerLearnMoreFragment
     * otherwise; any other pairing fails with ClassCastException.
     */
    public final Object target;

    public PartnerLinkSpan(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = target;
        switch (type) {
            case 0:
                int defaultValue = ConnectAccountActivity.DEFAULT_VALUE;
                // The link comes from the partner currently held in partnerData, so it changes
                // with the selected partner.
                Object partnerValue = ((ConnectAccountActivity) obj).getViewModel().partnerData.getValue();
                Objects.requireNonNull(partnerValue);
                String partner_terms_link = ((Partner) partnerValue).getPartner_terms_link();
                // A plain VIEW intent lets the system choose which app opens the link, unlike the
                // Custom Tab used below.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(partner_terms_link));
                ((ConnectAccountActivity) obj).startActivity(intent);
                return;
            case 1:
                int defaultValue2 = ConnectAccountActivity.DEFAULT_VALUE;
                Object partnerValue2 = ((ConnectAccountActivity) obj).getViewModel().partnerData.getValue();
                Objects.requireNonNull(partnerValue2);
                String partner_privacy_link = ((Partner) partnerValue2).getPartner_privacy_link();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(partner_privacy_link));
                ((ConnectAccountActivity) obj).startActivity(intent2);
                return;
            default:
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the link is tapped.
                FragmentActivity fragmentActivity = ((PartnerLearnMoreFragment) obj).requireActivity();
                int toolbarColor = ContextCompat.getColor(fragmentActivity, R.color.colorPrimary);
                customTabsBuilder.setToolbarColor(toolbarColor);
                customTabsBuilder.build().launchUrl(((PartnerLearnMoreFragment) obj).requireActivity(), Uri.parse("https://www.qantas.com/au/en/frequent-flyer/member-offers/fuelperks-terms.html?alt_cam=nz:ff:n:edm:ff:app:terms:n:n:n"));
                return;
        }
    }
}
