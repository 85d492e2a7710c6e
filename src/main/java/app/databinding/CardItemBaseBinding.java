/*
 * Holds four views of a card item as public final fields set once through the constructor; passing
 * 0 to ViewDataBinding declares no observed data slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView barcodeImage;
    public final TextView cardNumberText;
    public final ImageView cardImage;
    public final TextView headerText;

    /**
     * The parameters bind in order to barcodeImage, cardNumberText, cardImage and headerText, and
     * obj goes to ViewDataBinding as its binding component.
     */
    public CardItemBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, 0);
        this.barcodeImage = appCompatImageView;
        this.cardNumberText = textView;
        this.cardImage = imageView;
        this.headerText = textView2;
    }
}
