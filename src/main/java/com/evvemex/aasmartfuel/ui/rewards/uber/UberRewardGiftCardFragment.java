/*
 * Shows a bottom sheet with a gift card code. It holds a greeting built from the shared view
 * model's firstName, the code and amount from navigation arguments, and an animation sized from
 * the screen width. The RewardConnectViewModel comes from the hosting activity's store, so it is
 * the same instance the other reward sheets use, and the arguments are parsed lazily from
 * requireArguments. onCreateView stores the binding, and onViewCreated fills the text, sizes the
 * scroll container and the animation, and attaches four click listeners of one class, told apart
 * by the indices 0 to 3.
 */
package com.evvemex.aasmartfuel.ui.rewards.uber;

import androidx.navigation.NavArgsLazy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.ui.common.ProviderLambda;

import com.evvemex.aasmartfuel.R;

import ui.passcode.ImageBindingAdapters;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.AbstractRedeemBinding;

import app.rewards2.FragmentViewModelExtras;
import app.rewards2.ServiceManager;

import app.rewards3.RewardConnectViewModel;
import app.rewards3.UberGiftCardClickListener;
import app.rewards3.UberRewardGiftCardFragmentArgs;

import checks.Preconditions;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;

public final class UberRewardGiftCardFragment extends BottomSheetDialogFragment {
    public AbstractRedeemBinding binding;
    /**
     * Parsed into UberRewardGiftCardFragmentArgs on the first getValue. Both code and amount are
     * read through it, and requireArguments throws if no arguments were set.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(UberRewardGiftCardFragmentArgs.class),
            this::requireArguments);
    /**
     * Resolved on the first getValue, which needs the fragment attached, since the store is the
     * activity's.
     */
    public final kotlin.Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(RewardConnectViewModel.class), () -> requireActivity().getViewModelStore(),
            new FragmentViewModelExtras(this, 8), new ProviderLambda(this, 13));

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        Preconditions.checkNotNull(context);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        dialog.setOnShowListener(new ServiceManager(dialog, 3));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        AbstractRedeemBinding binding = (AbstractRedeemBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_uber_reward_gift_card, container, false);
        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object[] formatArgs = new Object[1];
        String firstName = ((RewardConnectViewModel) this.viewModel$delegate.getValue()).firstName;
        // Null becomes an empty string, so the title never contains the word null.
        formatArgs[0] = firstName == null ? "" : firstName;
        String title = this.getString(R.string.title_uber_gift_card, formatArgs);
        this.binding.redeemHint.setText(title);

        String code = ((UberRewardGiftCardFragmentArgs) this.args$delegate.getValue()).code;
        this.binding.codeText.setText(code);

        // The amount argument fills the placeholder in redeem_card_helper, and the result goes
        // into nameText, while the greeting went into redeemHint.
        String helper = this.getString(R.string.redeem_card_helper, ((UberRewardGiftCardFragmentArgs) this.args$delegate.getValue()).amount);
        this.binding.nameText.setText(helper);
        ViewGroup.LayoutParams layoutParams = this.binding.scrollContainer.getLayoutParams();
        FragmentActivity fragmentActivity = this.requireActivity();
        // The scroll container is set to 95% of the screen height, so 2400 px gives 2280.
        layoutParams.height = (int) (ImageBindingAdapters.getScreenHeight(fragmentActivity) * 0.95);

        Activity activity = this.requireActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics from the default display. widthPixels is the full display width in
        // pixels, and half of it becomes the animation width.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels / 2;

        // Half the screen width, keeping the 285:335 width to height ratio.
        ViewGroup.LayoutParams params = this.binding.smartyAnimation.getLayoutParams();
        params.width = widthPixels;
        // Multiplying before dividing keeps integer precision. A 1080 px screen gives width 540,
        // and 540 * 335 / 285 = 634 after truncation. Dividing first would give 540 / 285 = 1,
        // then a height of 335.
        params.height = widthPixels * 335 / 285;

        // Unlike the scroll container's params, these are passed back through setLayoutParams,
        // which requests a new layout at the changed size.
        this.binding.smartyAnimation.setLayoutParams(params);
        this.binding.helperText.setOnClickListener(new UberGiftCardClickListener(this, 0));
        this.binding.tcText.setOnClickListener(new UberGiftCardClickListener(this, 1));
        this.binding.codeContainer.setOnClickListener(new UberGiftCardClickListener(this, 2));
        this.binding.redeemButton.setButtonOnClickListener(new UberGiftCardClickListener(this, 3));
    }

}
