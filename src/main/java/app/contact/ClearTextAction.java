/*
 * Thirty shared Kotlin function objects that differ only by an integer index, which invoke uses to
 * pick what to do with its single argument. Most indices cast the argument to AppCompatEditText
 * and empty its text through clearEditText. Indices 10, 11, 12 and 20 cast it to
 * AppCompatAutoCompleteTextView and go through clearDropdown instead. Index 25 is the only case
 * that returns a Boolean, taken from DataResponseKt.isAlwaysOn for a Partner, so it can serve as a
 * predicate; the clearing cases return Unit. The objects hold no state beyond the index, so each
 * constant can be reused from any number of places.
 */
package app.contact;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;

/**
 * Extending Lambda and implementing Function1 lets an instance be passed wherever Kotlin code
 * expects a one-argument function. Because the type parameters are Object, the argument's type is
 * checked only by the casts inside invoke.
 */
public final class ClearTextAction extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * There is one instance per index from 0 to 29, and behaviour depends only on the final index
     * field, so these constants can be shared instead of allocating an object per use. Following
     * invoke, CLEAR_10, CLEAR_11, CLEAR_12 and CLEAR_20 expect an AppCompatAutoCompleteTextView,
     * CLEAR_25 a Partner, CLEAR_24 a Number, and every other constant an AppCompatEditText.
     */
    public static final ClearTextAction CLEAR_0 = new ClearTextAction(0);
    public static final ClearTextAction CLEAR_1 = new ClearTextAction(1);
    public static final ClearTextAction CLEAR_2 = new ClearTextAction(2);
    public static final ClearTextAction CLEAR_3 = new ClearTextAction(3);
    public static final ClearTextAction CLEAR_4 = new ClearTextAction(4);
    public static final ClearTextAction CLEAR_5 = new ClearTextAction(5);
    public static final ClearTextAction CLEAR_6 = new ClearTextAction(6);
    public static final ClearTextAction CLEAR_7 = new ClearTextAction(7);
    public static final ClearTextAction CLEAR_8 = new ClearTextAction(8);
    public static final ClearTextAction CLEAR_9 = new ClearTextAction(9);
    public static final ClearTextAction CLEAR_10 = new ClearTextAction(10);
    public static final ClearTextAction CLEAR_11 = new ClearTextAction(11);
    public static final ClearTextAction CLEAR_12 = new ClearTextAction(12);
    public static final ClearTextAction CLEAR_13 = new ClearTextAction(13);
    public static final ClearTextAction CLEAR_14 = new ClearTextAction(14);
    public static final ClearTextAction CLEAR_15 = new ClearTextAction(15);
    public static final ClearTextAction CLEAR_16 = new ClearTextAction(16);
    public static final ClearTextAction CLEAR_17 = new ClearTextAction(17);
    public static final ClearTextAction CLEAR_18 = new ClearTextAction(18);
    public static final ClearTextAction CLEAR_19 = new ClearTextAction(19);
    public static final ClearTextAction CLEAR_20 = new ClearTextAction(20);
    public static final ClearTextAction CLEAR_21 = new ClearTextAction(21);
    public static final ClearTextAction CLEAR_22 = new ClearTextAction(22);
    public static final ClearTextAction CLEAR_23 = new ClearTextAction(23);
    public static final ClearTextAction CLEAR_24 = new ClearTextAction(24);
    public static final ClearTextAction CLEAR_25 = new ClearTextAction(25);
    public static final ClearTextAction CLEAR_26 = new ClearTextAction(26);
    public static final ClearTextAction CLEAR_27 = new ClearTextAction(27);
    public static final ClearTextAction CLEAR_28 = new ClearTextAction(28);
    public static final ClearTextAction CLEAR_29 = new ClearTextAction(29);
    /**
     * Selects the branch in invoke, clearDropdown and clearEditText and is fixed at construction.
     * Any value outside 0 to 29 falls to the default branches, which behave exactly like CLEAR_29.
     */
    public final int index;

    /**
     * The constructor is public and makes no range check on i, so an instance with any index can
     * be built.
     */
    public ClearTextAction(int i) {
        // Passes 1 as the function arity to the Lambda base class, matching the single argument
        // invoke takes.
        super(1);
        this.index = i;
    }

    /**
     * Empties the text of an auto-complete field. Cases 10 to 12 and the default all run the same
     * steps, so the result never depends on index. invoke reaches this method only for indices 10,
     * 11, 12 and 20, and index 20 lands in the default branch.
     */
    public final void clearDropdown(AppCompatAutoCompleteTextView appCompatAutoCompleteTextView) {
        switch (this.index) {
            case 10:
                Preconditions.checkNotNullParameter(appCompatAutoCompleteTextView, "it");
                // getText may return null; in that case nothing is cleared and the method returns
                // with the widget unchanged.
                Editable text = appCompatAutoCompleteTextView.getText();
                if (text != null) {
                    // Clearing the existing Editable in place keeps the same object attached to
                    // the widget instead of giving it a new text object.
                    text.clear();
                    return;
                }
                return;
            case 11:
                Preconditions.checkNotNullParameter(appCompatAutoCompleteTextView, "it");
                Editable text2 = appCompatAutoCompleteTextView.getText();
                if (text2 != null) {
                    text2.clear();
                    return;
                }
                return;
            case 12:
                Preconditions.checkNotNullParameter(appCompatAutoCompleteTextView, "it");
                Editable text3 = appCompatAutoCompleteTextView.getText();
                if (text3 != null) {
                    text3.clear();
                    return;
                }
                return;
            // Reached for index 20 from invoke, and for any other index when the method is called
            // directly.
            default:
                Preconditions.checkNotNullParameter(appCompatAutoCompleteTextView, "it");
                Editable text4 = appCompatAutoCompleteTextView.getText();
                if (text4 != null) {
                    text4.clear();
                    return;
                }
                return;
        }
    }

    /**
     * Empties the text of an AppCompatEditText. The cases are split over three nested switches,
     * but every branch does the same null check, getText and clear, so the outcome is identical
     * for every index. Tracing index 20: the outer switch has no case 20, so its default runs. The
     * middle switch covers only 21 to 23, so its default runs. The inner switch covers only 26 to
     * 28, so its default clears the text.
     */
    public final void clearEditText(AppCompatEditText appCompatEditText) {
        switch (this.index) {
            case 0:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                // A null Editable leaves the field untouched; a non-null one is emptied in place.
                Editable text = appCompatEditText.getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            case 1:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text2 = appCompatEditText.getText();
                if (text2 != null) {
                    text2.clear();
                    return;
                }
                return;
            case 2:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text3 = appCompatEditText.getText();
                if (text3 != null) {
                    text3.clear();
                    return;
                }
                return;
            case 3:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text4 = appCompatEditText.getText();
                if (text4 != null) {
                    text4.clear();
                    return;
                }
                return;
            case 4:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text5 = appCompatEditText.getText();
                if (text5 != null) {
                    text5.clear();
                    return;
                }
                return;
            case 5:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text6 = appCompatEditText.getText();
                if (text6 != null) {
                    text6.clear();
                    return;
                }
                return;
            case 6:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text7 = appCompatEditText.getText();
                if (text7 != null) {
                    text7.clear();
                    return;
                }
                return;
            case 7:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text8 = appCompatEditText.getText();
                if (text8 != null) {
                    text8.clear();
                    return;
                }
                return;
            case 8:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text9 = appCompatEditText.getText();
                if (text9 != null) {
                    text9.clear();
                    return;
                }
                return;
            case 9:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text10 = appCompatEditText.getText();
                if (text10 != null) {
                    text10.clear();
                    return;
                }
                return;
            case 13:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text11 = appCompatEditText.getText();
                if (text11 != null) {
                    text11.clear();
                    return;
                }
                return;
            case 14:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text12 = appCompatEditText.getText();
                if (text12 != null) {
                    text12.clear();
                    return;
                }
                return;
            case 15:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text13 = appCompatEditText.getText();
                if (text13 != null) {
                    text13.clear();
                    return;
                }
                return;
            case 16:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text14 = appCompatEditText.getText();
                if (text14 != null) {
                    text14.clear();
                    return;
                }
                return;
            case 17:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text15 = appCompatEditText.getText();
                if (text15 != null) {
                    text15.clear();
                    return;
                }
                return;
            case 18:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text16 = appCompatEditText.getText();
                if (text16 != null) {
                    text16.clear();
                    return;
                }
                return;
            case 19:
                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                Editable text17 = appCompatEditText.getText();
                if (text17 != null) {
                    text17.clear();
                    return;
                }
                return;
            // Indices 20 and above, and negative ones, continue into the next switch. Since invoke
            // sends 20 to clearDropdown, the indices that arrive here from invoke are 21 to 23, 26
            // upward and negatives.
            default:
                switch (this.index) {
                    case 21:
                        Preconditions.checkNotNullParameter(appCompatEditText, "it");
                        Editable text18 = appCompatEditText.getText();
                        if (text18 != null) {
                            text18.clear();
                            return;
                        }
                        return;
                    case 22:
                        Preconditions.checkNotNullParameter(appCompatEditText, "it");
                        Editable text19 = appCompatEditText.getText();
                        if (text19 != null) {
                            text19.clear();
                            return;
                        }
                        return;
                    case 23:
                        Preconditions.checkNotNullParameter(appCompatEditText, "it");
                        Editable text20 = appCompatEditText.getText();
                        if (text20 != null) {
                            text20.clear();
                            return;
                        }
                        return;
                    // Reached by any index not matched so far; from invoke that means 26 and
                    // above, or a negative index.
                    default:
                        switch (this.index) {
                            case 26:
                                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                                Editable text21 = appCompatEditText.getText();
                                if (text21 != null) {
                                    text21.clear();
                                    return;
                                }
                                return;
                            case 27:
                                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                                Editable text22 = appCompatEditText.getText();
                                if (text22 != null) {
                                    text22.clear();
                                    return;
                                }
                                return;
                            case 28:
                                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                                Editable text23 = appCompatEditText.getText();
                                if (text23 != null) {
                                    text23.clear();
                                    return;
                                }
                                return;
                            // Final fallback, taken by CLEAR_29 and by any index outside 0 to 28
                            // that invoke routes here.
                            default:
                                Preconditions.checkNotNullParameter(appCompatEditText, "it");
                                Editable text24 = appCompatEditText.getText();
                                if (text24 != null) {
                                    text24.clear();
                                    return;
                                }
                                return;
                        }
                }
        }
    }

    /**
     * Entry point when the object is called as a Function1, and the argument's runtime type must
     * match the index. For example, passing an AppCompatAutoCompleteTextView to CLEAR_0 fails the
     * AppCompatEditText cast with a ClassCastException before anything is cleared.
     */
    @Override
    public final Object invoke(Object obj) {
        // Unit.INSTANCE is returned from every side-effect branch, so callers receive Kotlin's
        // Unit value rather than null.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 1:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 2:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 3:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 4:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 5:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 6:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 7:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 8:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 9:
                clearEditText((AppCompatEditText) obj);
                return unit;
            // Indices 10, 11, 12 and 20 are the dropdown cases, and each needs an
            // AppCompatAutoCompleteTextView argument.
            case 10:
                clearDropdown((AppCompatAutoCompleteTextView) obj);
                return unit;
            case 11:
                clearDropdown((AppCompatAutoCompleteTextView) obj);
                return unit;
            case 12:
                clearDropdown((AppCompatAutoCompleteTextView) obj);
                return unit;
            case 13:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 14:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 15:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 16:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 17:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 18:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 19:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 20:
                clearDropdown((AppCompatAutoCompleteTextView) obj);
                return unit;
            case 21:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 22:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 23:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 24:
                ((Number) obj).floatValue();
                return unit;
            case 25:
                // The only branch that returns a result. The argument must be a Partner, and the
                // answer from DataResponseKt.isAlwaysOn is boxed with Boolean.valueOf so it fits
                // the Object return type.
                Partner partner = (Partner) obj;
                Preconditions.checkNotNullParameter(partner, "it");
                return Boolean.valueOf(DataResponseKt.isAlwaysOn(partner));
            case 26:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 27:
                clearEditText((AppCompatEditText) obj);
                return unit;
            case 28:
                clearEditText((AppCompatEditText) obj);
                return unit;
            // Covers index 29 and any index outside 0 to 28 given to the public constructor; the
            // argument is treated as an AppCompatEditText.
            default:
                clearEditText((AppCompatEditText) obj);
                return unit;
        }
    }
}
