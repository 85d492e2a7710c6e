/*
 * Drives a drag-to-reorder ranking list in which each row shows an answer with its 1-based rank
 * badge. Pressing a row's handle asks OnStartDragListener to start a drag. During the drag,
 * onItemMove swaps answers in the shared list, keeps their rankPosition values in step, and marks
 * the dragged answer selected. onMoved updates the two visible badges and tells the listener
 * whether Next may be enabled, which happens only once every answer is selected. prepare() sorts
 * by rankPosition and emits the guids in rank order.
 */
package com.eltetix.sdk.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.ItemTouchHelperAdapter;
import com.eltetix.sdk.ui.listeners.ItemTouchHelperViewHolder;
import com.eltetix.sdk.ui.listeners.OnStartDragListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ItemRowHolder> implements PrepareAnswerListener, ItemTouchHelperAdapter {

    private final Context mContext;
    private final ArrayList<Answer> mAnswers;
    private final OnStartDragListener mDragListener;
    private final WeakReference<ControlAdapterListener> mListener;

    private final int colorSecondary;


    public class ItemRowHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        /**
         * Set when this holder's row is dropped at a new position, so onItemClear paints the
         * tinted moved background instead of the plain one.
         */
        private boolean moved = false;
        private final RelativeLayout rankItem;
        private final ImageView rankHandle;
        private final TextView rankIdx;
        private final TextView rankText;

        public ItemRowHolder(final View itemView) {
            super(itemView);

            rankItem = itemView.findViewById(R.id.rank_item);
            rankHandle = itemView.findViewById(R.id.rank_handle);
            rankIdx = itemView.findViewById(R.id.rank_idx);
            rankText = itemView.findViewById(R.id.rank_text);
        }

        @Override
        public void onItemSelected() {

            // While the row is being dragged, it shows the shadow background.
            Drawable d = ContextCompat.getDrawable(mContext, R.drawable.pp_rank_item_shadow);
            rankItem.setBackground(d);
        }

        @Override
        public void onItemClear() {

            Drawable d;
            if (moved) {
                d = ContextCompat.getDrawable(mContext, R.drawable.pp_rank_item_selected);
                Utils.setBackgroundDrawableColor(d, colorSecondary);
                rankItem.setBackground(d);
            } else {
                d = ContextCompat.getDrawable(mContext, R.drawable.pp_rank_item);
                rankItem.setBackground(d);
            }
        }

    }

    public RankAdapter(Context context, ArrayList<Answer> answers, Panel panel,
                       ControlAdapterListener listener, OnStartDragListener dragListener) {
        mContext = context;
        mAnswers = answers;
        mListener = new WeakReference<>(listener);
        mDragListener = dragListener;

        // Resolved once; rankPosition badges and moved rows are tinted with this color.
        colorSecondary = Utils.parsePanelColor(panel.appTheme.colorSecondary, ContextCompat.getColor(mContext, R.color.colorAccent));

    }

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
     * Sorts ascending by rankPosition and skips the sort for an empty list.
     */
    private void sortAnswers() {

        if (mAnswers.size() > 0)
            Collections.sort(mAnswers, RankAdapter::compareByRank);

    }

    /**
     * Next is enabled only when every answer has been selected by a move; an empty list yields
     * true.
     */
    private boolean getNextButtonState() {

        boolean enabled = true;
        for (final Answer answer : mAnswers) {
            if (!answer.isSelected) {
                enabled = false;
                break;
            }
        }

        return enabled;
    }

    static int compareByRank(Answer a1, Answer a2) {
        // Lower rankPosition sorts first, so rank 1 leads the output.
        return Integer.valueOf(a1.rankPosition).compareTo(a2.rankPosition);
    }

    @Override
    public int getItemCount() {
        return mAnswers != null ? mAnswers.size() : 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int position) {

        final ItemRowHolder itemHolder = holder;
        final Answer answer = mAnswers.get(position);
        // Binding rewrites the rank from the adapter position, so after a bind the rank always
        // equals the list index plus 1.
        answer.rankPosition = position + 1;

        Drawable d = itemHolder.rankIdx.getBackground();
        Utils.setBackgroundDrawableColor(d, colorSecondary);
        itemHolder.rankIdx.setBackground(d);

        itemHolder.rankText.setText(getAnswerText(answer));
        itemHolder.rankIdx.setText(String.valueOf(answer.rankPosition));
        // The listener returns false so the touch is not consumed, and ACTION_DOWN on the handle
        // starts the drag immediately; mDragListener must be non-null.
        itemHolder.rankHandle.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDragListener.onStartDrag(itemHolder);
            }

            return false;
        });
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_rank, parent, false);
        return new ItemRowHolder(view);
    }


    @Override
    public boolean onItemMove(int fromPos, int toPos) {

        // Bubble the item step by step, adjusting the rank of each neighbour it passes
        if (fromPos < toPos) {

            // Example: moving A from 0 to 2 in A1,B2,C3. At i=0, A becomes rank 2 and B rank 1,
            // and the swap gives B,A,C. At i=1, A becomes rank 3 and C rank 2, giving B1,C2,A3.
            for (int i = fromPos; i < toPos; i++) {
                mAnswers.get(i).rankPosition++;
                mAnswers.get(i + 1).rankPosition--;
                Collections.swap(mAnswers, i, i + 1);
            }

        } else {

            // Mirror of the forward case: each neighbour above the dragged item moves down one
            // rank while the dragged item moves up one.
            for (int i = fromPos; i > toPos; i--) {
                mAnswers.get(i - 1).rankPosition++;
                mAnswers.get(i).rankPosition--;
                Collections.swap(mAnswers, i, i - 1);
            }
        }

        if (fromPos != toPos) {
            // After the swaps, the dragged answer sits at toPos, so it is the one marked selected.
            mAnswers.get(toPos).isSelected = true;
        }

        // notifyItemMoved does not rebind rows, so onMoved has to fix the badges by hand.
        notifyItemMoved(fromPos, toPos);

        return true;
    }

    @Override
    public void onMoved(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target, int fromPos, int toPos) {

        ItemRowHolder fromHolder = (ItemRowHolder) source;
        ItemRowHolder toHolder = (ItemRowHolder) target;

        // Swaps the two visible badge numbers to match the new positions.
        fromHolder.rankIdx.setText(String.valueOf(toPos + 1));
        toHolder.rankIdx.setText(String.valueOf(fromPos + 1));

        ControlAdapterListener listener = mListener.get();
        if (listener != null) {
            // Next state is re-evaluated after every move step.
            listener.setNextButton(getNextButtonState());
        }

        if (fromPos != toPos) {
            fromHolder.moved = true;
        }
    }

    @Override
    public JsonObject prepare() {

        // Because drags keep list order and rankPosition aligned, this sort normally leaves the
        // order unchanged.
        sortAnswers();

        final JsonObject root = new JsonObject();
        final JsonArray value = new JsonArray();
        for (final Answer answer : mAnswers) {
            value.add(answer.guid);
        }

        root.add("value", value);
        root.addProperty("version", "v2");

        return root;
    }
}
