/*
 * Shows a one-row list with a numeric amount field beside the device's currency code and turns the
 * typed amount into an answer. Creating the row holder copies the question's min and max into the
 * adapter and stores its EditText in mSpendText, so prepare() can only read input after that row
 * has been created. Typing switches the host's Next button on for non-blank text, and the Done key
 * moves focus away and hides the keyboard. prepare() parses the text as a float, checks the bounds
 * and returns a versioned JSON answer or null.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;

import com.google.gson.JsonObject;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ItemRowHolder> implements PrepareAnswerListener {

    private final View mFocusView;
    private final View mHideView;
    private final WeakReference<ControlAdapterListener> mListener;
    private final Context mContext;
    private final CampaignQuestion mQuestion;
    private final WeakReference<ValidationErrorListener> mValidationListener;

    /**
     * These are filled in by ItemRowHolder's constructor, not the adapter's, and are read by
     * isValid() and prepare().
     */
    private EditText mSpendText;
    private float mMin;
    private float mMax;

    public CurrencyAdapter(Context context, CampaignQuestion question, View focusView, View hideView, ControlAdapterListener controlAdapterListener, ValidationErrorListener validationErrorListener) {
        mContext = context;
        mQuestion = question;
        mFocusView = focusView;
        mHideView = hideView;
        mListener = new WeakReference<>(controlAdapterListener);
        mValidationListener = new WeakReference<>(validationErrorListener);
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_currency, parent, false);
        return new ItemRowHolder(view);
    }

    /**
     * Example: with min 5 and max 100, 3 fails with the min error, 150 with the max error, and 50
     * passes; only the first failing check is reported.
     */
    private boolean isValid(float value) {
        ValidationErrorListener validationErrorListener = mValidationListener.get();

        // A min of 0 disables this check. Likewise a max of 0 disables the max check.
        if (mMin > 0 && value < mMin) {
            String errorMessage = mContext.getString(R.string.numeric_min_error, Float.toString(mMin));
            if (validationErrorListener != null)
                validationErrorListener.displayValidationError(true, errorMessage);
            return false;
        }
        if (mMax > 0 && value > mMax){
            String errorMessage = mContext.getString(R.string.numeric_max_error, Float.toString(mMax));
            if (validationErrorListener != null)
                validationErrorListener.displayValidationError(true, errorMessage);
            return false;
        }

        return true;
    }

    /**
     * Left empty because the holder's constructor does all setup and the single row has nothing
     * that depends on position.
     */
    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        static boolean handleEditorAction(ItemRowHolder holder, TextView view, int actionId, KeyEvent event) {
            return holder.onEditorAction(view, actionId, event);
        }

        final EditText spendText;
        final TextView currText;

        public ItemRowHolder(View itemView) {
            super(itemView);
            this.spendText = itemView.findViewById(R.id.spend_text);
            this.currText = itemView.findViewById(R.id.currency_text);
            mSpendText = spendText;

            // A negative minNum is clamped to 0, which turns the min check off.
            mMin = Math.max(mQuestion.minNum, 0);
            // A maxNum that is not positive falls back to 0, which means no maximum.
            mMax = mQuestion.maxNum > 0 ? mQuestion.maxNum : 0f;

            this.currText.setText(Utils.getCurrencyCode(mContext));

            // Without allowDecimal the keyboard is plain numeric with no decimal flag, so whole
            // amounts are expected.
            if (mQuestion.allowDecimal) {
                spendText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                spendText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            spendText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ControlAdapterListener controlAdapterListener = mListener.get();
                    if (controlAdapterListener != null) {
                        // Whitespace-only text counts as empty; the button does not reflect
                        // whether the text parses or meets the bounds.
                        controlAdapterListener.setNextButton(s.toString().trim().length() > 0);
                    }
                }
            });
            spendText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        }

        private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done clears the field's focus, hands focus to mFocusView and hides the keyboard
            // through mHideView; returning false leaves the action unconsumed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                spendText.clearFocus();
                mFocusView.requestFocus();
                Utils.hideSoftInput(mContext, mHideView);
            }
            return false;
        }
    }

    @Override
    public JsonObject prepare() {
        float value;
        try {
            // Empty or non-numeric text throws NumberFormatException and returns null without
            // calling the validation listener, so no error message is shown; "12.5" parses to
            // 12.5.
            value = Float.parseFloat(mSpendText.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject answerData = null;

        if (isValid(value)) {
            answerData = new JsonObject();
            // The float is stored as a JSON number next to a fixed version tag.
            answerData.addProperty("value", value);
            answerData.addProperty("version", "v2");
        }
        return answerData;
    }
}
