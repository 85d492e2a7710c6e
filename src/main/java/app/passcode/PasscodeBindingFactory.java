/*
 * Acts as a one-argument function that turns the inflated passcode dialog's root view into a
 * FragmentAamemberChangePasscodeDialogBinding. PasscodeDialogFragment hands the shared FACTORY to
 * its view-binding delegate. invoke looks up twelve child views by ID in a fixed order. If all
 * twelve are found, it builds the binding from the root, cast to FrameLayout, and the first six
 * views. The first ID that is not found ends the chain, and its resource name appears in a
 * NullPointerException.
 */
package app.passcode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.FragmentAamemberChangePasscodeDialogBinding;

import androidx.viewbinding.ViewBindings;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PasscodeBindingFactory extends FunctionReferenceImpl implements Function1 {

  /**
   * The class keeps no per-call state, so this one instance serves every binding.
   */
  public static final PasscodeBindingFactory FACTORY = new PasscodeBindingFactory();

  public PasscodeBindingFactory() {
    // Arity 1, plus the owner class, name and JVM signature of the static bind method being
    // referenced. These describe the reference for Kotlin reflection, and invoke below does not
    // read them.
    super(1, FragmentAamemberChangePasscodeDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evvemex/aasmartfuel/databinding/FragmentAamemberChangePasscodeDialogBinding;", 0);
  }

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
      // Rejects a null view before any lookup.
      Preconditions.checkNotNullParameter(view, "p0");
      // i is set just before each lookup, so when the chain stops it holds the ID of the first
      // view that was not found.
      int i = R.id.buttonClose;
      AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonClose);
      if (appCompatButton != null) {
          i = R.id.buttonSubmit;
          AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonSubmit);
          if (appCompatButton2 != null) {
              i = R.id.editTextBirthDay;
              TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextBirthDay);
              if (textInputEditText != null) {
                  i = R.id.editTextBirthMonth;
                  TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextBirthMonth);
                  if (textInputEditText2 != null) {
                      i = R.id.editTextBirthYear;
                      TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextBirthYear);
                      if (textInputEditText3 != null) {
                          i = R.id.editTextMobile;
                          AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.editTextMobile);
                          if (appCompatEditText != null) {
                              // This view and the five after it are only required to exist. They
                              // are not passed to the binding.
                              i = R.id.layoutBirthday;
                              LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutBirthday);
                              if (linearLayout != null) {
                                  i = R.id.textViewAccountVerification;
                                  AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewAccountVerification);
                                  if (appCompatTextView != null) {
                                      i = R.id.textViewBirthdate;
                                      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewBirthdate);
                                      if (appCompatTextView2 != null) {
                                          i = R.id.textViewEgMobileNo;
                                          AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewEgMobileNo);
                                          if (appCompatTextView3 != null) {
                                              i = R.id.textViewHomePhoneOrMobile;
                                              AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewHomePhoneOrMobile);
                                              if (appCompatTextView4 != null) {
                                                  i = R.id.textViewPleaseConfirm;
                                                  AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewPleaseConfirm);
                                                  if (appCompatTextView5 != null) {
                                                      // The cast needs the layout's root to be a
                                                      // FrameLayout; any other root type throws
                                                      // ClassCastException.
                                                      return new FragmentAamemberChangePasscodeDialogBinding((FrameLayout) view, appCompatButton, appCompatButton2, textInputEditText, textInputEditText2, textInputEditText3, appCompatEditText);
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
          }
      }
      // Reached only when a lookup returned null. getResourceName expands i into the
      // package:id/name form, for example ending in id/buttonSubmit.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
