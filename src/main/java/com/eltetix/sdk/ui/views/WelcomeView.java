/*
 * Builds the welcome screen inside the SdkView and wires its controls to listener objects that
 * call static handlers. Only the three-argument constructor inflates the layout and attaches
 * listeners. The handlers take every object they touch as arguments, so they need no WelcomeView
 * instance. Continue opens the feed and stores the terms flags, while the checkbox state decides
 * whether Continue is enabled.
 */
package com.eltetix.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.utils.Utils;

public class WelcomeView extends View {
    public View mView;

    /**
     * These constructors skip init, so mView stays null.
     */
    public WelcomeView(Context context) {
        super(context);
    }

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeView(Context context, SdkView sdkView) {
        super(context);
        init(context, sdkView);
    }

    public View getView() {
        return mView;
    }

    /**
     * Public static entry points for listener objects; each forwards to a private static helper
     * with the same arguments.
     */
    public static void onContinueClick(SdkView sdkView, Context context, View view) {
        openFeedAfterTerms(sdkView, context, view);
    }

    public static void onTermsClick(SdkView sdkView, View view) {
        openTerms(sdkView, view);
    }

    public static void onAgreeClick(CheckBox checkBox, View view) {
        toggleCheckBox(checkBox, view);
    }

    public static void onTermsCheckedChanged(Button continueButton, CompoundButton button, boolean isChecked) {
        setContinueEnabled(continueButton, button, isChecked);
    }

    public static void onExitClick(SdkView sdkView, View view) {
        exitWelcome(sdkView, view);
    }

    private void init(Context context, SdkView sdkView) {
        // With sdkView as root, the layout is attached and View.inflate returns sdkView itself, so
        // mView is the host view and the lookups below search all of it.
        mView = View.inflate(context, R.layout.layout_welcome, sdkView);

        final Button continueButton = mView.findViewById(R.id.continue_button);
        final TextView termsText = mView.findViewById(R.id.text_terms);
        final Button exitButton = mView.findViewById(R.id.exit_button);
        final CheckBox termsCheck = mView.findViewById(R.id.terms_check);
        final TextView agreeText = mView.findViewById(R.id.text_agree);

        // The terms text uses ViewClickListener type 2, which calls onTermsClick; the exit button
        // below uses type 3, which falls to onExitClick.
        termsText.setOnClickListener(
                new ViewClickListener(sdkView, 2));
        continueButton.setOnClickListener(
                new com.braze.ui.inappmessage.views.SharedClickListener(
                        16,
                        sdkView,
                        context));
        agreeText.setOnClickListener(new com.braze.ui.inappmessage.factories.ScreenActionClickListener(termsCheck, 26));
        exitButton.setOnClickListener(
                new ViewClickListener(sdkView, 3));
        termsCheck.setOnCheckedChangeListener(
                new com.evvemex.aasmartfuel.CheckedChangeListener(continueButton, 4));

        Utils.removeActionBar(context);

        SdkApp.getInstance().windowAdjustResize(context);
    }

    private static void openTerms(SdkView sdkView, View view) {
        sdkView.navigate(SdkView.ViewType.Terms, null, null, false, false);
    }

    private static void openFeedAfterTerms(SdkView sdkView, Context context, View view) {
        // Navigation happens first, and then both the accepted-terms flag and the displayed-terms
        // flag are stored as true.
        sdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);

        PPInstance.setStoredAcceptedTerms(context, true);
        PPInstance.setDisplayedTerms(context, true);
    }

    private static void toggleCheckBox(CheckBox checkBox, View view) {
        // Flips the current state, so tapping the label twice restores it.
        checkBox.setChecked(!checkBox.isChecked());
    }

    private static void exitWelcome(SdkView sdkView, View view) {
        sdkView.exitSdk();
    }

    private static void setContinueEnabled(Button continueButton, CompoundButton button, boolean isChecked) {
        // Continue is enabled exactly while the box is checked.
        continueButton.setEnabled(isChecked);
    }
}
