/*
 * Holds the views of a form with four text inputs, each paired with its TextInputLayout, plus two
 * checkboxes, title, subtitle and footer texts, an options container, a submit button and a
 * toolbar. It also holds a ConnectAccountViewModel that can be reassigned. Unlike the other base
 * bindings here, it asks ViewDataBinding to track two observable local fields. The inputs are
 * named by position, first to fourth, so match them to their parameters by the assignments below.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.connectaccount.ConnectAccountViewModel;

public abstract class AbstractFormBinding extends ViewDataBinding {

	public final AppCompatCheckBox checkBox;
	public final AppCompatEditText fourthInput;
	public final AppCompatEditText firstInput;
	public final TextInputLayout fourthLayout;
	public final TextInputLayout secondLayout;
	public final TextInputLayout thirdLayout;
	public final AppCompatEditText thirdInput;
	public final AppCompatTextView titleText;
	public final AppCompatEditText secondInput;
	public final AppCompatCheckBox checkBox2;
	public final AppCompatButton submitButton;
	public final LinearLayoutCompat optionsLayout;
	public final AppCompatTextView footerText;
	public final AppCompatTextView subtitleText;
	public final TextInputLayout firstLayout;
	public final Toolbar toolbar;
	/**
	 * Not set by the constructor, so it is null until assigned. Code that reads it must allow for
	 * null.
	 */
	public ConnectAccountViewModel viewModel;

	public AbstractFormBinding(final Object _bindingComponent, final View _root,
	                           final AppCompatCheckBox _emailCheckbox,
	                           final AppCompatCheckBox _termsCheckbox,
	                           final AppCompatButton _buttonSubmit,
	                           final AppCompatEditText _editTextFirst,
	                           final TextInputLayout _textInputLayoutFirst,
	                           final AppCompatEditText _qantasLastNameInput,
	                           final TextInputLayout _qantasTextInputLayoutLast,
	                           final LinearLayoutCompat _optionsLayout,
	                           final AppCompatTextView _titleText,
	                           final AppCompatTextView _subtitleText,
	                           final AppCompatEditText _qantasMembershipInput,
	                           final TextInputLayout _textInputLayoutMembership,
	                           final AppCompatEditText _editTextFourth,
	                           final TextInputLayout _textInputLayoutFourth,
	                           final AppCompatTextView _footerText,
	                           final Toolbar _toolbar) {
		// A count of 2 sizes the base's table of observed local fields, so a subclass may register
		// observables only under ids 0 and 1.
		super(_bindingComponent, _root, 2);
		// checkBox and checkBox2 take the arguments named for the email and terms checkboxes, in
		// that order.
		this.checkBox = _emailCheckbox;
		this.checkBox2 = _termsCheckbox;
		this.submitButton = _buttonSubmit;
		this.firstInput = _editTextFirst;
		this.firstLayout = _textInputLayoutFirst;
		// The second and third input/layout pairs come from parameters whose names differ from the
		// field names. Go by these assignments, not by the parameter names.
		this.secondInput = _qantasLastNameInput;
		this.secondLayout = _qantasTextInputLayoutLast;
		this.optionsLayout = _optionsLayout;
		this.titleText = _titleText;
		this.subtitleText = _subtitleText;
		this.thirdInput = _qantasMembershipInput;
		this.thirdLayout = _textInputLayoutMembership;
		this.fourthInput = _editTextFourth;
		this.fourthLayout = _textInputLayoutFourth;
		this.footerText = _footerText;
		this.toolbar = _toolbar;
	}
}
