/*
 * Abstract binding base for a scrolling layout of three cards and five text views, plus a
 * PartnerViewModel field that can be assigned after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.partner.PartnerViewModel;

public abstract class ScrollCardsBinding extends ViewDataBinding {
    public final CardView bottomCard;
    public final AppCompatTextView bodyText;
    public final NestedScrollView contentScroll;
    public final AppCompatTextView footerText;
    public final AppCompatTextView headerText;
    public final CardView middleCard;
    public final AppCompatTextView captionText;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public PartnerViewModel viewModel;
    public final CardView topCard;
    public final AppCompatTextView titleText;

    /**
     * Positional mapping: cardView, cardView2 and cardView3 become topCard, middleCard and
     * bottomCard. textView0 becomes titleText, and textView1 to textView4 become header, body,
     * footer and caption.
     */
    public ScrollCardsBinding(Object obj, View view, CardView cardView, CardView cardView2, AppCompatTextView textView0, NestedScrollView nestedScrollView0, CardView cardView3, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4) {
        // The 1 passed to super reserves one observed-field slot.
        super(obj, view, 1);
        this.topCard = cardView;
        this.middleCard = cardView2;
        this.titleText = textView0;
        this.contentScroll = nestedScrollView0;
        this.bottomCard = cardView3;
        this.headerText = textView1;
        this.bodyText = textView2;
        this.footerText = textView3;
        this.captionText = textView4;
    }
}
