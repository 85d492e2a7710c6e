/*
 * Shows a single row with a SeekBar for picking a whole-number score between the question's
 * minimum and maximum. The holder constructor does all the setup, because there is only one row
 * and nothing depends on its position, so the bind method is empty. Every change of the bar stores
 * min plus the bar's progress in mValue, moves and reveals the value label above the thumb, and on
 * the first change enables the next button. prepare returns mValue as the answer with no
 * validation and never returns null.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;

import com.google.gson.JsonObject;

public class NpsAdapter extends RecyclerView.Adapter implements PrepareAnswerListener {
    private final WeakReference<ControlAdapterListener> mListener;
    private final Context mContext;
    private final Panel mPanel;
    private final CampaignQuestion mQuestion;
    /**
     * Stays 0 until the bar first moves, so prepare sends 0 if the user never touches it.
     */
    private Float mValue = 0f;

    public NpsAdapter(Context context, CampaignQuestion question, final Panel panel,
                         final ControlAdapterListener listener){
        mContext = context;
        mQuestion = question;
        mPanel = panel;
        mListener = new WeakReference<>(listener);
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_nps, viewGroup, false);
        return new ItemRowHolder(view);
    }

    /**
     * Empty: all views are configured in the holder constructor.
     */
    public void onBindViewHolder(ItemRowHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ItemRowHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Exactly one row.
        return 1;
    }

    @Override
    public JsonObject prepare() {
        JsonObject result = new JsonObject();
        result.addProperty("value", mValue);
        result.addProperty("version", "v2");
        return result;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder{
        final SeekBar seekBar;
        final TextView progressView;
        final TextView minText;
        final TextView maxText;
        private final Float min;
        private Float max;
        private boolean progressChanged = false;

        public ItemRowHolder(View itemView) {
            super(itemView);
            final Animation anim;
            anim = AnimationUtils.loadAnimation(mContext,
                    R.anim.pp_scale_up);
            seekBar = itemView.findViewById(R.id.seek_bar);
            progressView = itemView.findViewById(R.id.progress_text);
            minText = itemView.findViewById(R.id.text_min);
            maxText = itemView.findViewById(R.id.text_max);
            // The SeekBar starts at 0, so the range is shifted: min is clamped to at least 0, a
            // maxNum of 0 or less becomes 10, and max then holds the span. For minNum 1 and maxNum
            // 5 the bar runs 0 to 4 while the labels read 1 and 5.
            min = Math.max(mQuestion.minNum, 0);
            max = mQuestion.maxNum > 0 ? mQuestion.maxNum : 10;
            max -= min;
            minText.setText(String.valueOf(min.intValue()));
            maxText.setText(String.valueOf((int) (max + min)));
            seekBar.setMax(max.intValue());
            seekBar.setProgress(0);

            int defaultColour = ContextCompat.getColor(mContext, R.color.colorAccent);
            // The panel's secondary colour tints the track, the thumb and the label background,
            // with colorAccent passed as the fallback.
            int themeColour = Utils.parsePanelColor(mPanel.appTheme.colorSecondary, defaultColour);
            seekBar.getProgressDrawable().setColorFilter(themeColour, PorterDuff.Mode.SRC_ATOP  );
            progressView.getBackground().setColorFilter(themeColour, PorterDuff.Mode.SRC_ATOP);
            seekBar.refreshDrawableState();
            seekBar.getThumb().setColorFilter(themeColour, PorterDuff.Mode.SRC_ATOP);

            // track change on the progress bar
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Maps progress back to the score: with min 1, progress 2 gives 3.
                    mValue = min + progress;
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Sets the label's left margin to the thumb's right edge minus half the label
                    // width and a small fixed dimension, so the label tracks the thumb as it
                    // moves.
                    params.setMargins(seekBar.getThumb().getBounds().right - progressView.getWidth() / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_2), 0, 0, 0);

                    // Clears any animation left from the first reveal before the label changes.
                    progressView.setAnimation(null);
                    progressView.setText(String.valueOf(mValue.intValue()));

                    progressView.setLayoutParams(params);
                    // reveal the value label with an animation if it is still invisible.
                    if(progressView.getVisibility() == View.INVISIBLE){
                        progressView.setAnimation(anim);
                        progressView.setVisibility(View.VISIBLE);
                        anim.start();
                    }
                    // The flag keeps the listener from being called on every move; the next button
                    // is enabled once and stays on.
                    if(!progressChanged){
                        ControlAdapterListener adapterListener = mListener.get();
                        if(adapterListener != null){
                            adapterListener.setNextButton(true);
                        }
                        progressChanged = true;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }
}
