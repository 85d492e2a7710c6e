/*
 * Renders the signed-in user's card number as a CODE_128 barcode on the first pager page.
 * onCreateView inflates the layout and keeps it in binding, which onViewCreated then fills. It
 * reads the "user" JSON from default shared preferences, draws the barcode, shows the number in
 * groups of four, and picks the header and card art from the number's digits. Every step after
 * inflation sits in one try block, so any exception leaves the remaining views unset and is only
 * logged.
 */
package app.barcodes;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.databinding.CardItemBaseBinding;
import app.widgets.BitMatrixBitmapRenderer;

import kotlin.text.StringsKt;

import com.google.gson.Gson;

import com.google.zxing.BarcodeFormat;

public final class MemberCardBarcodeFragment extends Fragment {
    /**
     * Set in onCreateView; onViewCreated dereferences it without a check, so it must be filled
     * first.
     */
    public CardItemBaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_swipeable_barcode, container, false);
        binding = (CardItemBaseBinding) inflated;
        View root = binding.getRoot();

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            binding.headerText.setText(this.getString(R.string.aa_smartfuel_barcode_header));

            FragmentActivity activity = this.getActivity();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity == null ? null : activity);
            User user = (User) new Gson().fromJson(preferences.getString("user", null), User.class);
            int foregroundColor = Color.parseColor("#000000");
            int backgroundColor = Color.parseColor("#00000000");
            // Black bars on a fully transparent background.
            BitMatrixBitmapRenderer bitMatrixBitmapRenderer = new BitMatrixBitmapRenderer(foregroundColor, backgroundColor);
            Bitmap barcode = bitMatrixBitmapRenderer.h(user.getCardNumber(), BarcodeFormat.CODE_128);
            binding.barcodeImage.setImageBitmap(barcode);
            String cardNumber = user.getCardNumber();

            // Show the card number in groups of four digits
            StringBuilder cardNumberBuilder = new StringBuilder(cardNumber);
            // Each insert lengthens the string by one, so stepping by 5 lands after the next four
            // digits. For example, "1234567890123456" becomes "1234 5678 9012 3456", and the loop
            // ends before adding a trailing space.
            for(int i = 4; i < cardNumberBuilder.length(); i += 5) {
                cardNumberBuilder.insert(i, " ");
            }

            binding.cardNumberText.setText(cardNumberBuilder.toString());


            // Card numbers containing "3083" get the member card look
            if(StringsKt.contains(cardNumber, "3083", false)) {
                TextView headerText = binding.headerText;
                String memberCard = this.getString(R.string.aa_member_card);
                String upperCaseMemberCard = memberCard.toUpperCase();
                headerText.setText(upperCaseMemberCard);
                binding.cardImage.setBackgroundResource(R.drawable.aa_member_card);
            } else {
                binding.cardImage.setBackgroundResource(R.drawable.aasf_card);
            }

            // Smaller header text on low-density screens
            if(this.getResources().getDisplayMetrics().density < 1.5F || !(this.getResources().getDisplayMetrics().density != 1.5F)) {
                binding.headerText.setTextSize(2, 19.0F);
            }
        } catch (Exception e) {
            Log.d("", "Something wrong when generating barcode");
        }

    }


}
