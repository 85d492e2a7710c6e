/*
 * Drives a multi-select answer list for a panel question: tapping a row flips the isSelected flag
 * on its Answer, and in grid mode an extra trailing row holds a Next button. Tapping an exclusive
 * answer clears all choices first, while tapping a non-exclusive one clears only the exclusive
 * answers. Selection state lives on the shared Answer objects, so row binding, the count helpers
 * and prepare() all read the same flags. When the host calls prepare(), the number selected is
 * checked against the min and max limits and, if valid, turned into a JSON object keyed by answer
 * guid.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

public class ClickbarMultiAdapter extends RecyclerView.Adapter implements PrepareAnswerListener {

    /**
     * The button view type is used only in grid mode, for the position one past the last answer.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_BUTTON = 1;

    private ArrayList<Answer> mAnswers;
    private final Panel mPanel;
    private final boolean mIsGrid;
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;
    private final Context mContext;
    /**
     * Negative limits are clamped to 0 in the constructor, and a 0 turns the matching check in
     * isValid off.
     */
    private final int mMinAnswers;
    private final int mMaxAnswers;

    private final int colorSecondary;
    private final int colorCta;
    private final int colorCtaDis;

    public ClickbarMultiAdapter(Context context, ArrayList<Answer> answers, Panel panel, ControlAdapterListener listener,
                                ValidationErrorListener validationErrorListener, boolean isGrid, int minAnswers, int maxAnswers) {
        mContext = context;
        mAnswers = answers;
        mPanel = panel;
        mIsGrid = isGrid;
        mListener = new WeakReference<>(listener);
        mValidationListener = new WeakReference<>(validationErrorListener);
        mMinAnswers = Math.max(minAnswers, 0);
        mMaxAnswers = Math.max(maxAnswers, 0);

        // Each theme color string goes through Utils.parsePanelColor with a resource color as the
        // fallback; colorSecondary tints selected rows, and colorCta and colorCtaDis tint the
        // enabled and disabled Next button.
        colorSecondary = Utils.parsePanelColor(mPanel.appTheme.colorSecondary, ContextCompat.getColor(context, R.color.colorAccent));
        colorCta = Utils.parsePanelColor(mPanel.appTheme.colorCta, ContextCompat.getColor(context, R.color.color_002896));
        colorCtaDis = Utils.parsePanelColor(mPanel.appTheme.colorCtaDis, ContextCompat.getColor(context, R.color.color_B1B1B3));
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 answers in grid mode, positions 0 to 2 are items and position 3 is the button
        // row; in list mode no position maps to the button.
        boolean isLast = mIsGrid && (position == mAnswers.size());
        return isLast ? VIEW_TYPE_BUTTON : VIEW_TYPE_ITEM;
    }

    private String getAnswerText(Answer answer) {
        // The typed otherText is shown only for a free-text answer with non-empty input; otherwise
        // the fixed label is used.
        return (!answer.hasText || answer.otherText == null || answer.otherText.length() <= 0) ?
                answer.text : answer.otherText;
    }

    private void setLayout(TextView textView, Answer answer) {
        if (answer.isSelected) {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_radio_item_selected));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            // The tint is applied after setBackground, so getBackground returns the selected
            // drawable just assigned rather than the previous one.
            Utils.setBackgroundDrawableColor(textView.getBackground(), colorSecondary);
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_radio_item));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
        }
    }

    private void clearSelections() {
        for (Answer answer : mAnswers)
            answer.isSelected = false;
    }

    private int getNumberOfAnswers() {
        int x = 0;
        for (Answer answer : mAnswers) {
            if (answer.isSelected) {
                x++;
            }
        }
        return x;
    }

    /**
     * True as soon as one answer is selected; the loop stops at the first hit.
     */
    private boolean getNextButtonState() {
        boolean state = false;
        for (Answer answer : mAnswers) {
            if (answer.isSelected) {
                state = true;
                break;
            }
        }
        return state;
    }

    /**
     * Example: with min 2 and one answer selected, the min error is sent and false returned; with
     * max 3 and four selected, the max error is sent. If the validation listener has been
     * collected, the result is still false but no message appears.
     */
    private boolean isValid() {
        boolean value = true;

        final int numberSelected = getNumberOfAnswers();

        ValidationErrorListener validationErrorListener = mValidationListener.get();

        if (mMinAnswers > 0 && numberSelected < mMinAnswers) {
            value = false;
            String errorMessage = mContext.getString(R.string.multi_min_answers_error, String.valueOf(mMinAnswers));
            if (validationErrorListener != null)
                validationErrorListener.displayValidationError(true, errorMessage);
        } else if (mMaxAnswers > 0 && numberSelected > mMaxAnswers) {
            value = false;
            String errorMessage = mContext.getString(R.string.multi_max_answers_error, String.valueOf(mMaxAnswers));
            if (validationErrorListener != null)
                validationErrorListener.displayValidationError(true, errorMessage);
        }

        return value;
    }

    /**
     * Runs before a non-exclusive answer is toggled, so an exclusive answer cannot stay selected
     * alongside it.
     */
    private void deselectExclusive() {
        for (Answer answer : mAnswers) {
            if (answer.isExclusive) {
                answer.isSelected = false;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view;
            if (mIsGrid) {
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_clickbar_grid, parent, false);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_clickbar, parent, false);
            }
            return new ItemRowHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_grid_next_button, parent, false);
            return new ButtonRowHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ButtonRowHolder exists only in grid mode; it is rebound with whether any answer is
        // currently selected.
        if (holder instanceof ItemRowHolder) {
            ItemRowHolder itemRowHolder = (ItemRowHolder) holder;
            Answer answer = mAnswers.get(position);
            itemRowHolder.textView.setText(getAnswerText(answer));
            setLayout(itemRowHolder.textView, answer);
        } else {
            ButtonRowHolder buttonRowHolder = (ButtonRowHolder) holder;
            buttonRowHolder.setNextButton(getNextButtonState());
        }
    }

    @Override
    public int getItemCount() {
        // A null answer list yields no rows at all, not even the grid button row.
        if (mAnswers != null) {
            final int size = mAnswers.size();
            return mIsGrid ? size + 1 : size;
        }
        return 0;
    }


    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView textView;

        public ItemRowHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            this.textView = itemView.findViewById(R.id.text_view);
            this.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes straight into mAnswers; the button row uses its own
            // holder type, so it never reaches this handler.
            final int position = getLayoutPosition();
            Answer answer = mAnswers.get(position);
            // For an exclusive tap every answer, this one included, is cleared, so the toggle
            // below then selects it even if it was already selected. For a non-exclusive tap only
            // exclusive answers are cleared and other selections stay.
            if (answer.isExclusive) {
                clearSelections();
            } else {
                deselectExclusive();
            }

            ControlAdapterListener controlAdapterListener = mListener.get();
            if (controlAdapterListener != null) {
                controlAdapterListener.clicked();
                // otherClicked fires only when a free-text answer is about to become selected,
                // which is why it is checked before the flip below.
                if (answer.hasText && !answer.isSelected) {
                    controlAdapterListener.otherClicked(position);
                }
                answer.isSelected = !answer.isSelected;
                // In list mode the host's Next button is updated right away; in grid mode the
                // button row shows the state when it is next bound.
                if (!mIsGrid)
                    controlAdapterListener.setNextButton(getNextButtonState());
            }
        }
    }

    public class ButtonRowHolder extends RecyclerView.ViewHolder {
        static void handleNextClick(ControlAdapterListener listener, View view) {
            listener.nextItemClicked();
        }


        private final Button nextButton;

        public ButtonRowHolder(View itemView) {
            super(itemView);
            Button nextButton = itemView.findViewById(R.id.grid_next_button);
            this.nextButton = nextButton;

            // The listener is read from the weak reference on each click, so once it is collected
            // the click does nothing.
            nextButton.setOnClickListener(v -> onNextClicked(mListener.get(), v));
        }

        /**
         * Enabled state and color are set together: colorCta when enabled, colorCtaDis when
         * disabled.
         */
        private void setNextButton(boolean enabled) {
            Drawable drawable = nextButton.getBackground();
            if (enabled) {
                Utils.setBackgroundDrawableColor(drawable, colorCta);
                nextButton.setEnabled(true);
            } else {
                Utils.setBackgroundDrawableColor(drawable, colorCtaDis);
                nextButton.setEnabled(false);
            }
        }

        private void onNextClicked(ControlAdapterListener controlAdapterListener, View v) {
            if (controlAdapterListener != null) {
                controlAdapterListener.nextItemClicked();
            }
        }
    }

    @Override
    public JsonObject prepare() {
        JsonObject answerData = null;

        // An invalid selection returns null; isValid has already reported the error.
        if (isValid()) {

            answerData = new JsonObject();
            JsonObject valueObject = new JsonObject();
            JsonArray display = new JsonArray();

            // Example: A selected without text, B selected with text but empty otherText and label
            // "Other", C unselected gives value {A: "true", B: "Other"} and displayed [A, B, C].
            for (Answer answer : mAnswers) {
                if (answer.isSelected) {
                    if (answer.hasText && answer.otherText != null && answer.otherText.length() > 0) {
                        valueObject.addProperty(answer.guid, answer.otherText);
                    } else if (answer.hasText) {
                        valueObject.addProperty(answer.guid, answer.text);
                    } else {
                        valueObject.addProperty(answer.guid, String.valueOf(true));
                    }
                }
                // Every answer guid goes into displayed, selected or not.
                display.add(answer.guid);
            }

            answerData.add("value", valueObject);
            answerData.add("displayed", display);
        }

        return answerData;
    }

    /**
     * Only swaps the list reference; no change notification is sent here.
     */
    public void updateData(ArrayList<Answer> answers) {
        mAnswers = answers;
    }
}
