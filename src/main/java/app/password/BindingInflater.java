/*
 * Lazily inflates one of six screen layouts and wraps its views in the matching binding object,
 * chosen by the integer bindingType given at construction. invoke, the Function0 entry point,
 * hands off to inflateBinding, which inflates against the activity's LayoutInflater with no
 * parent. Types 0 and 2 go through DataBindingUtil; the others look up each required child by ID
 * in a fixed order and build the binding by hand. The first child found missing stops the lookup,
 * and its resource name is reported in a NullPointerException, so a layout edit that drops or
 * renames a required view fails as soon as the layout is inflated.
 */
package app.password;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.databinding.AbstractNavMenuBinding;
import app.databinding.ContactOptionsBinding;
import app.databinding.CreateNewPasswordBinding;
import app.databinding.HeaderBinding;
import app.databinding.VerificationCodeBinding2;
import app.databinding.WebViewBinding;
import app.databinding.WebViewContainerBinding;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be passed wherever
 * Kotlin expects a no-argument function returning a value.
 */
public final class BindingInflater extends Lambda implements Function0 {
    /**
     * Selects the layout: 0 change-password, 1 create-new-password, 2 forgot-password, 3
     * verify-code, 4 web view; any other value, including negatives, falls to the default web-view
     * container layout.
     */
    public final int bindingType;
    /**
     * Only used for its LayoutInflater; every layout is inflated detached (null parent,
     * attachToRoot false), so the returned binding's root is not yet in any view hierarchy.
     */
    public final AppCompatActivity activity;

    public BindingInflater(AppCompatActivity activity, int bindingType) {
        // The arity passed to Lambda is 0, matching Function0's no-argument invoke.
        super(0);
        this.bindingType = bindingType;
        this.activity = activity;
    }

