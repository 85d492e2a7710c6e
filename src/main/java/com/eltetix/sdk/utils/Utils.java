/*
 * Static helpers shared across the SDK. They cover payout and money text using the stored locale
 * and currency code, a device user-agent string cached through Cache, request headers, days-left
 * text, answer ordering for campaign questions, panel colour parsing and theme defaults, and
 * keyboard and layout helpers. getRequestHeaders relies on getUserAgent, which builds its string
 * from Build fields only once and afterwards reads it back from Cache. Some helpers cast the given
 * Context to Activity or AppCompatActivity, so they need an activity context.
 */
package com.eltetix.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.PPImage;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.model.Token;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.drawable.ProgressBarDrawable;

public class Utils {


    /**
     * Uppercases only the first character: "acme" becomes "Acme", "ACME" is returned unchanged,
     * and null or empty input gives an empty string.
     */
    private static String capitalize(final String line) {
        if (line == null || line.length() == 0) return "";
        char first = line.charAt(0);
        if (Character.isUpperCase(first)) return line;
        else return Character.toUpperCase(first) + line.substring(1);
    }

    /**
     * The locale comes from PPInstance rather than the device, and only a "." separator is
     * stripped, so a German locale keeps the ",00" in "5,00 €".
     */
    public static String fmt(Context context, float d)
    {
        // Strips whole-number cents, e.g. 5.0 as "$5.00" becomes "$5" and "$1,000.00" becomes
        // "$1,000". A ".00" followed by another digit is part of the whole number and is kept.
        return NumberFormat.getCurrencyInstance(PPInstance.getStoredAhapiLocale(context)).format(d).replaceAll("\\.00(?!\\d)", "");
    }

    /**
     * Appends a symbol to the currency codes it knows: "USD" gives "USD $" and "GBP" gives "GBP
     * £". An unknown code such as "JPY" is returned alone, and a null or empty code gives an empty
     * string.
     */
    public static String getCurrencyCode(Context context) {
        String result = PPInstance.getStoredCurrencyCode(context);

        StringBuilder builder = new StringBuilder();
        builder.append(result != null ? result : "");
        if ((result != null) && (!result.isEmpty())) {
            switch (result) {
                case "AUD":
                case "NZD":
                case "USD":
                    builder.append(" $");
                    break;
                case "GBP":
                    builder.append(" £");
                    break;
                case "EUR":
                    builder.append(" €");
                    break;
            }
        }

        return builder.toString();
    }

