/*
 * Shows a star rating as one RecyclerView row holding a GridView of star images, and reports the
 * chosen star's position as the answer. The outer adapter creates one ScaleItem per answer and
 * shares the list with the grid adapter. A click selects one star and highlights it and every star
 * before it, redraws the grid and updates the listener's next button. Unlike the other scales, the
 * star images use fixed drawables with no panel tint.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonObject;

public class ScaleStarAdapter extends RecyclerView.Adapter<ScaleStarAdapter.ItemRowHolder> implements PrepareAnswerListener {

    private final Context mContext;
    private final CampaignQuestion mQuestion;
    /**
     * Weakly held; if the listener is gone, clicks still update the stars but no next-button call
     * is made.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    /**
     * Assigned by the row holder; selectItem refreshes the grid through it after changing the
     * flags.
     */
    private GridAdapter mAdapter;
    /**
     * The GridAdapter gets this same list, so prepare sees the flags set on click.
     */
    private ArrayList<ScaleItem> mItems;

    public ScaleStarAdapter(Context context, CampaignQuestion question, ControlAdapterListener listener) {
        mContext = context;
        mQuestion = question;
        mListener = new WeakReference<>(listener);
        createScaleItems();
    }

    private void createScaleItems() {
        mItems = new ArrayList<>();

        // Stars carry no type; their position alone decides the answer and which stars are
        // highlighted.
        for (int i = 0; i < mQuestion.scaleAnswers; i++) {
            ScaleItem scaleItem = new ScaleItem();
            mItems.add(scaleItem);
        }
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {
    }

    @Override
    public JsonObject prepare() {
        JsonObject answerPayload = null;

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isSelected) {
                answerPayload = new JsonObject();
                answerPayload.addProperty("value", i + 1);
                answerPayload.addProperty("version", "v2");
            }
        }

        return answerPayload;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_scale, parent, false);
        return new ItemRowHolder(view);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        final GridView gridView;
        final RelativeLayout labelsLayout;

        public ItemRowHolder(View view) {
            super(view);
            gridView = view.findViewById(R.id.grid_view);
            labelsLayout = view.findViewById(R.id.labels_layout);

            labelsLayout.setVisibility(View.GONE);
            // One column per answer lays all stars on a single line.
            gridView.setNumColumns(mQuestion.scaleAnswers);

            mAdapter = new GridAdapter(mContext, 0, mItems);
            gridView.setAdapter(mAdapter);
        }
    }

    public class GridAdapter extends ArrayAdapter<Object> {
        private final LayoutInflater mInflater;
        private final ArrayList<ScaleItem> mList;

        private GridAdapter(Context context, int resource, ArrayList<ScaleItem> list) {
            super(context, resource);
            mList = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the outer list, the same instance as mList, so the cell count matches the
            // items getView looks up.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final ScaleItem item = mList.get(position);
            final ScaleStarAdapter.ViewHolder holder = new ViewHolder();

            if (item != null) {

                view = mInflater.inflate(R.layout.list_item_scale_item, parent, false);

                holder.mImageView = view.findViewById(R.id.image_view);

                if (item.isHighlighted) {
                    holder.mImageView.setImageResource(R.drawable.pp_scale_star_selected);
                } else {
                    holder.mImageView.setImageResource(R.drawable.pp_scale_star);
                }
            }

            // Captures the position so a click can highlight every star up to this one.
            view.setOnClickListener(v -> onItemClick(item, position, v));
            return view;
        }

        private void onItemClick(ScaleItem item, final int position, View view) {
            selectItem(item, position);
        }

        private void selectItem(final ScaleItem item, int position) {
            // Clears all flags, marks only the clicked star as selected, highlights it and the
            // stars before it, then redraws the grid.
            if (item != null) {
                clearSelections();
                item.isSelected = true;
                highlightItems(position);
                mAdapter.notifyDataSetChanged();

                final ControlAdapterListener listener = mListener.get();

                if (listener != null) {
                    listener.setNextButton(getNextButtonState());
                }
            }
        }

        // Highlights every star up to and including the selected one
        private void highlightItems(int position) {
            // Picking position 2 highlights positions 0, 1 and 2, so three stars are filled while
            // only the third is selected.
            for (int i = 0; i <= position; i++) {
                final ScaleItem item = mList.get(i);
                item.isHighlighted = true;
            }
        }

        /**
         * Resets every star so highlights from an earlier, higher pick do not remain.
         */
        private void clearSelections() {
            for (ScaleItem item : mList) {
                item.isSelected = false;
                item.isHighlighted = false;
            }
        }

        /**
         * True when any star is selected; after a click it is true.
         */
        private boolean getNextButtonState() {
            for (ScaleItem item : mList) {
                if (item.isSelected) {
                    return true;
                }
            }

            return false;
        }
    }

    public class ViewHolder {
        private ImageView mImageView;

        private ViewHolder() {
        }
    }

    public class ScaleItem {
        boolean isSelected = false;
        boolean isHighlighted = false;

        private ScaleItem() {
        }
    }
}
