/*
 * Shows one numeric input row and turns its text into a numeric answer. The holder constructor
 * reads the question's bounds into mMin and mMax, lets the keyboard accept decimals only when
 * allowDecimal is set, and keeps its EditText in mEditText. prepare and isValid read these fields,
 * so they rely on the row having been created first. While the user types, the next button is
 * enabled whenever the field holds non-blank text. prepare parses the text, checks it against the
 * bounds and returns the JSON answer, or null when parsing or validation fails.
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
import android.widget.ImageButton;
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

public class NumericAdapter extends RecyclerView.Adapter implements PrepareAnswerListener {
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;
    private final Context mContext;
    private final CampaignQuestion mQuestion;
    private final View mHideView;
    private final View mFocusView;
    /**
     * Set in the holder constructor; null until then.
     */
    private Float mMin;
    private Float mMax;
    /**
     * The field of the last created row; prepare reads the answer from it.
     */
    private EditText mEditText;


    public NumericAdapter(Context context, CampaignQuestion question, final View focusView,
                          final View hideView, final ControlAdapterListener adapterListener,
                          final ValidationErrorListener validationListener) {
        mContext = context;
        mQuestion = question;
        mFocusView = focusView;
        mHideView = hideView;
        mListener = new WeakReference<>(adapterListener);
        mValidationListener = new WeakReference<>(validationListener);
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_numeric, viewGroup, false);
        return new ItemRowHolder(view);
    }

    /**
     * Empty: the single row is set up entirely in the holder constructor.
     */
    public void onBindViewHolder(ItemRowHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ItemRowHolder) holder, position);
    }


    /**
     * Determine if manual values entered conform to the validation rules
     *
     * @return true if values are valid or return false if not
     */
    private boolean isValid(Float value) {
        ValidationErrorListener validationListener = mValidationListener.get();
        // A bound of 0 turns its check off, and because negative bounds are clamped to 0 they
        // never apply either. With mMin 5 and mMax 10, a value of 3 fails the minimum, 12 fails
        // the maximum and 7 passes; only the first failing check is reported.
        if((mMin > 0 && value < mMin)){
            if (validationListener != null)
                validationListener.displayValidationError(true, mContext.getString(R.string.numeric_min_error, Float.toString(mMin)));
            return false;
        }
        if((mMax > 0 && value > mMax)){
            if (validationListener != null)
                validationListener.displayValidationError(true, mContext.getString(R.string.numeric_max_error, Float.toString(mMax)));
            return false;
        }
        return true;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public JsonObject prepare() {
        JsonObject result = null;
        // Returns null when the text cannot be parsed, for example a lone decimal point.
        Float value;
        try {
            // Float.parseFloat ignores leading and trailing whitespace; empty text also throws and
            // so yields null.
            value = Float.parseFloat(mEditText.getText().toString());
        } catch (NumberFormatException e) {
            return result;
        }

        // An invalid value returns null after the listener has shown the error.
        if(isValid(value)){
            result = new JsonObject();
            result.addProperty("value", value);
            result.addProperty("version", "v2");
        }
        return result;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        final EditText editText;
        final ImageButton deleteButton;

        public ItemRowHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.edit_text);
            deleteButton = itemView.findViewById(R.id.delete_button);
            // The bounds are stored here rather than in the adapter's constructor, so they exist
            // only once a row has been created.
            mMin = Math.max(mQuestion.minNum, 0);
            mMax = Math.max(mQuestion.maxNum, 0);
            // Without the decimal flag the field accepts only digits.
            if(mQuestion.allowDecimal){
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }else{
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // enable the next button once something has been entered
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ControlAdapterListener listener =  mListener.get();
                    if(listener != null){
                        // Only emptiness is checked here; parsing and bounds wait for prepare, so
                        // text that will later fail still enables the button.
                        listener.setNextButton(s.toString().trim().length() > 0);
                    }
                }
            });

            editText.setOnFocusChangeListener(new FocusChangeDispatcher(this, 3));

            editText.setOnEditorActionListener(new EditorActionDispatcher(this, 3));

            deleteButton.setOnClickListener(new RowClickDispatcher(this, 7));
            mEditText = editText;
        }

        /**
         * Static entry point that forwards to the holder's private handler.
         */
        public static boolean onEditorAction(final ItemRowHolder holder,
                                             TextView textView, int i, KeyEvent keyEvent){
            return holder.handleEditorAction(textView, i, keyEvent);
        }

        public static void setDeleteVisible(ItemRowHolder holder, View viewToHide,
                                            boolean isVisible){
            if (isVisible) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }else{
                holder.deleteButton.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Setting empty text runs the watcher, which disables the next button when the listener is
         * still present.
         */
        public static void clearText(ItemRowHolder holder, View viewToHide){
            holder.editText.setText("");
        }

        /**
         * On Done, focus moves to mFocusView and the keyboard is hidden; other actions do nothing
         * here. Returning false leaves the action unconsumed so the default handling still runs.
         */
        private boolean handleEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus();
                mFocusView.requestFocus();
                Utils.hideSoftInput(mContext, mHideView);
            }
            return false;
        }
    }

}
