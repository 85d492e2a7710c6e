/*
 * Drives a multi-select checkbox list of answers in a RecyclerView and turns the selection into a
 * JSON answer payload. Row clicks in ItemRowHolder change the shared isSelected flags on the
 * Answer objects. onBindViewHolder then reads those flags to draw checked or empty boxes and to
 * enable the trailing Next button. In grid mode one extra button row is appended after the
 * answers; in list mode the host listener is told instead whether Next should be enabled.
 * prepare() checks the selected count against the min and max limits, reports a failure through
 * the validation listener, and builds the payload only when both limits pass.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CheckAdapter extends RecyclerView.Adapter
        implements PrepareAnswerListener {

    private final Context mContext;
    private ArrayList<Answer> mAnswers;
    private final Panel mPanel;

    /**
     * Listeners are held weakly, so each callback site fetches them with get() and skips the call
     * when they have been collected.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;

    private final int mMinAnswers;
    private final int mMaxAnswers;
    private final boolean mIsGrid;

    private final int colorSecondary;
    private final int colorCta;
    private final int colorCtaDis;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_BUTTON = 1;


    public CheckAdapter(final Context context, final ArrayList<Answer> answers, final Panel panel,
                        final ControlAdapterListener listener, final ValidationErrorListener
                                validationListener, final boolean isGrid, int min, int max) {

        this.mContext = context;
        this.mAnswers = answers;
        this.mPanel = panel;
        this.mIsGrid = isGrid;
        this.mListener = new WeakReference<>(listener);
        this.mValidationListener = new WeakReference<>(validationListener);

        // Negative limits are clamped to 0, and a limit of 0 switches that bound off in isValid.
        this.mMinAnswers = Math.max(min, 0);
        this.mMaxAnswers = Math.max(max, 0);

       // Theme colors come from the panel, with the given resource colors passed as fallbacks;
       // panel and its appTheme are dereferenced here, so neither may be null.
       colorSecondary = Utils.parsePanelColor(panel.appTheme.colorSecondary,ContextCompat.getColor(context, R.color.colorAccent));
        colorCta = Utils.parsePanelColor(panel.appTheme.colorCta,ContextCompat.getColor(context, R.color.color_002896));
        colorCtaDis = Utils.parsePanelColor(panel.appTheme.colorCtaDis,ContextCompat.getColor(context, R.color.color_B1B1B3));
    }

    private String getAnswerText(final Answer answer) {

        // A free-text answer shows the user's typed text once it is non-empty; a null or empty
        // otherText falls back to the fixed label.
        return (answer.hasText && answer.otherText != null && answer.otherText.length() > 0) ?
                answer.otherText : answer.text;
    }

    /**
     * Next is enabled as soon as any answer is selected; an empty list gives false.
     */
    private boolean getNextButtonState() {

        for (final Answer answer : mAnswers) {
            if (answer.isSelected) return true;
        }

        return false;
    }

    private int getNumberOfAnswers() {

        int count = 0;
        for (final Answer answer : mAnswers) {
            if (answer.isSelected) count++;
        }
        return count;
    }

    private boolean isValid() {

        final int count = getNumberOfAnswers();
        final ValidationErrorListener listener = mValidationListener.get();

        // Example with min 2 and max 3: one selection fails here, four fail the max check below,
        // and two or three pass. The error is sent before returning false, but only if the
        // validation listener is still alive.
        if (mMinAnswers > 0 && count < mMinAnswers) {
            if (listener != null)
                listener.displayValidationError(true, mContext.getString(
                        R.string.multi_min_answers_error, String.valueOf(mMinAnswers)));
            return false;
        }

        if (mMaxAnswers > 0 && count > mMaxAnswers) {
            if (listener != null)
                listener.displayValidationError(true, mContext.getString(R.string.multi_max_answers_error,
                        String.valueOf(mMaxAnswers)));
            return false;
        }

        return true;
    }

    private void setLayout(final TextView mTextView, final Answer answer) {

        if (answer.isSelected) {
            Drawable wrapDrawable = ContextCompat.getDrawable(mContext, R.drawable.pp_check_box);
            Utils.setBackgroundDrawableColor(wrapDrawable, colorSecondary);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
        }
        else {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat
                    .getDrawable(mContext, R.drawable.pp_check_box_outline_blank),
                    null, null, null);

        }
    }

    @Override
    public int getItemCount() {
        // Grid mode adds one slot for the Next button after the answers; a null list gives an
        // empty adapter.
        return (mAnswers != null) ? (mIsGrid) ? mAnswers.size() + 1 : mAnswers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 answers in grid mode, positions 0 to 3 are answers and position 4 is the button.
        return (mIsGrid && position == mAnswers.size()) ? VIEW_TYPE_BUTTON : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only the button row lacks an ItemRowHolder, so the else branch casts to ButtonRowHolder.
        if (holder instanceof ItemRowHolder) {
            final ItemRowHolder itemHolder = ((ItemRowHolder) holder);

            final Answer answer = mAnswers.get(position);

            itemHolder.textView.setText(getAnswerText(answer));
            setLayout(itemHolder.textView, answer);
        } else {
            ((ButtonRowHolder) holder).setNextButton(getNextButtonState());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_check, parent, false);
            return new ItemRowHolder(view);
        }

        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_grid_next_button, parent, false);
        return new ButtonRowHolder(view);
    }

    @Override
    public JsonObject prepare() {

        // Returns null when validation fails, so callers must treat null as an answer that cannot
        // be submitted yet.
        if (isValid()) {
            final JsonObject answerPayload = new JsonObject();
            final JsonObject value = new JsonObject();
            final JsonArray displayed = new JsonArray();

            for (final Answer answer : mAnswers) {

                if (answer.isSelected) {

                    // A selected free-text answer stores the typed text, or its label when nothing
                    // was typed.
                    if (answer.hasText) {
                        if (answer.otherText != null && answer.otherText.length() > 0) {
                            value.addProperty(answer.guid, answer.otherText);
                        } else {
                            value.addProperty(answer.guid, answer.text);
                        }
                    } else {
                        // Answers without free text are recorded as "true"
                        value.addProperty(answer.guid, String.valueOf(true));
                    }

                }

                // Every answer's guid is listed as displayed, selected or not, in list order.
                displayed.add(answer.guid);
            }

            answerPayload.add("value", value);
            answerPayload.add("displayed", displayed);

            return answerPayload;
        }

        return null;
    }

    /**
     * Only swaps the list reference; this method does not refresh the view.
     */
    public void updateData(final ArrayList<Answer> answers) {
        this.mAnswers = answers;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView textView;

        public ItemRowHolder(final View view) {
            super(view);

            view.setOnClickListener(this);
            this.textView = view.findViewById(R.id.text_view);
            // Starts with no check drawable; setLayout sets the right one on each bind.
            this.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        private void clearSelections() {

            for (final Answer answer : mAnswers) {
                answer.isSelected = false;
            }
        }

        /**
         * Clears only exclusive answers, so picking a normal answer keeps the other normal picks.
         */
        private void deselectExclusive() {

            for (final Answer answer : mAnswers) {
                if (answer.isExclusive) answer.isSelected = false;
            }
        }

        @Override
        public void onClick(View view) {

            // Layout position indexes mAnswers directly, which works because the button row is
            // always last.
            final int position = this.getLayoutPosition();
            final Answer answer = mAnswers.get(position);

            // An exclusive answer wipes every selection first, so after the toggle below it ends
            // up as the only selected answer, even if it was already selected.
            if (answer.isExclusive) {
                clearSelections();
            } else {
                deselectExclusive();
            }

            final ControlAdapterListener listener = mListener.get();

            if (listener != null) {
                listener.clicked();

                // Checked before the toggle, so otherClicked fires only when a free-text answer is
                // being selected, not when it is deselected.
                if (answer.hasText && !answer.isSelected) {
                    listener.otherClicked(position);
                }

                // The flip runs only while the listener is alive; otherwise only the clearing
                // above takes effect.
                answer.isSelected = !answer.isSelected;

                // Grid mode uses the adapter's own button row instead, whose state is set in
                // onBindViewHolder.
                if(!mIsGrid) {
                    listener.setNextButton(getNextButtonState());
                }
            }
        }
    }

    public class ButtonRowHolder extends RecyclerView.ViewHolder {
        static void dispatchNextClick(ControlAdapterListener listener, View view) {
            listener.nextItemClicked();
        }


        private final Button nextButton;

        public ButtonRowHolder(final View view) {
            super(view);

            this.nextButton = view.findViewById(R.id.grid_next_button);

            // The tap is forwarded to the host only while the listener is alive.
            this.nextButton.setOnClickListener(v -> {
                ControlAdapterListener listener = mListener.get();
                if (listener != null) {
                    listener.nextItemClicked();
                }
            });
        }

        /**
         * Tints the button's existing background with the enabled or disabled theme color and sets
         * clickability to match.
         */
        private void setNextButton(final boolean enabled) {

            Drawable wrapDrawable = nextButton.getBackground();

            if (enabled) {
                Utils.setBackgroundDrawableColor(wrapDrawable, colorCta);
                nextButton.setEnabled(true);
            } else {
                Utils.setBackgroundDrawableColor(wrapDrawable, colorCtaDis);
                nextButton.setEnabled(false);
            }
        }
    }

}
