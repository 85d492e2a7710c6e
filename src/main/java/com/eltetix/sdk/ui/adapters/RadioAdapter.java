/*
 * Backs a RecyclerView of single-choice answers where each row shows the answer text with a
 * checked or unchecked radio icon. Tapping a row clears every answer's isSelected flag, sets the
 * tapped one, and reports to the weakly held ControlAdapterListener. In grid mode without
 * auto-advance, an extra last row holds a Next button whose color and enabled state follow whether
 * any answer is selected. prepare() turns the shared Answer list into JSON holding the selected
 * answer keyed by guid plus every displayed guid. setClickable and updateData send no notify call,
 * so rows pick up the change only when they are next bound.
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
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RadioAdapter extends RecyclerView.Adapter implements PrepareAnswerListener {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_BUTTON = 1;

    private final Panel mPanel;
    private final Context mContext;
    private ArrayList<Answer> mAnswers;
    private final boolean mIsGrid;
    private final boolean mAutoAdvance;
    /**
     * Held weakly, so each use fetches the listener and skips all callbacks if it has been
     * collected.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    private boolean isClickable = true;

    private final int colorSecondary;
    private final int colorCta;
    private final int colorCtaDis;

    public RadioAdapter(Context context, ArrayList<Answer> answers, Panel panel,
                        ControlAdapterListener listener, boolean isGrid, boolean autoAdvance) {
        mContext = context;
        mAnswers = answers;
        mPanel = panel;
        mListener = new WeakReference<>(listener);
        mIsGrid = isGrid;
        mAutoAdvance = autoAdvance;

        // Theme colors are resolved once here, with a bundled resource color passed as the
        // fallback to Utils.parsePanelColor; mPanel.appTheme must be non-null.
        colorSecondary = Utils.parsePanelColor(mPanel.appTheme.colorSecondary, ContextCompat.getColor(mContext, R.color.colorAccent));
        colorCta = Utils.parsePanelColor(mPanel.appTheme.colorCta, ContextCompat.getColor(mContext, R.color.color_002896));
        colorCtaDis = Utils.parsePanelColor(mPanel.appTheme.colorCtaDis, ContextCompat.getColor(mContext, R.color.color_B1B1B3));
    }

    /**
     * Prefers the typed other text when the answer allows free text and that text is non-empty.
     * Otherwise it uses the label, or "" when the label is null.
     */
    private String getAnswerText(Answer answer) {
        String text;

        if (answer.hasText && answer.otherText != null && answer.otherText.length() > 0) {
            text = answer.otherText;
        } else {
            text = answer.text == null ? "" : answer.text;
        }

        return text;

    }

    /**
     * Returns true on the first selected answer, so an empty or fully unselected list keeps Next
     * disabled.
     */
    private boolean getNextButtonState() {

        for (final Answer answer : mAnswers) {
            if (answer.isSelected) {
                return true;
            }
        }

        return false;
    }

    private void setLayout(TextView textView, Answer answer) {
        Drawable d;
        if (answer.isSelected) {
            int c;

            // Only the checked icon is tinted with the theme's secondary color; the unchecked icon
            // keeps its own colors.
            d = ContextCompat.getDrawable(mContext, R.drawable.pp_radio_button_checked);

            c = colorSecondary;
            Utils.setBackgroundDrawableColor(d, c);
        } else {
            d = ContextCompat.getDrawable(mContext, R.drawable.pp_radio_button_unchecked);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    @Override
    public int getItemCount() {
        // Grid mode without auto-advance adds one row for the Next button: 4 answers give 5 rows,
        // and a null list gives 0 rows.
        return mAnswers != null ? (mIsGrid && !mAutoAdvance) ? mAnswers.size() + 1 : mAnswers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // position equals mAnswers.size() only on that extra row, so the button type is never
        // produced when the row does not exist.
        return (mIsGrid && !mAutoAdvance && position == mAnswers.size()) ? VIEW_TYPE_BUTTON : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemRowHolder) {

            ItemRowHolder itemHolder = (ItemRowHolder) holder;
            final Answer answer = mAnswers.get(position);

            itemHolder.textView.setText(getAnswerText(answer));
            // Copies the adapter's clickable flag into the holder at bind time, so setClickable
            // affects only rows bound after the change.
            itemHolder.setClickable(isClickable);
            setLayout(itemHolder.textView, answer);

        } else {

            ButtonRowHolder buttonHolder = (ButtonRowHolder) holder;
            // The button row re-reads the selection on every bind, which is how its enabled state
            // tracks clicks once rows rebind.
            boolean enabled = getNextButtonState();
            buttonHolder.setNextButton(enabled);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_ITEM) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_radio, parent, false);
            viewHolder = new ItemRowHolder(view);

        } else {

            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_grid_next_button, parent, false);
            viewHolder = new ButtonRowHolder(view);

        }

        return viewHolder;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private boolean isClickable = true;
        private final TextView textView;

        public ItemRowHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            textView = itemView.findViewById(R.id.text_view);
            // Clears any icon from the layout so that setLayout alone decides the left drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        private void clearSelections() {
            for (final Answer a : mAnswers) {
                a.isSelected = false;
            }
        }

        @Override
        public void onClick(View view) {

            if (isClickable) {

                // Button rows use a different holder, so this position always indexes into
                // mAnswers.
                int pos = getLayoutPosition();

                Answer a = mAnswers.get(pos);

                // Clearing all flags before setting one keeps at most one answer selected. Only
                // the model changes here; icons change when rows are rebound.
                clearSelections();

                a.isSelected = true;

                ControlAdapterListener listener = mListener.get();

                if (listener != null) {

                    listener.clicked();

                    // Free-text answers also report their position so the listener can handle text
                    // entry for that row.
                    if (a.hasText) {
                        listener.otherClicked(pos);
                    }

                    // With auto-advance and no Next row, a plain answer advances at once. A
                    // free-text answer instead falls through to the Next-state update so its text
                    // can be entered first.
                    if (mIsGrid && mAutoAdvance && !a.hasText) { // No Next Button
                        listener.nextItemClicked();
                    } else {
                        listener.setNextButton(getNextButtonState());
                    }
                }
            }
        }

        public void setClickable(boolean clickable) {
            isClickable = clickable;
        }
    }

    public class ButtonRowHolder extends RecyclerView.ViewHolder {
        /**
         * Calls nextItemClicked on the given listener directly, without the null check the click
         * lambda performs, and ignores the view.
         */
        static void nextButtonClicked(ControlAdapterListener listener, View view) {
            listener.nextItemClicked();
        }


        private final Button nextButton;

        public ButtonRowHolder(View itemView) {
            super(itemView);
            nextButton = itemView.findViewById(R.id.grid_next_button);

            nextButton.setOnClickListener(view -> {
                ControlAdapterListener listener = mListener.get();
                if (listener != null) {
                    listener.nextItemClicked();
                }
            });

        }

        private void setNextButton(boolean enabled) {

            // Tints the button's existing background with the CTA or disabled color, then sets
            // enabled to match.
            Drawable d = nextButton.getBackground();

            int c = enabled ? colorCta : colorCtaDis;
            Utils.setBackgroundDrawableColor(d, c);

            nextButton.setEnabled(enabled);
        }
    }

    @Override
    public JsonObject prepare() {

        final JsonObject root = new JsonObject();
        final JsonObject value = new JsonObject();
        final JsonArray ids = new JsonArray();

        for (final Answer answer : mAnswers) {

            if (answer.isSelected) {

                if (answer.hasText && answer.otherText != null && answer.otherText.length() > 0) {
                    value.addProperty(answer.guid, answer.otherText);
                } else if (answer.hasText) {
                    value.addProperty(answer.guid, answer.text);
                } else {
                    // Plain answers record the string "true", not a JSON boolean.
                    value.addProperty(answer.guid, String.valueOf(true));
                }
            }

            // Every answer's guid is listed, whether selected or not.
            ids.add(answer.guid);
        }

        root.add("value", value);
        root.add("displayed", ids);

        return root;
    }

    public void setClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void updateData(ArrayList<Answer> answers) {
        // Only the reference is replaced; clicks and prepare use the new list at once, but the
        // view refreshes only after the caller notifies.
        mAnswers = answers;
    }
}
