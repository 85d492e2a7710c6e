/*
 * Holds the redeem-code screen's views: a scroll container, name and helper texts, a hint, the
 * redemption code and its container, a terms text, a progress button and a Lottie animation.
 * RedeemCodeBinding finds them and passes them in. The constructor stores each one once and tracks
 * no observable values (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class AbstractRedeemBinding extends ViewDataBinding {

	public static final int NO_CHILD_ID = 0;
	public final TextView helperText;
	public final TextView tcText;
	public final LottieAnimationView smartyAnimation;
	public final ProgressButton redeemButton;
	public final LinearLayout codeContainer;
	public final TextView codeText;
	public final ScrollView scrollContainer;
	public final TextView redeemHint;
	public final TextView nameText;

	public AbstractRedeemBinding(final Object _bindingComponent, final View _root,
	                             final TextView _textViewUberHelperText,
	                             final TextView _textViewMessages,
	                             final ScrollView _layoutContainer,
	                             final TextView _textViewName,
	                             final ProgressButton _progressButton,
	                             final LinearLayout _redemptionCodeContainer,
	                             final LottieAnimationView _smartypant,
	                             final TextView _textViewTC,
	                             final TextView _textViewRedemptionCode) {
		super(_bindingComponent, _root, 0);
		// Fields are set in a different order from the parameters. Follow each assignment to see
		// which argument a field holds.
		this.helperText = _textViewUberHelperText;
		this.nameText = _textViewName;
		this.scrollContainer = _layoutContainer;
		// redeemHint takes the parameter named _textViewMessages, not one named for a hint.
		this.redeemHint = _textViewMessages;
		this.redeemButton = _progressButton;
		this.codeContainer = _redemptionCodeContainer;
		// Only a reference is kept. Nothing here starts or stops the animation.
		this.smartyAnimation = _smartypant;
		this.tcText = _textViewTC;
		this.codeText = _textViewRedemptionCode;
	}
}
