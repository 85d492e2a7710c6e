/*
 * Shows a bottom sheet saying a gift card is pending, with a greeting from the shared view model's
 * firstName and a helper message built from the error argument. The view model is taken from the
 * hosting activity's store, so it is the same instance the other sheets in that activity read. The
 * arguments are parsed lazily from requireArguments. onCreateView stores the binding, and
 * onViewCreated fills and sizes the views and wires a close button and a back button to one
 * listener class, told apart by the index 0 or 1.
 */
package com.evvemex.aasmartfuel.ui.rewards.uber;

import androidx.navigation.NavArgsLazy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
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

import app.databinding.HelperSheetBindingBase;

import app.rewards2.FragmentViewModelExtras;
import app.rewards2.ServiceManager;

import adapters.TextBindingAdapters;

import app.rewards3.PendingGiftCardClickListener;
import app.rewards3.RewardConnectViewModel;
import app.rewards3.UberRewardPendingGiftCardFragmentArgs;

import checks.Preconditions;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;

public final class UberRewardPendingGiftCardFragment extends BottomSheetDialogFragment {
    public HelperSheetBindingBase binding;
    /**
     * Parsed into UberRewardPendingGiftCardFragmentArgs on the first getValue. requireArguments
     * throws if the fragment has no arguments.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(UberRewardPendingGiftCardFragmentArgs.class),
            this::requireArguments);
    /**
     * Resolved on the first getValue, which needs the fragment attached to an activity.
     */
    public final kotlin.Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(RewardConnectViewModel.class), () -> requireActivity().getViewModelStore(),
            new FragmentViewModelExtras(this, 9), new ProviderLambda(this, 14));

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        Preconditions.checkNotNull(context);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        dialog.setOnShowListener(new ServiceManager(dialog, 4));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        HelperSheetBindingBase binding = (HelperSheetBindingBase) DataBindingUtil.inflate(inflater,
                R.layout.fragment_uber_reward_pending, container, false);
        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object[] formatArgs = new Object[1];
        String firstName = ((RewardConnectViewModel) this.viewModel$delegate.getValue()).firstName;
        // A null firstName becomes an empty string, so the title never shows the word null.
        formatArgs[0] = firstName == null ? "" : firstName;
        String title = this.getString(R.string.title_uber_one_off_pending, formatArgs);
        this.binding.nameText.setText(title);

        // LinkMovementMethod makes any clickable spans in the helper text respond to taps. Without
        // it, links show but do nothing when pressed.
        this.binding.helperText.setMovementMethod(LinkMovementMethod.getInstance());

        // The error argument goes through fromHtml, and the resulting Spanned text is what the
        // helper view shows.
        Spanned helper = TextBindingAdapters.fromHtml(((UberRewardPendingGiftCardFragmentArgs) this.args$delegate.getValue()).error);
        this.binding.helperText.setText(helper);
        ViewGroup.LayoutParams layoutParams = this.binding.layoutContainer.getLayoutParams();
        FragmentActivity activity = this.requireActivity();
        // The container is set to 95% of the screen height, so 1800 px gives 1710, with the cast
        // dropping any fraction.
        layoutParams.height = (int) (ImageBindingAdapters.getScreenHeight(activity) * 0.95);
        // Both listeners share one class, and the index 0 or 1 selects what each click does.
        this.binding.closeButton.setOnClickListener(new PendingGiftCardClickListener(this, 0));
        this.binding.backButton.setButtonOnClickListener(new PendingGiftCardClickListener(this, 1));
    }
}
