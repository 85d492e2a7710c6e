package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.evvemex.aasmartfuel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connect-account sheet's binding: each field holds the view of the layout that the partner
 * screens use it as (account and email entries, the terms text with links, the stored name and
 * email, the layouts each partner shows or hides).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectAccountBindingTest {

    private static EmailVerificationBinding bind() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_connect_account, (ViewGroup) null, false);
        return new EmailVerificationBinding(root);
    }

    @Test
    public void entriesAndTermsTextAreTheLayoutsViews() {
        EmailVerificationBinding binding = bind();
        assertEquals(R.id.account, binding.emailInput.getId());
        assertEquals(R.id.email, binding.nameInput.getId());
        assertEquals(R.id.tc, binding.accountText.getId());
        assertEquals(R.id.checkbox, binding.emailCheckBox.getId());
        assertEquals(R.id.checkbox1, binding.termsCheckBox.getId());
        assertEquals(R.id.connect_btn, binding.connectButton.getId());
        assertEquals(R.id.error_banner, binding.errorBanner.getId());
    }

    @Test
    public void headerAndStoredDetailsAreTheLayoutsViews() {
        EmailVerificationBinding binding = bind();
        assertEquals(R.id.view_layout, binding.tcLayout.getId());
        assertEquals(R.id.close_button, binding.logoImage.getId());
        assertEquals(R.id.logo, binding.closeImage.getId());
        assertEquals(R.id.title, binding.tcText.getId());
        assertEquals(R.id.description, binding.descriptionText.getId());
        assertEquals(R.id.qantas_forgot_txt, binding.forgotText.getId());
        assertEquals(R.id.name_display, binding.titleText.getId());
        assertEquals(R.id.email_display, binding.nameDisplay.getId());
    }

    @Test
    public void partnerSectionsAreTheLayoutsViews() {
        EmailVerificationBinding binding = bind();
        // Account entries (every partner but one), terms with a checkbox (that one), stored
        // details, and the email-required notice with its button.
        assertEquals(R.id.input, binding.closeLayout.getId());
        assertEquals(R.id.tc_checkbox, binding.inputLayout.getId());
        assertEquals(R.id.display, binding.viewLayout.getId());
        assertEquals(R.id.email_required, binding.emailLayout.getId());
        assertEquals(R.id.email_required_button, binding.emailDisplayText.getId());
        assertSame(binding.emailDisplayText, binding.connectButtonCtaText);
    }

    @Test
    public void onePartnersSectionsStartHiddenAndHoldTheirViews() {
        EmailVerificationBinding binding = bind();
        assertEquals(View.GONE, binding.inputLayout.getVisibility());
        assertEquals(View.GONE, binding.emailLayout.getVisibility());
        assertEquals(View.GONE, binding.forgotText.getVisibility());
        assertSame(binding.inputLayout, binding.accountText.getParent());
        assertSame(binding.inputLayout, binding.termsCheckBox.getParent());
        assertSame(binding.closeLayout, binding.nameInput.getParent());
        assertSame(binding.viewLayout, binding.titleText.getParent());
        assertSame(binding.emailLayout, binding.emailDisplayText.getParent());
    }
}
