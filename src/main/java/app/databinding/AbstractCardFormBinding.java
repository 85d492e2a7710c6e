/*
 * Holds the card-entry form's views: a container, four text inputs each paired with its
 * TextInputLayout (card number, expiry, CVV, postcode) and a submit button. A subclass finds the
 * views and passes them in. The constructor stores each one once in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractCardFormBinding extends ViewDataBinding {

	public final AppCompatEditText expiryInput;
	public final TextInputLayout expiryLayout;
	public final LinearLayoutCompat cardLayout;
	public final AppCompatEditText cardNumberInput;
	public final AppCompatButton submitButton;
	public final AppCompatEditText postcodeInput;
	public final TextInputLayout cardNumberLayout;
	public final AppCompatEditText cvvInput;
	public final TextInputLayout cvvLayout;
	public final TextInputLayout postcodeLayout;

	public AbstractCardFormBinding(final Object _bindingComponent, final View _root,
	                               final LinearLayoutCompat _cardFormLayout,
	                               final AppCompatEditText _cardNumberInput,
	                               final TextInputLayout _cardNumberLayout,
	                               final AppCompatEditText _dateInput,
	                               final TextInputLayout _dateLayout,
	                               final AppCompatEditText _cvvInput,
	                               final TextInputLayout _cvvLayout,
	                               final AppCompatEditText _postcodeInput,
	                               final TextInputLayout _postcodeLayout,
	                               final AppCompatButton _buttonSubmit) {
		// A local field count of 0 means this binding watches no observable values.
		super(_bindingComponent, _root, 0);
		this.cardLayout = _cardFormLayout;
		this.cardNumberInput = _cardNumberInput;
		this.cardNumberLayout = _cardNumberLayout;
		// The expiry pair comes from the parameters named _dateInput and _dateLayout. Each input
		// stays matched with its own layout.
		this.expiryInput = _dateInput;
		this.expiryLayout = _dateLayout;
		this.cvvInput = _cvvInput;
		this.cvvLayout = _cvvLayout;
		this.postcodeInput = _postcodeInput;
		this.postcodeLayout = _postcodeLayout;
		this.submitButton = _buttonSubmit;
	}
}