    /**
     * Get the human-friendly device name from the manufacturer and model
     * @return the device name
     */
    private static String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // The prefix test is case-sensitive. With manufacturer "acme", model "acme X1" gives "Acme
        // X1", but model "Acme X1" gives "Acme Acme X1".
        return model.startsWith(manufacturer) ? capitalize(model) : capitalize(manufacturer) + " " + model;
    }

    /**
     * Get the OS version: examples "4.4.1", "5"
     * @return the OS version
     */
    private static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Get SDK_INT
     * @return the device SDK_INT
     */
    private static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Gets the width of the device where the app is running
     */
    public static int getDeviceWidth(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        return displaymetrics.widthPixels;
    }

    /**
     * Gets the URL for a selected integration environment
     */
    public static String getEnvService(Context context) {

        String envService = "";
        // Unrecognised values fall back to the same base as "dev". Switching on a null String
        // throws NullPointerException, so the preference must be non-null.
        switch (Token.getEnvPref(context)) {
            case "dev":
                envService = "https://dev-auth-api.sdkvendor.example/api/v1/";
                break;
            case "stage":
                envService = "https://staging-auth-api.sdkvendor.example/api/v1/";
                break;
            case "prod":
                envService = "https://auth-api.sdkvendor.example/api/v1/";
                break;
            default:
                envService = "https://dev-auth-api.sdkvendor.example/api/v1/";
                break;
        }
        return envService;
    }

    public static Uri getImageUri(final PPImage ppImage) {

        Uri imageUri;

        // A null image, a null URL or an empty URL falls back to the placeholder drawable. The
        // placeholder is addressed by a res-scheme URI whose path is its numeric resource id.
        if (ppImage != null && ppImage.url != null && !ppImage.url.isEmpty()) {

            imageUri = Uri.parse(ppImage.url);
        } else {

            imageUri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.pp_no_image))
                    .build();
        }
        return imageUri;
    }

    public static String getPayoutText(Context context, Float payout, String paymentType) {
        // Only payment type "aasf_cpl", in any letter case, is shown in cents. intValue truncates,
        // so 5.9 gives "05c" and 12.9 gives "12c". payout must be non-null because the comparison
        // unboxes it.
        if (paymentType != null && Objects.equals(paymentType.toLowerCase(), "aasf_cpl")) {
            if (payout < 10) {
                return "0" + payout.intValue() + "c";
            }
            return payout.intValue() + "c";
        } else {
            return Utils.fmt(context, payout);
        }
    }

    /**
     * Convert any dp (density pixel) value to pixels value
     *
     * @param context context
     * @param dpValue the value in dp that need to be converted
     * @return converted pixels value according to the context's display metrics
     */
    public static int getPixelValue(Context context, float dpValue) {
        // The cast truncates rather than rounds: 10 dp at density 2.625 is 26.25 px and returns
        // 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    public static ProgressBarDrawable getProgressBarDrawable(Context context) {
        ProgressBarDrawable progressBarDrawable = new ProgressBarDrawable();
        // Both drawable colours take the accent colour; redraw only when a colour changes
        int accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        progressBarDrawable.setColor(accentColor);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        progressBarDrawable.setBackgroundColor(accentColor);
        return progressBarDrawable;
    }

    public static Map<String, String> getRequestHeaders(Context context) {
        // Each call builds a new map, so callers may add their own headers to it.
        Map<String, String> headers = new HashMap<>();
        headers.put("pp-token", Token.getToken(context));
        headers.put("user-Agent", getUserAgent(context));
        headers.put("X-App-Name", "pp-droid-sdk");
        return headers;
    }


    public static String getSurveyDaysLeft(final String endDate) {
        // The pattern has no zone field, so the end date is read in the device's default time
        // zone.
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        int daysRemaining;

        try {
            final Date currentDate = new Date();
            final Date end = format.parse(endDate);

            if (end != null) {
                // 86400000 ms is one day. The division truncates toward zero, then one is added.
                // An end 36 hours away gives 1 + 1 = 2, one 12 hours away or 12 hours past gives
                // 1, and one two days past gives -1.
                daysRemaining = (int) ((end.getTime() - currentDate.getTime()) / 86400000 + 1);
            } else {
                return "";
            }
            // Only values above one take the plural form, so 1, 0 and negative values all read
            // "day Left".
            if (daysRemaining > 1) {
                return daysRemaining + " days left";
            } else {
                return daysRemaining + " day Left";
            }
        } catch (ParseException e) {
            // An unparseable date is logged and produces an empty string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the same rules as getPayoutText but adds a per-litre suffix, so 5.9 gives "05c per
     * litre".
     */
    public static String getThankPayoutText(Context context, Float totalPayout, String paymentType) {
        if (paymentType != null && Objects.equals(paymentType.toLowerCase(), "aasf_cpl")) {
            if (totalPayout < 10) {
                return "0" + totalPayout.intValue() + "c per litre";
            }
            return totalPayout.intValue() + "c per litre";
        } else {
            return Utils.fmt(context, totalPayout);
        }
    }

    public static String getUserAgent(Context c) {

        String userAgent = Cache.getUserAgent(c);

        // Built once and stored in preferences. Later calls return the stored string as is, even
        // after the SDK version or OS changes. The format is "com.eltetix.sdk/<version> (Acme
        // X1; Android 13 - SDK: 33; native-app)".
        if (userAgent == null) {

            StringBuilder builder = new StringBuilder();
            builder.append("com.eltetix.sdk/");
            builder.append(c.getString(R.string.sdk_version));
            builder.append(" (");
            builder.append(getDeviceName());
            builder.append("; ");
            builder.append("Android ");
            builder.append(getDeviceVersion());
            builder.append(" - SDK: ");
            builder.append(getSDKInt());
            builder.append("; native-app)");
            userAgent = builder.toString();
            // apply() updates the in-memory preferences immediately, so the next call already
            // finds this string.
            Cache.setUserAgent(c, userAgent);
        }

        return userAgent;
    }

    /**
     * Appends a bracketed platform and SDK version tag to the given agent. A null agent is
     * appended as the text "null".
     */
    public static String getUserAgentString(Context c, String userAgent) {

        StringBuilder builder = new StringBuilder();
        builder.append(userAgent);
        builder.append(" [SdkVendor/Android;pp-droid-sdk/");
        builder.append(c.getString(R.string.sdk_version));
        builder.append("]");
        return builder.toString();
    }

    public static void hideSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity, or this cast throws ClassCastException. Nothing is
        // hidden when no view has focus, because the window token comes from the focused view.
        Activity activity = (Activity) context;

        if (inputMethodManager != null && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Takes the window token from the given view, so no focus is needed, but the view must be
        // non-null.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNullOrWhitespace(String s){
        // trim removes characters up to U+0020, so tabs and newlines count as whitespace but a
        // no-break space does not.
        return s == null || s.trim().isEmpty();
    }

    public static ArrayList<Answer> sortAnswers(CampaignQuestion campaignQuestion) {
        ArrayList<Answer> answers = campaignQuestion.answers;
        ArrayList<Answer> nonAnchorAnswers = new ArrayList<>();
        ArrayList<Answer> anchorAnswers = new ArrayList<>();

        // This check ignores case, but the switch below does not. "ORDER" returns the question's
        // own list object, while "Random" or an unknown mode returns a new list with anchors moved
        // last and the rest in their original order.
        if (campaignQuestion.answerOrder == null || campaignQuestion.answerOrder.equalsIgnoreCase("order"))
            return answers;


        for (Answer answer : answers) {
            if (answer.anchor) anchorAnswers.add(answer);
            else nonAnchorAnswers.add(answer);
        }


        switch (campaignQuestion.answerOrder) {
            case "random":
                Collections.shuffle(nonAnchorAnswers);
                break;
            case "alpha":
                // The sort is stable, and every answer's text must be non-null.
                Collections.sort(nonAnchorAnswers, Utils::compareAnswersByText);
        }

        // Anchored answers keep their order and go after the sorted ones
        if (anchorAnswers.size() > 0) {
            for (Answer answer : anchorAnswers) {
                // Inserting at the current size appends. For example, under "alpha", [Other
                // (anchor), Cat, Ant] becomes [Ant, Cat, Other].
                int index = nonAnchorAnswers.size();
                nonAnchorAnswers.add(index, answer);
            }
        }

        return nonAnchorAnswers;
    }

    private static int compareAnswersByText(Answer a, Answer b) {
        return a.text.compareToIgnoreCase(b.text);
    }

    public static int parsePanelColor(final String color, final int defaultValue) {
        // Validation trims and lowercases, but parseColor receives the raw string. " #1AC0B4"
        // passes the check, parseColor then throws, and the default is returned. Colour names such
        // as "red" also give the default.
        if (color != null && validateColorHex(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException exception) {
                // Do nothing
            }
        }

        return defaultValue;
    }

    public static void removeActionBar(Context context) {
        // The context must be an AppCompatActivity. An activity without a support action bar is
        // left unchanged.
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;

        if (appCompatActivity.getSupportActionBar() != null) {
            appCompatActivity.getSupportActionBar().hide();
        }
    }

    public static void setBackgroundDrawableColor(Drawable drawable, int color) {
        if (drawable != null) {
            // SRC_ATOP paints the colour only where the drawable is already opaque, keeping its
            // shape and alpha.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void setContentView(Context context, LinearLayout rootContainer, View view) {
        // With a container, its children are replaced by the view. Without one, the context must
        // be an Activity and the view becomes its whole content.
        if (rootContainer != null) {
            rootContainer.removeAllViews();
            rootContainer.addView(view);
        } else {
            ((Activity) context).setContentView(view);
        }
    }

    public static void setDefaultPanel(Panel model) {
        // Only null fields get defaults, so empty strings stay as they are. When appTheme is null
        // nothing changes, not even currencyCode or isChecked.
        if(model.appTheme != null) {
            model.appTheme.colorPrimary    = model.appTheme.colorPrimary    != null ? model.appTheme.colorPrimary    : "#475369";
            model.appTheme.colorSecondary  = model.appTheme.colorSecondary  != null ? model.appTheme.colorSecondary  : "#1AC0B4";
            model.appTheme.colorCta        = model.appTheme.colorCta        != null ? model.appTheme.colorCta        : "#002896";
            model.appTheme.colorCtaDis     = model.appTheme.colorCtaDis     != null ? model.appTheme.colorCtaDis     : "#B1B1B3";
            model.appTheme.fontColorPrimary    = model.appTheme.fontColorPrimary    != null ? model.appTheme.fontColorPrimary    : "#ffffff";
            model.appTheme.fontColorSecondary  = model.appTheme.fontColorSecondary  != null ? model.appTheme.fontColorSecondary  : "#ffffff";
            model.appTheme.fontColorCta        = model.appTheme.fontColorCta        != null ? model.appTheme.fontColorCta        : "#ffffff";
            model.appTheme.logoUrl             = model.appTheme.logoUrl             != null ? model.appTheme.logoUrl             : "https://cdn.sdkvendor.example/image/upload/v1/__assets_staging__/8b022f4e90664f1785c0e089147f6547";
            model.currencyCode                 = model.currencyCode                 != null ? model.currencyCode                 : "AUD";
            model.isChecked = true;
        }
    }

    public static void showSoftInput(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static Boolean validateColorHex(final String hex) {
        // The whole string must match "#" followed by exactly 6 or 8 hex digits: "#1AC0B4" and
        // "#801AC0B4" pass, while "#FFF" and "1AC0B4" fail.
        final Pattern pattern = Pattern.compile("#([0-9a-f]{6}|[0-9a-f]{8})");
        final Matcher matcher = pattern.matcher(hex.trim().toLowerCase());
        return matcher.matches();
    }

}
