/*
 * Shows a free-text question as one RecyclerView row with an EditText, a clear button and an
 * optional question image. The row's listeners enable the next button whenever the trimmed text is
 * non-empty, show the clear button only while the field has focus, and on Done move focus to
 * mFocusView and hide the keyboard. prepare trims the text, checks it against the question's
 * character limits and returns {"value": text, "version": "v2"}, or null when the check fails.
 */
package com.eltetix.sdk.ui.adapters;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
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
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;

import com.google.gson.JsonObject;

import com.facebook.drawee.drawable.ScalingUtils;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ItemRowHolder> implements PrepareAnswerListener {
    private final Context mContext;
    private final CampaignQuestion mQuestion;
    /**
     * Set by the ItemRowHolder constructor, so prepare needs the row to have been created first.
     */
    private EditText mEditText;
    /**
     * mFocusView takes focus after Done so the field loses it, and mHideView is passed to
     * Utils.hideSoftInput.
     */
    private final View mFocusView;
    private final View mHideView;
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        /**
         * Follows the same visibility rule as the focus listener set in the constructor.
         */
        static void onFocusChange(ItemRowHolder holder, View view, boolean hasFocus) {
            holder.deleteButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        }

        static boolean onEditorAction(ItemRowHolder holder, TextView view, int actionId, KeyEvent event) {
            return holder.finishOnDone(actionId);
        }

        /**
         * Clearing the text also fires the TextWatcher, which then disables the next button.
         */
        static void onClearClick(ItemRowHolder holder, View view) {
            holder.editText.setText("");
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
        final ImageButton deleteButton;
        final SimpleDraweeView image;

        public ItemRowHolder(View itemView) {
            super(itemView);

            editText = itemView.findViewById(R.id.edit_text);
            deleteButton = itemView.findViewById(R.id.delete_button);
            image = itemView.findViewById(R.id.image_view);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Whitespace-only text keeps the next button disabled, which matches the trim done
                // in prepare.
                @Override
                public void afterTextChanged(Editable s) {
                    ControlAdapterListener listener = mListener.get();
                    if (listener != null)
                        listener.setNextButton(editText.getText().toString().trim().length() > 0);
                }
            });

            // INVISIBLE rather than GONE keeps the button's space, so the row does not reflow when
            // focus changes.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.INVISIBLE);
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

            deleteButton.setOnClickListener(v -> editText.setText(""));
            // Images are centered without scaling, and pp_no_image is shown until the URI loads.
            GenericDraweeHierarchy hierarchy = image.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            hierarchy.setPlaceholderImage(R.drawable.pp_no_image, ScalingUtils.ScaleType.CENTER);
            mEditText = editText;
        }
    }

    public TextAdapter(Context context, View hideView, CampaignQuestion question, View focusView,
                       ControlAdapterListener listener, ValidationErrorListener validationListener) {
        mContext = context;
        mQuestion = question;
        mFocusView = focusView;
        mHideView = hideView;
        mListener = new WeakReference<>(listener);
        mValidationListener = new WeakReference<>(validationListener);
    }

    /**
     * Empty input fails without a message. The maximum is checked before the minimum, so only one
     * error shows, and a limit of 0 or less is off. Example: with maxChars 5, "abcdef" (6 chars)
     * shows the max error; with minChars 3, "ab" shows the min error. Lengths count the UTF-16
     * chars of the trimmed text.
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
        View v = inflater.inflate(R.layout.list_item_text, parent, false);

        return new ItemRowHolder(v);
    }

    /**
     * Hides the image first so that a reused row shows it only when the question has one.
     */
    @Override
    public void onBindViewHolder(ItemRowHolder holder, int i) {
        holder.image.setVisibility(View.GONE);

        if (mQuestion.image != null) {
            holder.image.setImageURI(Utils.getImageUri(mQuestion.image));
            holder.image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The question always renders as a single row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Trims before validating, so leading and trailing spaces are neither counted nor sent.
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
