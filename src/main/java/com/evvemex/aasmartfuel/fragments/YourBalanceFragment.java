/*
 * Shows the user's discount balance. When the view is created, it reads a JSON DataResponse saved
 * under the "data" key of the default shared preferences, writes an expiring-discount subtitle,
 * and picks the message icon from the Braze unviewed content-card count. On each resume it reads
 * the same preference again and writes the current discount into the title. The view binding comes
 * from a FragmentViewBindingDelegate, looked up through the single entry of delegatedProperties.
 * If parsing fails, an empty DataResponse is used so the screen still fills in.
 */
package com.evvemex.aasmartfuel.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.braze.Braze;
import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.google.gson.Gson;

import app.ui.common.FragmentViewBindingDelegate;
import app.databinding.LayoutYourBalanceBinding;

import java.text.DecimalFormat;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class YourBalanceFragment extends Fragment {
    /**
     * This property reference is passed to the delegate's getValue. Index 0 is its only entry, and
     * every binding lookup in this class uses it.
     */
    public static final KProperty<?>[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(YourBalanceFragment.class, "binding",
                    "getBinding()Lcom/evvemex/aasmartfuel/databinding/LayoutYourBalanceBinding;", 0))
    };

    public final FragmentViewBindingDelegate bindingDelegate =
            new FragmentViewBindingDelegate(this, view -> LayoutYourBalanceBinding.bind((View) view));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_your_balance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());

        DataResponse data;
        try {
            // getString returns null when nothing is stored, and Gson's fromJson returns null for
            // null input, which is why later reads check data for null.
            String json = preference.getString("data", null);
            data = new Gson().fromJson(json, DataResponse.class);
        } catch (Exception e) {
            data = new DataResponse();
        }

        double expiringDiscount = data != null ? data.getExpiringDiscount() : 0.0;
        // Cents are truncated, not rounded. For example, 0.004 becomes 0 and shows "No discounts
        // expiring", while 0.019 becomes 1 and shows "$0.02 expiring soon".
        int expDiscountCents = (int) (expiringDiscount * 100);

        LayoutYourBalanceBinding binding =
                (LayoutYourBalanceBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
        TextView subtitleText = binding != null ? binding.subtitleText : null;
        if (subtitleText != null) {
            if (expDiscountCents == 0) {
                subtitleText.setText("No discounts expiring");
            } else {
                // The "#,##0.00" pattern groups thousands and keeps two decimals, so 1234.5 prints
                // as "$1,234.50 expiring soon". This branch only runs with a nonzero cent count,
                // which requires data to be non-null.
                subtitleText.setText("$"
                        + new DecimalFormat("#,##0.00").format(data != null ? data.getExpiringDiscount() : null)
                        + " expiring soon");
            }
        }

        LayoutYourBalanceBinding iconBinding =
                (LayoutYourBalanceBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
        AppCompatImageView iconImage = iconBinding != null ? iconBinding.iconImage : null;
        if (iconImage != null) {
            iconImage.setOnClickListener(new ScreenActionClickListener(this, 3));
        }

        Context context = getContext();
        if (context != null) {
            // Any unviewed content card switches the icon to the unread drawable, and zero selects
            // the read one. Without a context the icon is left as inflated.
            int cardCount = Braze.getInstance(context).getContentCardUnviewedCount();
            if (iconImage != null) {
                if (cardCount > 0) {
                    iconImage.setImageResource(R.drawable.message_unread);
                } else {
                    iconImage.setImageResource(R.drawable.message_read);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            LayoutYourBalanceBinding binding =
                    (LayoutYourBalanceBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
            TextView titleText = binding != null ? binding.titleText : null;
            // Returns early when the binding or its title view is unavailable, so nothing is read
            // or written.
            if (titleText == null) {
                return;
            }
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());

            DataResponse data;
            try {
                String json = preference.getString("data", null);
                data = new Gson().fromJson(json, DataResponse.class);
            } catch (Exception e) {
                data = new DataResponse();
            }

            // Uses the same format as the subtitle but without a currency sign, so 12.3 shows as
            // "12.30".
            titleText.setText(formatter.format(data != null ? data.getCurrentDiscount() : null));
        } catch (IllegalArgumentException e) {
            // Formatting a missing discount fails; the text is left unchanged.
            return;
        }
    }
}
