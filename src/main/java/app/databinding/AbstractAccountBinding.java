/*
 * Declares the base binding for the account-connect and email-verification layout: twenty-two view
 * fields filled from twenty constructor arguments, each stored once and never replaced.
 * EmailVerificationBinding, the subclass in this document, finds the views in the inflated tree
 * and passes them in parameter order. This class only moves each argument onto its field. It
 * passes a local field count of zero to ViewDataBinding, so it tracks no observable value and the
 * views are its only state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class AbstractAccountBinding extends ViewDataBinding {

	public static final int NO_CHILD_ID = 0;
	public final AppCompatTextView connectButtonCtaText;
	public final AppCompatTextView emailDisplayText;
	public final TextView tcText;
	public final AppCompatCheckBox emailCheckBox;
	public final AppCompatImageView closeImage;
	public final ProgressButton connectButton;
	public final TextView descriptionText;
	public final ErrorBanner errorBanner;
	public final TextView forgotText;
	public final AppCompatEditText emailInput;
	public final ImageView logoImage;
	public final TextView emailNoNameText;
	public final LinearLayoutCompat emailLayout;
	public final AppCompatCheckBox termsCheckBox;
	public final LinearLayoutCompat inputLayout;
	public final LinearLayoutCompat closeLayout;
	public final AppCompatTextView nameDisplay;
	public final LinearLayoutCompat viewLayout;
	public final TextView titleText;
	public final LinearLayoutCompat tcLayout;
	public final AppCompatEditText nameInput;
	public final TextView accountText;

	/**
	 * Twenty views are taken by position, in the alphabetical order of the layout's ids (account,
	 * checkbox, checkbox1, close_button, ... view_layout). The parameter names do not tell the
	 * views: follow the assignments below, which give each field the view its screens use it as.
	 */
	public AbstractAccountBinding(final Object _bindingComponent, final View _root,
	                              final AppCompatEditText _email, final AppCompatCheckBox _checkBox,
	                              final AppCompatCheckBox _termCheckBox, final ImageView _logo,
	                              final ProgressButton _progressButton,
	                              final TextView _textViewEmailNoNameText,
	                              final LinearLayoutCompat _uberDisplayConnectedAccounts,
	                              final AppCompatEditText _editTextDisplayAccountEmail,
	                              final AppCompatTextView _textViewDisplayAccountFullName,
	                              final LinearLayoutCompat _uberEmailOldLayout,
	                              final AppCompatTextView _textViewConnectButtonCTA,
	                              final ErrorBanner _uberErrorBanner,
	                              final LinearLayoutCompat _uberInput,
	                              final AppCompatImageView _logo2,
	                              final AppCompatTextView _textViewName,
	                              final TextView _textViewQantasForgotTxt,
	                              final TextView _textViewTCText,
	                              final LinearLayoutCompat _uberEmailOld,
	                              final TextView _textViewScreenTitle,
	                              final LinearLayoutCompat _uberView) {
		// The count of 0 gives subclasses no observable field ids, so their onFieldChange has
		// nothing to receive.
		super(_bindingComponent, _root, 0);
		// Each field is final and assigned exactly once here. Nothing checks for null, so a null
		// argument is kept as a null field.
		this.emailInput = _email;
		this.emailCheckBox = _checkBox;
		this.termsCheckBox = _termCheckBox;
		this.logoImage = _logo;
		this.connectButton = _progressButton;
		this.descriptionText = _textViewEmailNoNameText;
		// viewLayout gets the argument for the connected-accounts display, which the subclass
		// fills from the display view (slot 8).
		this.viewLayout = _uberDisplayConnectedAccounts;
		this.emailNoNameText = _textViewEmailNoNameText;
		this.nameDisplay = _textViewDisplayAccountFullName;
		this.emailLayout = _uberEmailOldLayout;
		this.emailDisplayText = _textViewConnectButtonCTA;
		this.errorBanner = _uberErrorBanner;
		// closeLayout gets the argument named _uberInput, which the subclass fills from the view
		// with id input (slot 11).
		this.closeLayout = _uberInput;
		this.closeImage = _logo2;
		this.titleText = _textViewName;
		this.forgotText = _textViewQantasForgotTxt;
		this.connectButtonCtaText = _textViewConnectButtonCTA;
		this.inputLayout = _uberEmailOld;
		this.tcText = _textViewScreenTitle;
		this.tcLayout = _uberView;
		// nameInput is the EditText that the subclass finds by the email id (slot 14), while
		// emailInput comes from slot 12.
		this.nameInput = _editTextDisplayAccountEmail;
		// accountText holds the tc view (slot 18). tcText, set above from _textViewScreenTitle,
		// holds the title view (slot 4).
		this.accountText = _textViewTCText;
	}
}
