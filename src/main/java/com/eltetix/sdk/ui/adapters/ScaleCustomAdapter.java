/*
 * Shows a numeric rating scale as one RecyclerView row that hosts a GridView with one cell per
 * scale step. The constructor builds the shared ScaleItem list once. The inner GridAdapter draws
 * each cell numbered from 1. A tap clears all items, selects the tapped one, redraws the grid, and
 * reports to the listener whether anything is selected. prepare() returns the 1-based number of
 * the selected step, or null when none is selected. Low and high labels appear only when the
 * question supplies exactly two labels in firstlast mode.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import java.util.ArrayList;

import com.google.gson.JsonObject;

public class ScaleCustomAdapter extends RecyclerView.Adapter<ScaleCustomAdapter.ItemRowHolder> implements PrepareAnswerListener {

    private final Context mContext;
    private final CampaignQuestion mQuestion;
    private final WeakReference<ControlAdapterListener> mListener;
    /**
     * Assigned when the row holder is created; selectItem redraws through it, so it points at the
     * grid of the most recently created row.
     */
    private GridAdapter mAdapter;
    /**
     * Shared by the grid and prepare(), so it holds the only copy of the selection state.
     */
    private ArrayList<ScaleItem> mItems;

    private final int colorSecondary;


    public ScaleCustomAdapter(Context context, CampaignQuestion question, Panel panel, ControlAdapterListener listener) {
        mContext = context;
        mQuestion = question;
        mListener = new WeakReference<>(listener);

        createScaleItems();

        colorSecondary = Utils.parsePanelColor(panel.appTheme.colorSecondary, ContextCompat.getColor(mContext, R.color.colorAccent));
    }

    private void configureLabels(RelativeLayout layout, TextView labelLow, TextView labelHigh) {

        // Labels need exactly two entries and a display mode of "firstlast" in any case;
        // scaleLabelDisplay must be non-null in that case. If either label is null, the layout
        // stays hidden.
        if (mQuestion.scaleLabels != null && mQuestion.scaleLabels.size() == 2 && mQuestion.scaleLabelDisplay.equalsIgnoreCase("firstlast")) {

            String low = mQuestion.scaleLabels.get(0);
            String high = mQuestion.scaleLabels.get(1);

            if (low != null && high != null) {
                labelLow.setText(low);
                labelHigh.setText(high);
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void createScaleItems() {

        mItems = new ArrayList<>();
        // One unselected item per step; a scaleAnswers of zero or less yields an empty scale.
        for (int i = 0; i < mQuestion.scaleAnswers; i++) {
            ScaleItem item = new ScaleItem();
            mItems.add(item);
        }
    }

    @Override
    public int getItemCount() {
        // Always a single row, since the whole scale lives inside its GridView.
        return 1;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        final GridView gridView;
        final RelativeLayout labelsLayout;
        final TextView lowLabel;
        final TextView highLabel;

        public ItemRowHolder(View itemView) {
            super(itemView);

            gridView = itemView.findViewById(R.id.grid_view);
            labelsLayout = itemView.findViewById(R.id.labels_layout);
            lowLabel = itemView.findViewById(R.id.low_label);
            highLabel = itemView.findViewById(R.id.high_label);

            // Hidden by default; configureLabels makes it visible only when valid labels exist.
            labelsLayout.setVisibility(View.GONE);

            // One column per step keeps the scale on one line: 5 steps give 5 columns.
            gridView.setNumColumns(mQuestion.scaleAnswers);
            // The resource argument is 0, and getView inflates its own layout, so that argument
            // plays no part in the drawing.
            mAdapter = new GridAdapter(mContext, 0, mItems);
            gridView.setAdapter(mAdapter);

            configureLabels(labelsLayout, lowLabel, highLabel);
        }


    }

    public class GridAdapter extends ArrayAdapter<Object> {
        /**
         * Forwards to selectItem and ignores the view.
         */
        static void onItemClick(GridAdapter adapter, ScaleItem item, View view) {
            adapter.selectItem(item);
        }


        private final LayoutInflater mInflater;
        private final ArrayList<ScaleItem> mList;

        private GridAdapter(Context context, int resource, ArrayList<ScaleItem> items) {
            super(context, resource);
            mList = items;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts the outer mItems while getView reads mList; both refer to the same list
            // passed in the constructor.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0; cells are found through mList in
            // getView instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private void clearSelections() {
            for (final ScaleItem s : mList) {
                s.isSelected = false;
            }
        }

        /**
         * True as soon as any step is selected.
         */
        private boolean getNextButtonState() {

            boolean enabled = false;
            for (final ScaleItem s : mList) {
                if (s.isSelected) {
                    enabled = true;
                    break;
                }
            }

            return enabled;
        }

        private void selectItem(ScaleItem item) {

            if (item != null) {

                clearSelections();
                item.isSelected = true;
                // Redraws every cell so only the new selection appears tinted.
                mAdapter.notifyDataSetChanged();

                ControlAdapterListener listener = mListener.get();
                if (listener != null) {
                    listener.setNextButton(getNextButtonState());
                }
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated on each call, ignoring convertView, and the holder is not
            // stored as a tag.
            ViewHolder holder = new ViewHolder();
            ScaleItem item = mList.get(position);

            if (item != null) {

                convertView = mInflater.inflate(R.layout.list_item_scale_custom_item, parent, false);
                holder.mTextView = convertView.findViewById(R.id.text_view);
                holder.mImageView = convertView.findViewById(R.id.image_view);

                // Cells are numbered from 1, so position 2 shows "3".
                holder.mTextView.setText(String.valueOf(position + 1));

                Drawable d;
                if (item.isSelected) {
                    d = ContextCompat.getDrawable(mContext, R.drawable.pp_scale_custom_sel);
                    Utils.setBackgroundDrawableColor(d, colorSecondary);
                    holder.mImageView.setImageDrawable(d);
                    holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                } else {
                    d = ContextCompat.getDrawable(mContext, R.drawable.pp_scale_custom);
                    holder.mImageView.setImageDrawable(d);
                    holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                }
            }

            // The click handler captures this cell's item, which selectItem then marks selected.
            convertView.setOnClickListener(v -> selectItem(item));

            return convertView;
        }

    }

    public class ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;

        private ViewHolder() {}
    }

    public class ScaleItem {
        boolean isSelected = false;

        private ScaleItem() {}
    }

    @Override
    public JsonObject prepare() {

        JsonObject root = null;

        for (int i = 0; i < mItems.size(); i++) {

            ScaleItem item = mItems.get(i);

            if (item.isSelected) {
                root = new JsonObject();
                root.addProperty("value", i + 1);
                root.addProperty("version", "v2");
            }
        }

        return root;
    }

    @Override
    public void onBindViewHolder(ScaleCustomAdapter.ItemRowHolder holder, int position) {

    }

    @Override
    public ScaleCustomAdapter.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_scale, parent, false);
        return new ItemRowHolder(view);
    }

}
