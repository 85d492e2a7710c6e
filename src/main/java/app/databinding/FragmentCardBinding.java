package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvemex.aasmartfuel.R;

/**
 * View binding of layout fragment_card (CardFragment: the member card and the digital onecard, one
 * shown at a time, each with its barcode, number and holder).
 */
public final class FragmentCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View arrowAa;
    public final View arrowOnecard;
    public final ImageView cardBarcode;
    public final ImageView cardFront;
    public final TextView cardHolderTxt;
    public final TextView cardNumberTxt;
    public final TextView cardTitle;
    public final View countCardBtn;
    public final View countdownCardLayout;
    public final View digitalCardBtn;
    public final View digitalCardLayout;
    public final ImageView onecardBarcode;
    public final TextView onecardHolderTxt;
    public final TextView onecardNumberTxt;

    private FragmentCardBinding(LinearLayout rootView, View arrowAa, View arrowOnecard, ImageView cardBarcode,
            ImageView cardFront, TextView cardHolderTxt, TextView cardNumberTxt, TextView cardTitle,
            View countCardBtn, View countdownCardLayout, View digitalCardBtn, View digitalCardLayout,
            ImageView onecardBarcode, TextView onecardHolderTxt, TextView onecardNumberTxt) {
        this.rootView = rootView;
        this.arrowAa = arrowAa;
        this.arrowOnecard = arrowOnecard;
        this.cardBarcode = cardBarcode;
        this.cardFront = cardFront;
        this.cardHolderTxt = cardHolderTxt;
        this.cardNumberTxt = cardNumberTxt;
        this.cardTitle = cardTitle;
        this.countCardBtn = countCardBtn;
        this.countdownCardLayout = countdownCardLayout;
        this.digitalCardBtn = digitalCardBtn;
        this.digitalCardLayout = digitalCardLayout;
        this.onecardBarcode = onecardBarcode;
        this.onecardHolderTxt = onecardHolderTxt;
        this.onecardNumberTxt = onecardNumberTxt;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Every child is looked up and must be found; the root must be a LinearLayout. */
    public static FragmentCardBinding bind(View root) {
        return new FragmentCardBinding((LinearLayout) root,
                require(root, R.id.arrow_aa), require(root, R.id.arrow_onecard),
                require(root, R.id.card_barcode), require(root, R.id.card_front),
                require(root, R.id.card_holder_txt), require(root, R.id.card_number_txt),
                require(root, R.id.card_title), require(root, R.id.count_card_btn),
                require(root, R.id.countdown_card_layout), require(root, R.id.digital_card_btn),
                require(root, R.id.digital_card_layout), require(root, R.id.onecard_barcode),
                require(root, R.id.onecard_holder_txt), require(root, R.id.onecard_number_txt));
    }
}
