/*
 * Drives a single-choice list of answer bars in a RecyclerView and builds the JSON answer payload
 * from the current choice. Tapping a row in ItemRowHolder clears every Answer's isSelected flag
 * and selects the tapped one. The row then either auto-advances through the listener or reports
 * whether Next should be enabled. A Next button row is appended only in grid mode with
 * auto-advance off. The adapter-wide isClickable flag is copied into each row holder at bind time,
 * so setClickable reaches rows as they are rebound.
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
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ClickbarAdapter extends RecyclerView.Adapter
        implements PrepareAnswerListener {

    private final Context mContext;
    private ArrayList<Answer> mAnswers;
    private final Panel mPanel;

    private final WeakReference<ControlAdapterListener> mListener;

    private final boolean mIsGrid;
    private final boolean mAutoAdvance;

    private final int colorSecondary;
    private final int colorCta;
    private final int colorCtaDis;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_BUTTON = 1;

    /**
     * Copied into each ItemRowHolder on bind; rows already bound keep their old value until they
     * are rebound.
     */
    private boolean isClickable = true;


    public ClickbarAdapter(Context context, ArrayList<Answer> answers, Panel panel,
                           ControlAdapterListener listener, boolean isGrid, boolean isAutoAdvance) {

        this.mContext = context;
        this.mAnswers = answers;
        this.mPanel = panel;
        this.mListener = new WeakReference<>(listener);
        this.mIsGrid = isGrid;
        this.mAutoAdvance = isAutoAdvance;

        colorSecondary = Utils.parsePanelColor(panel.appTheme.colorSecondary, ContextCompat.getColor(context, R.color.colorAccent));
        colorCta = Utils.parsePanelColor(panel.appTheme.colorCta, ContextCompat.getColor(context, R.color.color_002896));
        colorCtaDis = Utils.parsePanelColor(panel.appTheme.colorCtaDis, ContextCompat.getColor(context, R.color.color_B1B1B3));
    }

    private String getAnswerText(final Answer answer) {

        return (answer.hasText && answer.otherText != null && answer.otherText.length() > 0) ?
                answer.otherText : answer.text;
    }

    private boolean getNextButtonState() {

        for (final Answer answer : mAnswers) {
            if (answer.isSelected) return true;
        }

        return false;
    }

    /**
     * A selected bar gets the selected background, white text and a tint of the secondary theme
     * color, applied after the background is set. An unselected bar gets the plain background and
     * a fixed text color.
     */
    private void setLayout(final TextView mTextView, final Answer answer) {

        if (answer.isSelected) {
            mTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_radio_item_selected));
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            Utils.setBackgroundDrawableColor(mTextView.getBackground(), colorSecondary);
        } else {
            mTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_radio_item));
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
        }
    }

    @Override
    public int getItemCount() {
        // The extra button slot exists only in grid mode with auto-advance off; a null list gives
        // an empty adapter.
        return (mAnswers != null) ? (mIsGrid && !mAutoAdvance) ? mAnswers.size() + 1 : mAnswers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: with 3 answers in grid mode and auto-advance off, position
        // 3 is the button.
        return (mIsGrid && !mAutoAdvance && position == mAnswers.size()) ? VIEW_TYPE_BUTTON : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemRowHolder) {
            final ItemRowHolder itemHolder = ((ItemRowHolder) holder);

            final Answer answer = mAnswers.get(position);


            itemHolder.textView.setText(getAnswerText(answer));
            itemHolder.setClickable(isClickable);
            setLayout(itemHolder.textView, answer);
        } else {
            ((ButtonRowHolder) holder).setNextButton(getNextButtonState());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            // Answer rows use a grid or list layout depending on mIsGrid; the button row layout is
            // the same in both modes.
            final View view = mIsGrid ? LayoutInflater.from(mContext).inflate(R.layout.list_item_clickbar_grid, parent, false) :
                    LayoutInflater.from(mContext).inflate(R.layout.list_item_clickbar, parent, false);
            return new ItemRowHolder(view);
        }

        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_grid_next_button, parent, false);
        return new ButtonRowHolder(view);
    }

    @Override
    public JsonObject prepare() {

        // No validation runs here and the result is never null: with nothing selected, value is an
        // empty object while displayed still lists every guid.
        final JsonObject answerPayload = new JsonObject();
        final JsonObject value = new JsonObject();
        final JsonArray displayed = new JsonArray();

        // After a tap at most one answer is selected, since onClick clears all others first.
        for (final Answer answer : mAnswers) {

            if (answer.isSelected) {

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

            displayed.add(answer.guid);
        }

        answerPayload.add("value", value);
        answerPayload.add("displayed", displayed);

        return answerPayload;
    }


    /**
     * Rows read this on their next bind, so visible rows pick it up only after they are rebound.
     */
    public void setClickable(final boolean state) {
        this.isClickable = state;
    }

    public void updateData(final ArrayList<Answer> answers) {
        this.mAnswers = answers;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView textView;
        private boolean isClickable = true;


        public ItemRowHolder(final View view) {
            super(view);

            view.setOnClickListener(this);
            this.textView = view.findViewById(R.id.text_view);
            // Clears any compound drawables; clickbar rows show their state through background and
            // text color instead.
            this.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        public void setClickable(final boolean state) {
            this.isClickable = state;
        }

        private void clearSelections() {

            for (final Answer answer : mAnswers) {
                answer.isSelected = false;
            }
        }

        @Override
        public void onClick(View view) {

            // Taps are ignored entirely while disabled, leaving the selection unchanged.
            if (isClickable) {
                // Single choice: every flag is cleared and the tapped answer is set, even when the
                // listener is gone, so tapping a selected bar again keeps it selected.
                clearSelections();

                final int position = this.getLayoutPosition();
                final Answer answer = mAnswers.get(position);
                answer.isSelected = true;

                final ControlAdapterListener listener = mListener.get();

                if (listener != null) {
                    listener.clicked();

                    if (answer.hasText) {
                        listener.otherClicked(position);
                    }

                    // Auto-advance skips free-text answers so the user can type first. Example: a
                    // free-text tap in auto-advance grid mode calls otherClicked and then
                    // setNextButton(true), because an answer is now selected.
                    if (mIsGrid && mAutoAdvance && !answer.hasText) {
                        listener.nextItemClicked();
                    } else {
                        listener.setNextButton(getNextButtonState());
                    }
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

            // Forwards the tap to the host only while the listener is alive.
            this.nextButton.setOnClickListener(v -> {
                ControlAdapterListener listener = mListener.get();
                if (listener != null) {
                    listener.nextItemClicked();
                }
            });
        }

        /**
         * Called from onBindViewHolder; tints the current background with the enabled or disabled
         * theme color and sets clickability to match.
         */
        private void setNextButton(final boolean enabled) {

            Drawable wrapDrawable = nextButton.getBackground();

            if (enabled) {
                Utils.setBackgroundDrawableColor(wrapDrawable, colorCta);
                nextButton.setEnabled(true);
            } else {
                Utils.setBackgroundDrawableColor(wrapDrawable,colorCtaDis);
                nextButton.setEnabled(false);
            }
        }
    }

}