    /**
     * Builds a fresh binding on every call; nothing is cached, so calling it twice inflates the
     * layout twice and returns two unrelated view trees.
     */
    public final ViewBinding inflateBinding() {
        int type = this.bindingType;
        // Default missing ID for case 4 and the default case: the WebView is looked up last, so if
        // the throw is reached with this value untouched, the WebView was the missing view.
        int webViewMissingId = R.id.webView;
        // Same idea for cases 1 and 3: the progress button is checked last, so reaching the throw
        // with this value unchanged means the verify_code_button_layout view was absent.
        int missingId = R.id.verify_code_button_layout;
        Activity activity = this.activity;
        switch (type) {
            case 0: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Returns whatever DataBindingUtil inflates for the change-password layout, cast
                // to AbstractNavMenuBinding; this branch runs no per-view checks of its own.
                return (AbstractNavMenuBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_change_password, null, false, null);
            }
            case 1: {
                LayoutInflater layoutInflater2 = activity.getLayoutInflater();
                // The root is later cast to ScrollView when building the binding, so the layout's
                // root element must be a ScrollView or a ClassCastException follows.
                View it2 = layoutInflater2.inflate(R.layout.activity_create_new_password, null, false);
                // checkedId always holds the ID of the view being looked up, so each failing else
                // branch can copy it into missingId without repeating the constant.
                int checkedId = R.id.input;
                EditText editText = (EditText) ViewBindings.findChildViewById(it2, R.id.input);
                if (editText != null) {
                    // The header lookup does not update checkedId, which still names input here,
                    // so its failure sets nav_bar_header explicitly instead.
                    View navigationHeaderView = ViewBindings.findChildViewById(it2, R.id.nav_bar_header);
                    if (navigationHeaderView == null) {
                        missingId = R.id.nav_bar_header;
                    } else {
                        // The included header layout is wrapped in its own HeaderBinding and
                        // passed to the outer binding as a single argument.
                        HeaderBinding headerBinding = HeaderBinding.bind(navigationHeaderView);
                        checkedId = R.id.password_strength_indicator_container;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(it2, R.id.password_strength_indicator_container);
                        if (relativeLayout != null) {
                            checkedId = R.id.password_strength_lbl;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(it2, R.id.password_strength_lbl);
                            if (textView2 != null) {
                                checkedId = R.id.progress_bar_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(it2, R.id.progress_bar_container);
                                if (linearLayout != null) {
                                    checkedId = R.id.progress_helper_text;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(it2, R.id.progress_helper_text);
                                    if (textView3 != null) {
                                        checkedId = R.id.progress_indicator;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(it2, R.id.progress_indicator);
                                        if (progressBar != null) {
                                            ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(it2, R.id.verify_code_button_layout);
                                            if (progressButton != null) {
                                                // The progress_bar_container LinearLayout is
                                                // required to exist but is not passed to
                                                // CreateNewPasswordBinding; the argument order must
                                                // match that constructor exactly.
                                                return new CreateNewPasswordBinding((ScrollView) it2, editText, headerBinding, relativeLayout, textView2, textView3, progressBar, progressButton);
                                            }
                                        } else {
                                            missingId = checkedId;
                                        }
                                    } else {
                                        missingId = checkedId;
                                    }
                                } else {
                                    missingId = checkedId;
                                }
                            } else {
                                missingId = checkedId;
                            }
                        } else {
                            missingId = checkedId;
                        }
                    }
                } else {
                    missingId = checkedId;
                }
                // getResourceName returns the package-qualified name in package:type/entry form.
                // Example: a missing password_strength_lbl sets checkedId just before its lookup,
                // its else branch copies it into missingId, and the message ends with that view's
                // full resource name.
                String resourceName3 = it2.getResources().getResourceName(missingId);
                // Callers see a layout mismatch as a NullPointerException, not an
                // IllegalStateException, so any handler for it must catch that type.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
            case 2: {
                LayoutInflater layoutInflater3 = activity.getLayoutInflater();
                // Second data-binding branch: the forgot-password layout, cast to
                // ContactOptionsBinding, again without per-view checks.
                return (ContactOptionsBinding) DataBindingUtil.inflate(layoutInflater3, R.layout.activity_forgot_password, null, false, null);
            }
            case 3: {
                LayoutInflater layoutInflater4 = activity.getLayoutInflater();
                View it4 = layoutInflater4.inflate(R.layout.activity_verify_code, null, false);
                int checkedId = R.id.button_resend;
                Button button2 = (Button) ViewBindings.findChildViewById(it4, R.id.button_resend);
                // The labelled block lets the deepest failures jump straight to the throw: break
                // lookup skips the trailing missingId = checkedId, keeping the explicitly chosen
                // ID.
                lookup: {
                    if (button2 != null) {
                        checkedId = R.id.error_message;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(it4, R.id.error_message);
                        if (textView5 != null) {
                            checkedId = R.id.error_message_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(it4, R.id.error_message_container);
                            if (frameLayout != null) {
                                checkedId = R.id.input1;
                                EditText editText2 = (EditText) ViewBindings.findChildViewById(it4, R.id.input1);
                                if (editText2 != null) {
                                    checkedId = R.id.input2;
                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(it4, R.id.input2);
                                    if (editText3 != null) {
                                        checkedId = R.id.input3;
                                        EditText editText4 = (EditText) ViewBindings.findChildViewById(it4, R.id.input3);
                                        if (editText4 != null) {
                                            checkedId = R.id.input4;
                                            EditText editText5 = (EditText) ViewBindings.findChildViewById(it4, R.id.input4);
                                            if (editText5 != null) {
                                                checkedId = R.id.input5;
                                                EditText editText6 = (EditText) ViewBindings.findChildViewById(it4, R.id.input5);
                                                if (editText6 != null) {
                                                    checkedId = R.id.input6;
                                                    EditText editText7 = (EditText) ViewBindings.findChildViewById(it4, R.id.input6);
                                                    if (editText7 != null) {
                                                        checkedId = R.id.input_container;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(it4, R.id.input_container);
                                                        if (linearLayout2 != null) {
                                                            // Like the header in case 1, this lookup leaves
                                                            // checkedId on input_container, so its failure is
                                                            // handled separately below.
                                                            View navigationHeaderView3 = ViewBindings.findChildViewById(it4, R.id.nav_bar_header);
                                                            if (navigationHeaderView3 != null) {
                                                                HeaderBinding headerBinding3 = HeaderBinding.bind(navigationHeaderView3);
                                                                ProgressButton progressButton2 = (ProgressButton) ViewBindings.findChildViewById(it4, R.id.verify_code_button_layout);
                                                                if (progressButton2 != null) {
                                                                    // input_container must exist but is not a
                                                                    // constructor argument; the six EditTexts are passed
                                                                    // in input1 to input6 order after the error views.
                                                                    return new VerificationCodeBinding2((ScrollView) it4, button2, textView5, frameLayout, editText2, editText3, editText4, editText5, editText6, editText7, headerBinding3, progressButton2);
                                                                }
                                                                // Progress button missing: breaking here keeps
                                                                // missingId at its initial verify_code_button_layout
                                                                // value.
                                                                break lookup;
                                                            }
                                                            // Explicit because checkedId still names
                                                            // input_container, which was found.
                                                            missingId = R.id.nav_bar_header;
                                                            break lookup;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached from every failed check from button_resend through input_container,
                    // where checkedId already names the missing view. Example: if input4 is
                    // absent, checkedId was set to input4 just before its lookup, so the message
                    // names input4.
                    missingId = checkedId;
                }
                String resourceName7 = it4.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            }
            case 4: {
                LayoutInflater layoutInflater5 = activity.getLayoutInflater();
                // The root is cast to ConstraintLayout when the binding is built, so the web-view
                // layout's root must be a ConstraintLayout.
                View it5 = layoutInflater5.inflate(R.layout.activity_webview, null, false);
                int checkedId = R.id.progressBarLoading;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(it5, R.id.progressBarLoading);
                if (progressBar2 != null) {
                    checkedId = R.id.title_txt;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(it5, R.id.title_txt);
                    if (appCompatTextView != null) {
                        checkedId = R.id.tool_bar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(it5, R.id.tool_bar);
                        if (toolbar != null) {
                            WebView webView = (WebView) ViewBindings.findChildViewById(it5, R.id.webView);
                            if (webView != null) {
                                // The toolbar must be present but is not stored in WebViewBinding;
                                // only the progress bar, title and WebView are passed.
                                return new WebViewBinding((ConstraintLayout) it5, progressBar2, appCompatTextView, webView);
                            }
                        } else {
                            webViewMissingId = checkedId;
                        }
                    } else {
                        webViewMissingId = checkedId;
                    }
                } else {
                    webViewMissingId = checkedId;
                }
                String resourceName8 = it5.getResources().getResourceName(webViewMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            }
            // Any bindingType outside 0 to 4 ends here.
            default: {
                LayoutInflater layoutInflater6 = activity.getLayoutInflater();
                View it6 = layoutInflater6.inflate(R.layout.activity_yirweb_view, null, false);
                // Only two views are required here; if the progress bar is missing the WebView
                // lookup is skipped and progressBar is named in the message.
                ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(it6, R.id.progressBar);
                if (progressBar3 != null) {
                    WebView webView2 = (WebView) ViewBindings.findChildViewById(it6, R.id.webView);
                    if (webView2 != null) {
                        return new WebViewContainerBinding((ConstraintLayout) it6, progressBar3, webView2);
                    }
                } else {
                    webViewMissingId = R.id.progressBar;
                }
                String resourceName9 = it6.getResources().getResourceName(webViewMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            }
        }
    }

    /**
     * Each branch calls inflateBinding, which does its own switch on bindingType, so every type
     * yields that type's binding through the same call.
     */
    @Override
    public final Object invoke() {
        switch (bindingType) {
            case 0:
                return inflateBinding();
            case 1:
                return inflateBinding();
            case 2:
                return inflateBinding();
            case 3:
                return inflateBinding();
            case 4:
                return inflateBinding();
            default:
                return inflateBinding();
        }
    }
}
