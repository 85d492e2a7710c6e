/*
 * Shows a multi-line text question as one RecyclerView row whose EditText sits inside a tappable
 * container. Tapping the container focuses the field and opens the keyboard, and Done moves focus
 * to mFocusView and hides the keyboard. A TextWatcher enables the next button while the trimmed
 * text is non-empty. prepare trims the text, applies the question's character limits and returns
 * {"value": text, "version": "v2"}, or null.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.KeyEvent;
import android.widget.TextView;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;

import com.google.gson.JsonObject;

public class TextareaAdapter extends RecyclerView.Adapter<TextareaAdapter.ItemRowHolder> implements PrepareAnswerListener {
    private final Context mContext;
    private final CampaignQuestion mQuestion;
    /**
     * Assigned when the row holder is built, so prepare requires RecyclerView to have created the
     * row.
     */
    private EditText mEditText;
    private final View mFocusView;
    private final View mHideView;
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;

    /**
     * Holds the row's views and wires all of their listeners once, when the holder is created.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        static boolean onEditorAction(ItemRowHolder holder, TextView view, int actionId, KeyEvent event) {
            return holder.finishOnDone(actionId);
        }

        /**
         * Takes the context from the tapped view, while the constructor's listener uses mContext.
         */
        static void onContainerClick(ItemRowHolder holder, View view) {
            holder.editText.requestFocus();
            Utils.showSoftInput(view.getContext(), holder.editText);
        }

        // The Done action moves focus to mFocusView and hides the keyboard; false lets the default
        // handling run.
        private boolean finishOnDone(int actionId) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus();
                mFocusView.requestFocus();
                Utils.hideSoftInput(mContext, mHideView);
            }
            return false;
        }

        final EditText editText;
        final LinearLayout container;

        public ItemRowHolder(View itemView) {
            super(itemView);

            editText = itemView.findViewById(R.id.edit_text);
            container = itemView.findViewById(R.id.container);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Whitespace-only text leaves the next button off, the same trim that prepare
                // applies.
                @Override
                public void afterTextChanged(Editable s) {
                    ControlAdapterListener listener = mListener.get();
                    if (listener != null)
                        listener.setNextButton(editText.getText().toString().trim().length() > 0);
                }
            });

            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    mFocusView.requestFocus();
                    Utils.hideSoftInput(mContext, mHideView);
                }
                return false;
            });

            // Lets a tap anywhere in the row, not only on the text, start editing.
            container.setOnClickListener(view -> {
                editText.requestFocus();
                Utils.showSoftInput(mContext, editText);
            });

            mEditText = editText;
        }
    }

    public TextareaAdapter(Context context, View hideView, CampaignQuestion question, View focusView,
                           ControlAdapterListener listener, ValidationErrorListener validationListener) {
        mContext = context;
        mQuestion = question;
        mFocusView = focusView;
        mHideView = hideView;
        mListener = new WeakReference<>(listener);
        mValidationListener = new WeakReference<>(validationListener);
    }

    /**
     * Empty text fails without a message. Otherwise the maximum is checked before the minimum and
     * only the first failure is reported, and limits of 0 or less are ignored. Example: with
     * minChars 10, a 4-char answer returns false and shows the min error.
     */
    private boolean isValid(String userAnswer) {
        ValidationErrorListener listener = mValidationListener.get();

        if (userAnswer.length() == 0) {
            return false;
        }

        if (mQuestion.maxChars > 0 && userAnswer.length() > mQuestion.maxChars) {
            if (listener != null)
                listener.displayValidationError(true, mContext.getString(R.string.text_char_max_error, mQuestion.maxChars));
            return false;
        }
        if (mQuestion.minChars > 0 && userAnswer.length() < mQuestion.minChars) {
            if (listener != null)
                listener.displayValidationError(true, mContext.getString(R.string.text_char_min_error, mQuestion.minChars - 1));
            return false;
        }
        return true;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.list_item_textarea, parent, false);

        return new ItemRowHolder(v);
    }

    /**
     * There is nothing to bind, because the row carries no question data.
     */
    @Override
    public void onBindViewHolder(ItemRowHolder holder, int i) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Validation runs on the trimmed text, so surrounding whitespace is neither counted nor sent.
     */
    @Override
    public JsonObject prepare() {
        String trimmed = mEditText.getText().toString().trim();
        if (isValid(trimmed)) {
            JsonObject result = new JsonObject();
            result.addProperty("value", trimmed);
            result.addProperty("version", "v2");

            return result;
        }
        return null;
    }
}
