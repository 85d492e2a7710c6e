/*
 * Shows a question's answers as image tiles in a RecyclerView, tracks which ones the user picks,
 * and turns the selection into a JSON answer. The constructor sorts the answers by their order and
 * resolves theme colors. onCreateViewHolder inflates either an answer tile or a trailing "next"
 * button row. A click in ItemRowHolder changes the isSelected flags on the Answer objects
 * themselves and reports to the host listener. prepare() then checks the selection count against
 * the limits and builds the JSON from those same flags, so holders and adapter share the mAnswers
 * list as their only selection state.
 */
package com.eltetix.sdk.ui.adapters;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PrepareAnswerListener {

    /**
     * The item type is for answer tiles; the button type is for the single extra row that can
     * follow the last answer.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_BUTTON = 1;
    private final Context mContext;
    /**
     * Host listeners are held weakly, and each use here checks for null, so callbacks are skipped
     * if the host has been collected.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;
    private final String mType;
    private final String mImageType;
    private final boolean mHideAnswerText;
    private final boolean mIsGrid;
    private final boolean mAutoAdvance;
    private final Panel mPanel;
    /**
     * This is the adapter-wide flag; each ItemRowHolder gets a copy of it when it is bound.
     */
    private boolean isClickable = true;
    private final int mMinAnswers, mMaxAnswers;
    private final int colorSecondary;
    private final int colorCta;
    private final int colorCtaDis;
    /**
     * The list is the question's own list and is sorted in place, so selection flags set by clicks
     * also appear on the CampaignQuestion's answers.
     */
    private ArrayList<Answer> mAnswers;

    public ImageListAdapter(Context context, CampaignQuestion question, Panel panel, ControlAdapterListener listener, ValidationErrorListener validationListener, boolean isGrid, boolean autoAdvance, int minAnswers, int maxAnswers) {
        mContext = context;
        mAnswers = question.answers;
        mHideAnswerText = question.hideAnswerText;
        mPanel = panel;
        mType = question.controlType;
        mImageType = question.imageType;
        mListener = new WeakReference<>(listener);
        mValidationListener = new WeakReference<>(validationListener);
        mIsGrid = isGrid;
        mAutoAdvance = autoAdvance;
        // Negative limits become 0, and isValid treats 0 as "no limit"; for example, a minAnswers
        // of -1 turns off the minimum check.
        mMinAnswers = Math.max(minAnswers, 0);
        mMaxAnswers = Math.max(maxAnswers, 0);
        // Sorting happens before the first bind, so adapter positions follow each answer's order
        // field.
        sortAnswers();

        // Each theme color string goes through Utils.parsePanelColor together with a resource
        // color from the SDK.
        colorSecondary = Utils.parsePanelColor(panel.appTheme.colorSecondary, ContextCompat.getColor(context, R.color.colorAccent));
        colorCta = Utils.parsePanelColor(panel.appTheme.colorCta, ContextCompat.getColor(context, R.color.color_002896));
        colorCtaDis = Utils.parsePanelColor(panel.appTheme.colorCtaDis, ContextCompat.getColor(context, R.color.color_B1B1B3));
    }

    /**
     * Sorts in ascending order; answers with orders 3, 1, 2 end up as 1, 2, 3.
     */
    static int compareAnswers(final Answer lhs, final Answer rhs) {
        return Integer.valueOf(lhs.order).compareTo(rhs.order);
    }

    /**
     * Returns true as soon as any answer is selected; this decides whether the next button is
     * enabled.
     */
    private boolean getNextButtonState() {
        for (Answer answer : mAnswers)
            if (answer.isSelected)
                return true;

        return false;
    }

    private int getNumberOfAnswers() {
        int answers = 0;
        for (Answer answer : mAnswers)
            answers += answer.isSelected ? 1 : 0;

        return answers;
    }

    /**
     * Single-select "imagesel" questions skip the count checks. Otherwise the minimum is checked
     * before the maximum and only the first failure is reported; with min 2 and one answer
     * selected, the min error is shown and false is returned.
     */
    private boolean isValid() {
        if (mType != null && mType.equalsIgnoreCase("imagesel"))
            return true;

        final int numberOfAnswers = getNumberOfAnswers();
        final ValidationErrorListener listener = mValidationListener.get();

        if (mMinAnswers > 0 && numberOfAnswers < mMinAnswers) {
            if (listener != null)
                listener.displayValidationError(true, mContext.getString(R.string.multi_min_answers_error, String.valueOf(mMinAnswers)));
            return false;
        }

        if (mMaxAnswers > 0 && numberOfAnswers > mMaxAnswers) {
            if (listener != null)
                listener.displayValidationError(true, mContext.getString(R.string.multi_max_answers_error, String.valueOf(mMaxAnswers)));
            return false;
        }

        return true;
    }

    private void setCaptionText(final ItemRowHolder itemRowHolder, final Answer answer) {
        // Hiding the caption first stops a recycled view from keeping the caption of an earlier
        // answer.
        itemRowHolder.textView.setVisibility(View.GONE);
        if (mHideAnswerText)
            return;

        if (answer.text != null && !answer.text.isEmpty()) {
            itemRowHolder.textView.setText(answer.text);
            itemRowHolder.textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches set the background and the check mark's visibility, so a recycled view never
     * keeps an earlier selection state. A "grid" tile that is not selected has no background at
     * all.
     */
    private void setLayout(final View container, final View checkView, final Answer answer) {
        if (answer.isSelected) {
            if (mImageType != null && mImageType.equalsIgnoreCase("grid"))
                container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_image_item_sel_grid));
            else
                container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_image_item_sel));
            Utils.setBackgroundDrawableColor(container.getBackground(), colorSecondary);
            checkView.setVisibility(View.VISIBLE);
        } else {
            if (mImageType != null && mImageType.equalsIgnoreCase("grid"))
                container.setBackground(null);
            else
                container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_image_item));
            checkView.setVisibility(View.GONE);
        }
    }

    /**
     * Sort all answers by their order.
     */
    private void sortAnswers() {
        // An empty list is left as it is.
        if (mAnswers.size() > 0)
            Collections.sort(mAnswers, ImageListAdapter::compareAnswers);
    }

    @Override
    public int getItemCount() {
        // The button row is added only in grid mode without auto-advance; 4 answers give 5 items,
        // and position 4 is the button.
        if (mAnswers != null)
            return mIsGrid && !mAutoAdvance ? mAnswers.size() + 1 : mAnswers.size();

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last answer is the button row.
        return (mIsGrid && !mAutoAdvance) && position == mAnswers.size() ? VIEW_TYPE_BUTTON : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemRowHolder) {
            final ItemRowHolder itemRowHolder = (ItemRowHolder) holder;
            final Answer answer = mAnswers.get(position);

            // A null URI clears the image so a recycled view does not show the previous answer's
            // picture; the holder's placeholder then shows instead.
            if (answer.image != null)
                itemRowHolder.imageView.setImageURI(Utils.getImageUri(answer.image));
            else
                itemRowHolder.imageView.setImageURI((Uri) null);

            setCaptionText(itemRowHolder, answer);
            itemRowHolder.setClickable(isClickable);
            setLayout(itemRowHolder.container, itemRowHolder.checkView, answer);
        } else
            ((ButtonRowHolder) holder).setNextButton(getNextButtonState());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            // The layout follows mImageType, while the button row follows mIsGrid; the two are set
            // separately.
            final View view = mImageType != null && mImageType.equalsIgnoreCase("grid") ? LayoutInflater.from(mContext).inflate(R.layout.list_item_image_grid, parent, false) : LayoutInflater.from(mContext).inflate(R.layout.list_item_image_list, parent, false);
            return new ItemRowHolder(view);
        } else {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_grid_next_button, parent, false);
            return new ButtonRowHolder(view);
        }
    }

    /**
     * Only stores the flag; existing holders pick it up the next time they are bound.
     */
    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    /**
     * Replaces the list without sorting it or calling any notify method, so views change only
     * after a rebind.
     */
    public void updateData(ArrayList<Answer> answers) {
        mAnswers = answers;
    }

    @Override
    public JsonObject prepare() {
        // When the selection is invalid, isValid has already reported the error and null is
        // returned.
        if (isValid()) {
            final JsonObject requestModel = new JsonObject();
            final JsonObject value = new JsonObject();
            final JsonArray displayed = new JsonArray();
            // With A selected and B not, the result is
            // {"value":{"A":"true"},"displayed":["A","B"]}: "value" holds only selected guids, and
            // "displayed" holds every guid in list order.
            for (Answer answer : mAnswers) {
                if (answer.isSelected)
                    value.addProperty(answer.guid, String.valueOf(true));

                displayed.add(answer.guid);
            }
            requestModel.add("value", value);
            requestModel.add("displayed", displayed);

            return requestModel;
        }

        return null;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View checkView;
        private final View container;
        private final TextView textView;
        private final SimpleDraweeView imageView;
        /**
         * Copied from the adapter at bind time; it blocks clicks while false.
         */
        private boolean isClickable = true;

        public ItemRowHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            textView = itemView.findViewById(R.id.caption_text);
            container = itemView.findViewById(R.id.container);
            imageView = itemView.findViewById(R.id.image_view);
            checkView = itemView.findViewById(R.id.check_view);

            // Grid tiles crop the image to fill the tile, list rows fit the whole image, and the
            // placeholder uses the same scaling.
            if (mImageType != null && mImageType.equalsIgnoreCase("grid")) {
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                imageView.getHierarchy().setPlaceholderImage(R.drawable.pp_no_image, ScalingUtils.ScaleType.CENTER_CROP);
            } else {
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                imageView.getHierarchy().setPlaceholderImage(R.drawable.pp_no_image, ScalingUtils.ScaleType.FIT_CENTER);
            }
        }

        private void clearSelections() {
            for (Answer answer : mAnswers)
                answer.isSelected = false;
        }

        /**
         * Choosing a normal answer removes any exclusive answer, so exclusive and normal answers
         * are never selected together.
         */
        private void deselectExclusive() {
            for (Answer answer : mAnswers)
                if (answer.isExclusive)
                    answer.isSelected = false;
        }

        /**
         * No notify call is made here, so tile backgrounds and the adapter's own button row change
         * only when the host rebinds them.
         */
        private void doAction() {
            // notify the host of the click, then either advance or refresh the next button state
            final ControlAdapterListener listener = mListener.get();
            if (listener != null) {
                listener.clicked();

                if (mIsGrid && mAutoAdvance)
                    listener.nextItemClicked();
                else
                    listener.setNextButton(getNextButtonState());
            }
        }

        /**
         * Same check as the adapter's method of the same name.
         */
        private boolean getNextButtonState() {
            for (Answer answer : mAnswers)
                if (answer.isSelected)
                    return true;

            return false;
        }

        @Override
        public void onClick(View view) {
            if (isClickable) {
                // The index is used directly in mAnswers; the button row has no click listener
                // here, so the position always belongs to an answer.
                int index = getLayoutPosition();
                final Answer answer = mAnswers.get(index);

                // Single select: clicking an answer that is already selected leaves it selected,
                // because it is set to true rather than toggled.
                if (mType != null && mType.equalsIgnoreCase("imagesel")) {
                    clearSelections();
                    answer.isSelected = true;
                } else {
                    // An exclusive answer first clears everything and is then toggled, so clicking
                    // an exclusive answer that is already selected leaves it selected; a normal
                    // answer drops the exclusive ones and then toggles itself.
                    if (answer.isExclusive)
                        clearSelections();
                    else
                        deselectExclusive();

                    answer.isSelected = !answer.isSelected;
                }

                doAction();
            }
        }

        public void setClickable(boolean clickable) {
            isClickable = clickable;
        }
    }

    public class ButtonRowHolder extends RecyclerView.ViewHolder {
        static void onButtonClicked(ControlAdapterListener listener, View view) {
            listener.nextItemClicked();
        }

        private final Button nextButton;

        public ButtonRowHolder(View itemView) {
            super(itemView);
            nextButton = itemView.findViewById(R.id.grid_next_button);

            // The listener is looked up at click time, so a host that has been collected is
            // skipped.
            nextButton.setOnClickListener(view -> {
                ControlAdapterListener listener = mListener.get();
                if (listener != null) {
                    listener.nextItemClicked();
                }
            });
        }

        /**
         * Tints the button's existing background with the CTA or disabled color and turns clicking
         * on or off to match.
         */
        private void setNextButton(final boolean state) {
            final Drawable drawable = nextButton.getBackground();
            if (state) {
                Utils.setBackgroundDrawableColor(drawable, colorCta);
                nextButton.setEnabled(true);
            } else {
                Utils.setBackgroundDrawableColor(drawable, colorCtaDis);
                nextButton.setEnabled(false);
            }
        }
    }
}
