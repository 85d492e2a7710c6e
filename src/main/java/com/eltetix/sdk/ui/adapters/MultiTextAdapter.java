/*
 * Shows a fixed list of mMaxFields text rows and keeps one trimmed answer per row in mAnswers,
 * indexed by the row's adapter position. Each edit stores the text, then asks checkState whether
 * enough non-blank answers exist and passes the result to the weakly held ControlAdapterListener
 * to turn the next button on or off. When the host calls prepare, isValid checks the answer count,
 * the per-answer length limits and uniqueness, and reports the first failure to the
 * ValidationErrorListener. Only if every check passes are the non-blank answers packed into a JSON
 * array.
 */
package com.eltetix.sdk.ui.adapters;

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

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

public class MultiTextAdapter extends RecyclerView.Adapter implements PrepareAnswerListener {

    /**
     * Both listeners are held weakly, so each use fetches them with get() and skips the call when
     * the referent has been collected.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;
    private final Context mContext;
    private final int mMinAnswers;
    private final int mMaxFields;
    /**
     * One slot per row; a slot is null until its row is first edited and holds the trimmed text
     * afterwards.
     */
    private final String[] mAnswers;
    private final CampaignQuestion mQuestion;
    private final View mHideView;
    private final View mFocusView;

    public MultiTextAdapter(Context context, final View hideView, CampaignQuestion question,
                            final View focusView, final ControlAdapterListener adapterListener,
                            final ValidationErrorListener validationListener) {
        mContext = context;
        mQuestion = question;
        mHideView = hideView;
        mFocusView = focusView;
        mListener = new WeakReference<>(adapterListener);
        mValidationListener = new WeakReference<>(validationListener);
        // Both counts are clamped to at least 1: a question with minAnswers 0 still needs one
        // answer, and maxFields 0 still shows one row.
        mMinAnswers = Math.max(question.minAnswers, 1);
        mMaxFields = Math.max(question.maxFields, 1);
        mAnswers = new String[mMaxFields];
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_multitext, viewGroup, false);
        return new ItemRowHolder(view);
    }

    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // Every row but the last offers a Next key on the keyboard; with maxFields 3, rows 0 and 1
        // get Next and row 2 gets Done.
        holder.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        if (position + 1 == mMaxFields) {
            holder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // A recycled holder still carries the watcher from its previous bind, so it is removed
        // first; otherwise watchers would pile up on the same EditText and each edit would run
        // them all.
        if (holder.textWatcher != null) {
            holder.editText.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not captured at bind time, so the
                // write lands in the slot of the row the holder currently shows.
                mAnswers[holder.getBindingAdapterPosition()] = s.toString().trim();
                ControlAdapterListener adapterListener = mListener.get();
                if(adapterListener != null){
                    adapterListener.setNextButton(checkState());
                }
            }
        };
        holder.editText.addTextChangedListener(holder.textWatcher);

        holder.editText.setOnFocusChangeListener(new FocusChangeDispatcher(holder, 2));

        // Done hands focus to mFocusView and hides the keyboard; returning false leaves the action
        // unconsumed so the EditText's default handling still runs.
        holder.editText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                holder.editText.clearFocus();
                mFocusView.requestFocus();
                Utils.hideSoftInput(mContext, mHideView);
            }
            return false;
        });

        holder.deleteButton.setOnClickListener(new RowClickDispatcher(holder, 6));
    }

    /**
     * The adapter is declared without a holder type, so RecyclerView calls this overload; it casts
     * and forwards to the typed one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ItemRowHolder) holder, position);
    }

    /**
     * Clearing the text fires the row's watcher if one is attached, which stores an empty string
     * for that row and rechecks the next button.
     */
    public static void onViewDetachedFromWindow(final ItemRowHolder holder, final View hideView) {
        holder.editText.setText("");
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the row does not shift
     * when the button is hidden.
     */
    public static void setDeleteVisible(final ItemRowHolder holder, final View viewToHide,
                                        final boolean isVisible) {
        if (isVisible) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else{
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the length of mAnswers, which keeps every binding position a valid
        // index into it.
        return mMaxFields;
    }

    /**
     * Check if state of bound views is valid and can allow a submission to occur
     *
     * @return true if the current state is valid or false if not
     */
    private boolean checkState() {
        int count = 0;
        for(String answer: mAnswers){
            if(answer != null && answer.trim().length() > 0){
                count++;
                // Returns as soon as the minimum is reached: with mMinAnswers 2 and answers {"a",
                // null, "b"}, the count hits 2 on the third slot.
                if(count >= mMinAnswers){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts the slots holding non-blank text; isValid compares this with mMinAnswers.
     */
    private int getAnswersLength(){
        int count = 0;
        for(String answer: mAnswers){
            if(answer != null && answer.trim().length() > 0){
                count++;
            }
        }
        return count;
    }

    /**
     * Determine if manual values entered conform to the validation rules
     *
     * @return true if values are valid or return false if not
     */
    private boolean isValid() {
        int answersLength = getAnswersLength();
        ValidationErrorListener validationErrorListener = mValidationListener.get();
        if(mMinAnswers > answersLength){
            if (validationErrorListener != null)
                validationErrorListener.displayValidationError(true, mContext.getString(R.string.text_answers_limit_error, mQuestion.maxFields));
            return false;
        }

        // Slots are already trimmed when stored, so these are lengths of trimmed text; a maxChars
        // or minChars of 0 or less turns that limit off.
        for (String str : mAnswers) {
            if(str != null && str.length() > 0){
                if(mQuestion.maxChars > 0 ){
                    if(str.length() > mQuestion.maxChars){
                        if (validationErrorListener != null)
                            validationErrorListener.displayValidationError(true, mContext.getString(R.string.text_char_max_error, mQuestion.maxChars));
                        return false;
                    }
                }
                if(mQuestion.minChars > 0 ){
                    if(str.length() < mQuestion.minChars){
                        if (validationErrorListener != null)
                            validationErrorListener.displayValidationError(true, mContext.getString(R.string.text_char_min_error, mQuestion.minChars - 1));
                        return false;
                    }
                }
            }
        }
        // The duplicate check is an exact, case-sensitive string match, and null or empty slots
        // are skipped so several blank rows never count as duplicates; {"a", "", "a"} fails on the
        // third slot.
        HashSet<String> tempSet = new HashSet<>();
        for(String str: mAnswers){
            if(str == null || str.isEmpty()){
                continue;
            }
            if(tempSet.contains(str)){
                if (validationErrorListener != null)
                    validationErrorListener.displayValidationError(true, mContext.getString(R.string.text_answers_unique_error));
                return false;
            }else{
                tempSet.add(str);
            }
        }


        return true;
    }

    @Override
    public JsonObject prepare() {
        JsonObject result = null;
        // Returns null when validation fails, after the listener has been given the reason.
        if(isValid()){
            result = new JsonObject();
            JsonArray array = new JsonArray();
            for(String answer: mAnswers){
                // Blank slots are dropped, so {"x", "", null} becomes a value array holding just
                // "x", in row order.
                if(answer != null && answer.trim().length() > 0){
                    array.add(answer);
                }
            }
            result.add("value", array);
            result.addProperty("version", "v2");
        }
        return result;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        final EditText editText;
        final ImageButton deleteButton;
        /**
         * Kept so the next bind can detach it before attaching a new one.
         */
        TextWatcher textWatcher;

        public ItemRowHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.edit_text);
            deleteButton = itemView.findViewById(R.id.delete_button);
        }
    }
}
