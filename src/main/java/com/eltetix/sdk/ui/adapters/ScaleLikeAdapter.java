/*
 * Shows a like/dislike scale as one RecyclerView row whose GridView has one image cell per scale
 * answer, and turns the user's pick into an answer payload. The outer adapter builds the ScaleItem
 * list once from the question. The row holder puts a GridAdapter over that same list. A click in
 * the grid sets the items' selected and highlighted flags, redraws the grid and tells the listener
 * whether to enable the next button. prepare later reads the same flags to report the chosen
 * position.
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

public class ScaleLikeAdapter extends RecyclerView.Adapter<ScaleLikeAdapter.ItemRowHolder> implements PrepareAnswerListener {

    private final Context mContext;
    private final CampaignQuestion mQuestion;
    /**
     * Held weakly, so this adapter does not keep the listener alive; once the listener is
     * collected, next-button updates are skipped.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    /**
     * Assigned when the row holder is created; selectItem refreshes the grid through this field,
     * so it always points at the grid built by the latest holder.
     */
    private GridAdapter mAdapter;
    /**
     * The GridAdapter gets this same list instance, so the flags it changes on click are the ones
     * prepare reads back.
     */
    private ArrayList<ScaleItem> mItems;
    private final int colorSecondary;

    public ScaleLikeAdapter(Context context, CampaignQuestion question, Panel panel, ControlAdapterListener listener) {
        mContext = context;
        mQuestion = question;
        mListener = new WeakReference<>(listener);
        createScaleItems();
        // Uses the app's accent color when the panel color cannot be used; this color tints the
        // highlighted image.
        this.colorSecondary = Utils.parsePanelColor(panel.appTheme.colorSecondary, ContextCompat.getColor(context, R.color.colorAccent));
    }

    private void createScaleItems() {
        mItems = new ArrayList<>();

        // Creates one item per scale answer; a count of zero or less leaves the list empty and the
        // grid shows no cells.
        for (int i = 0; i < mQuestion.scaleAnswers; i++) {
            final ScaleItem scaleItem = new ScaleItem();
            setScaleType(scaleItem, i);
            mItems.add(scaleItem);
        }
    }

    private void setScaleType(ScaleItem item, int index) {
        // Types start at 1: index 0 becomes type 1 (dislike) and index 1 becomes type 2 (like),
        // matching the cases in setItemBackground.
        item.type = index + 1;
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
            // One column per answer puts the whole scale on a single line; two answers give two
            // columns.
            gridView.setNumColumns(mQuestion.scaleAnswers);

            mAdapter = new GridAdapter(mContext, 0, mItems);
            gridView.setAdapter(mAdapter);
        }
    }

    /**
     * Connects the shared ScaleItem list to the GridView and also owns click handling and the
     * selection state.
     */
    public class GridAdapter extends ArrayAdapter<Object> {
        static void dispatchItemClick(GridAdapter adapter, ScaleItem item, View view) {
            adapter.onItemClick(item, view);
        }

        private final LayoutInflater mInflater;
        private final ArrayList<ScaleItem> mList;

        private GridAdapter(Context context, int resource, ArrayList<ScaleItem> list) {
            super(context, resource);
            mList = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts the outer list, which is the same instance as mList, so the cell count and
            // getView's lookups agree.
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
            final ViewHolder holder = new ViewHolder();

            if (item != null) {

                view = mInflater.inflate(R.layout.list_item_scale_item, parent, false);

                holder.mImageView = view.findViewById(R.id.image_view);

                setItemBackground(item, holder.mImageView);
            }

            view.setOnClickListener(v -> onItemClick(item, v));
            return view;
        }

        private void setItemBackground(ScaleItem item, ImageView view) {
            // Any type other than 1 or 2 leaves the inflated image view without a drawable.
            switch (item.type) {
                case 1: {
                    setImageDrawable(item, view, R.drawable.pp_dislike_sel, R.drawable.pp_dislike);
                    break;
                }
                case 2: {
                    setImageDrawable(item, view, R.drawable.pp_like_sel, R.drawable.pp_like);
                    break;
                }
            }
        }

        private void onItemClick(final ScaleItem item, final View view) {
            selectItem(item);
        }

        /**
         * Shows the selected or the plain drawable; the selected one is tinted with the panel color.
         */
        private void setImageDrawable(final ScaleItem item,
                                      final ImageView imageView,
                                      final int selected,
                                      final int unselected) {
            final Drawable drawable;

            if (item.isHighlighted) {
                drawable = ContextCompat.getDrawable(mContext, selected);
                // Only the highlighted drawable is tinted; the plain image keeps its resource
                // colors.
                Utils.setBackgroundDrawableColor(drawable, colorSecondary);
            } else {
                drawable = ContextCompat.getDrawable(mContext, unselected);
            }

            imageView.setImageDrawable(drawable);
        }

        private void selectItem(final ScaleItem item) {
            // Clears every item first so only one stays selected. It then refreshes the grid so
            // all cells redraw, and reports the next-button state.
            if (item != null) {
                clearSelections();
                item.isSelected = true;
                item.isHighlighted = true;
                mAdapter.notifyDataSetChanged();

                final ControlAdapterListener listener = mListener.get();

                if (listener != null) {
                    listener.setNextButton(getNextButtonState());
                }
            }
        }

        private void clearSelections() {
            for (ScaleItem item : mList) {
                item.isSelected = false;
                item.isHighlighted = false;
            }
        }

        /**
         * Returns true once any item is selected; after a click it is true, because the clicked
         * item was just marked.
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
        private int type;

        private ScaleItem() {
        }
    }
}
