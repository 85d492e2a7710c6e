/*
 * Shows a screen with two check boxes, a message whose "Terms and Conditions" and "Privacy Policy"
 * phrases are made tappable, and buttons wired to ElteTixClickListener. onCreateView inflates the
 * layout into the binding field. onViewCreated then fetches the activity-scoped ElteTixViewModel
 * and attaches the listeners and text spans. Every later read of the binding checks it and throws
 * if it is missing, so onCreateView must have run first. Check-box clicks call back into
 * updateAgreeButton, which keeps the agree button's enabled state tied to both boxes.
 */
package eltetix;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.CardBindingBase;
import app.home.bind.SpanClickListener;

import com.evvemex.aasmartfuel.R;

import androidx.lifecycle.ViewModelProvider;

import kotlin.text.StringsKt;

import checks.Preconditions;

public final class ElteTixFragment extends Fragment {
    public static final int TAG_INDEX = 0;
    /**
     * Set in onCreateView; while it is still null, the methods below throw rather than touch
     * views.
     */
    public CardBindingBase binding;
    /**
     * Assigned in onViewCreated from a provider scoped to the host activity, so the activity and
     * its fragments share one instance.
     */
    public ElteTixViewModel viewModel;

    // The agree button is enabled only while both check boxes are ticked.
    public final void updateAgreeButton() {
        boolean z;
        CardBindingBase cardBindingBase = this.binding;
        if (cardBindingBase != null) {
            if (!cardBindingBase.firstCheckBox.isChecked() || !cardBindingBase.secondCheckBox.isChecked()) {
                z = false;
            } else {
                z = true;
            }
            // Runs after every check-box click, so unticking either box disables the button again.
            cardBindingBase.secondaryButton.setEnabled(z);
            return;
        }
        Preconditions.throwUninitialized("binding");
        throw null;
    }

    /**
     * Finds the first case-insensitive occurrence of the phrase and makes it both clickable and
     * bold; if the phrase is absent, the text is left unchanged. Example: "Privacy Policy" found
     * at index 40 gives a span from 40 to 54, end exclusive, because the phrase is 14 characters
     * long.
     */
    public final void addLink(SpannableStringBuilder spannableStringBuilder, String str, String str2) {
        int A0 = StringsKt.indexOf(spannableStringBuilder, str, 0, true);
        if (A0 >= 0) {
            int length = str.length() + A0;
            // SpanClickListener gets the target string and this fragment. StyleSpan(1) is
            // Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
            // is not styled.
            spannableStringBuilder.setSpan(new SpanClickListener(1, str2, this), A0, length, 0);
            spannableStringBuilder.setSpan(new StyleSpan(1), A0, length, 33);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkParameterNotNull(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        CardBindingBase cardBindingBase = (CardBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_pure_profile, viewGroup, false);
        Preconditions.checkExpressionNotNull(cardBindingBase, "inflate(inflater, container, false)");
        this.binding = cardBindingBase;
        View view = cardBindingBase.getRoot();
        Preconditions.checkExpressionNotNull(view, "binding.root");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            // Ties binding observation to the view lifecycle, so it stops when the view is
            // destroyed even if the fragment instance lives on.
            viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
            FragmentActivity requireActivity = requireActivity();
            Preconditions.checkExpressionNotNull(requireActivity, "requireActivity()");
            ViewModelProvider taggedHolder = new ViewModelProvider(requireActivity);
            ElteTixViewModel elteTixViewModel = (ElteTixViewModel) taggedHolder.get(ElteTixViewModel.class);
            this.viewModel = elteTixViewModel;
            CardBindingBase cardBindingBase = this.binding;
            if (cardBindingBase == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            // Each view is null-checked before wiring, so a layout without one of these views
            // leaves that view without a listener instead of failing.
            View view2 = cardBindingBase.iconImage;
            if (view2 != null) {
                // The kind numbers passed here must match the cases in ElteTixClickListener.
                view2.setOnClickListener(new ElteTixClickListener(this, 0));
            }
            CardBindingBase cardBindingBase2 = this.binding;
            if (cardBindingBase2 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            TextView textView = cardBindingBase2.messageText;
            if (textView != null) {
                String string = requireContext().getString(R.string.i_have_read_and_agree_to_terms_and_conditions_etc);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                addLink(spannableStringBuilder, "Terms and Conditions", "https://rewards.example/assets/terms-conditions.pdf");
                addLink(spannableStringBuilder, "Privacy Policy", "https://rewards.example/assets/privacy-policy.pdf");
                // Without LinkMovementMethod the TextView does not pass touches to the clickable
                // spans, and the two phrases would not respond.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // The SPANNABLE buffer type keeps the click and bold spans applied above.
                textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }
            CardBindingBase cardBindingBase3 = this.binding;
            if (cardBindingBase3 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            View view3 = cardBindingBase3.primaryButton;
            if (view3 != null) {
                view3.setOnClickListener(new ElteTixClickListener(this, 1));
            }
            CardBindingBase cardBindingBase4 = this.binding;
            if (cardBindingBase4 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            View view4 = cardBindingBase4.firstCheckBox;
            if (view4 != null) {
                view4.setOnClickListener(new ElteTixClickListener(this, 2));
            }
            CardBindingBase cardBindingBase5 = this.binding;
            if (cardBindingBase5 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            View view5 = cardBindingBase5.secondCheckBox;
            if (view5 != null) {
                view5.setOnClickListener(new ElteTixClickListener(this, 3));
            }
            CardBindingBase cardBindingBase6 = this.binding;
            if (cardBindingBase6 == null) {
                Preconditions.throwUninitialized("binding");
                throw null;
            }
            // The agree button keeps whatever enabled state the layout gives it until the first
            // check-box click calls updateAgreeButton.
            View view6 = cardBindingBase6.secondaryButton;
            if (view6 != null) {
                view6.setOnClickListener(new ElteTixClickListener(this, 4));
                return;
            }
            return;
        }
        Preconditions.throwUninitialized("binding");
        throw null;
    }
}
