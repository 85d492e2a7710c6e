/*
 * Shows the OneCard number from the stored "data" response as a CODE_128 barcode on the second
 * pager page. It shares the layout and binding type of the member-card page. The card art is set
 * before the try block, so it appears even if reading or rendering fails. A response that throws
 * while parsing is replaced by an empty DataResponse. Any later exception stops the remaining
 * setup and is only logged.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;

import app.databinding.CardItemBaseBinding;
import app.widgets.BitMatrixBitmapRenderer;

import com.google.gson.Gson;

import com.google.zxing.BarcodeFormat;

public final class OneCardBarcodeFragment extends Fragment {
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


        binding.cardImage.setBackgroundResource(R.drawable.countdown_card);

        try {
            int foregroundColor = Color.parseColor("#000000");
            int backgroundColor = Color.parseColor("#00000000");
            BitMatrixBitmapRenderer bitMatrixBitmapRenderer = new BitMatrixBitmapRenderer(foregroundColor, backgroundColor);

            FragmentActivity activity = this.getActivity();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity == null ? null : activity);

            DataResponse response = null;
            try {
                response = (DataResponse) new Gson().fromJson(preferences.getString("data", null), DataResponse.class);
            } catch (Exception exception) {
                response = new DataResponse();
            }
            // The header is set only after preferences are read, so an exception earlier in the
            // block leaves it at its layout default.
            binding.headerText.setText(this.getString(R.string.one_card_barcode_header));


            Bitmap barcode = bitMatrixBitmapRenderer.h(response.getOnecardNumber(), BarcodeFormat.CODE_128);
            binding.barcodeImage.setImageBitmap(barcode);
            String onecardNumber = response.getOnecardNumber();

            // Only the first two groups of four digits are spaced
            StringBuilder onecardNumberBuilder= new StringBuilder(onecardNumber);
            // Spaces go in only at index 4 and 9, the steps below 10. For example,
            // "12345678901234" becomes "1234 5678 901234", and the remaining digits stay together.
            for(int i = 4; i < onecardNumberBuilder.length(); i += 5) {
                // From i = 14 on, the loop still runs to the end of the string but adds nothing.
                if(i < 10) {
                    onecardNumberBuilder.insert(i, " ");
                }
            }

            binding.cardNumberText.setText(onecardNumberBuilder.toString());

            // Smaller header text on low-density screens
            if(this.getResources().getDisplayMetrics().density < 1.5F || !(this.getResources().getDisplayMetrics().density != 1.5F)) {
                binding.headerText.setTextSize(2, 19.0F);
            }
        } catch (Exception e) {
            Log.d("", "Something wrong when generating barcode");
        }

    }

}
