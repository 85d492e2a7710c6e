package com.eltetix.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.eltetix.sdk.events.PaymentEvent;
import com.eltetix.sdk.model.Token;
import com.eltetix.sdk.ui.listeners.MenuListener;
import com.eltetix.sdk.ui.listeners.PaymentListener;
import com.eltetix.sdk.ui.listeners.ReferralsListener;
import com.eltetix.sdk.ui.views.SdkView;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Entry point of the survey SDK: the host activity initialises it with the user's token, sets the
 * environment and navigation mode, registers its listeners and runs it. The screens call back
 * into the host through the fire* methods and exit().
 */
public class SdkApp {

    private static SdkApp sInstance;

    private Context mContext;
    private boolean mHasNavigation;
    private SdkView mSdkView;
    private PaymentListener mPaymentListener;
    private MenuListener mMenuListener;
    private ReferralsListener mReferralsListener;

    private SdkApp() {
    }

    public static synchronized SdkApp getInstance() {
        if (sInstance == null) {
            sInstance = new SdkApp();
        }
        return sInstance;
    }

    /**
     * Stores the token that every SDK request sends. initImages starts the image pipeline that
     * the screens' image views need, once per process.
     */
    public void init(Context context, String token, boolean initImages) {
        mContext = context;
        Token.setToken(context, token);
        if (initImages && !Fresco.hasBeenInitialized()) {
            Fresco.initialize(context.getApplicationContext());
        }
    }

    public void setEnv(Context context, String env) {
        Token.setEnvPref(context, env);
    }

    /**
     * With navigation the screens show the host's menu button instead of the exit button.
     */
    public void hasNavigation(boolean hasNavigation) {
        mHasNavigation = hasNavigation;
    }

    public void registerPaymentListener(PaymentListener listener) {
        mPaymentListener = listener;
    }

    public void registerMenuListener(MenuListener listener) {
        mMenuListener = listener;
    }

    public void registerReferralsListener(ReferralsListener listener) {
        mReferralsListener = listener;
    }

    /**
     * Shows the SDK in the host activity, starting at the splash screen. With async the screen is
     * built on the main thread after the caller returns (e.g. after the host's onCreate).
     */
    public void run(Context context, boolean async) {
        mContext = context;
        if (async) {
            new Handler(Looper.getMainLooper()).post(() -> showSdk(this, context));
        } else {
            showSdk(this, context);
        }
    }

    /**
     * The router becomes the activity's content with the first screen it shows.
     */
    public static void showSdk(SdkApp sdkApp, Context context) {
        sdkApp.mSdkView = new SdkView(context, sdkApp.mHasNavigation);
        sdkApp.mSdkView.navigate(SdkView.ViewType.Splash, null, null, false, false);
    }

    public void fireMenuListener() {
        if (mMenuListener != null) {
            mMenuListener.onMenuClicked();
        }
    }

    public void fireReferralsListener() {
        if (mReferralsListener != null) {
            mReferralsListener.onReferralsPressed();
        }
    }

    public void firePaymentEvent(PaymentEvent event) {
        if (mPaymentListener != null) {
            mPaymentListener.onProcessPayment(event);
        }
    }

    /**
     * Leaves the SDK: the host activity is finished.
     */
    public void exit() {
        mSdkView = null;
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
        mContext = null;
        mPaymentListener = null;
    }

    public void windowAdjustResize(Context context) {
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void windowAdjustPan(Context context) {
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
