/*
 * Shows a frequency question as one row: a slider picks a whole-number count, and tapping the
 * row's text opens a dialog that lists period choices. The constructor turns the question's
 * freqPeriod codes into PeriodItem objects and gives each known code a display label. It puts them
 * in a ListView inside an AlertDialog that it builds once. The row holder writes slider moves into
 * the shared mValue. The list adapter marks a single period as selected, copies its label into the
 * row text and enables the next button through the weakly held listener. prepare() then reads
 * mValue and the selected period into a JSON answer.
 */
package com.eltetix.sdk.ui.adapters;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.DropdownAnswerListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class FrequencyAdapter extends RecyclerView.Adapter implements PrepareAnswerListener
{
    /**
     * Forwards to setButtonTextColor, which colours the positive button of mDialog whatever dialog
     * is passed in.
     */
    static void onDialogShowSetColor(FrequencyAdapter adapter, int color, DialogInterface dialog) {
        adapter.setButtonTextColor(color, dialog);
    }

    private final Context mContext;
    private final Panel mPanel;
    private final CampaignQuestion mQuestion;
    private final ArrayList<PeriodItem> mPeriodValues;
    private final AlertDialog mDialog;
    /**
     * Set by each new row holder to its text view; selectItem writes the chosen label here, and
     * the dialog can only be opened from this view, so it is set before any pick.
     */
    private TextView mTextView;
    /**
     * Holds min + slider progress; starts at min (clamped to 0) until the slider first reports a
     * change.
     */
    private Float mValue = 0F;
    /**
     * Read with get() at each use, and skipped once the listener has been cleared.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    /**
     * Wraps the same mPeriodValues list, so selection flags it sets are the ones prepare() reads;
     * selectItem calls notifyDataSetChanged on it to redraw the highlight.
     */
    private final ListAdapter mAdapter;

    /**
     * The single row: the slider, its floating value label and the period text, all tinted from
     * the panel theme when the holder is built.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder implements DropdownAnswerListener
    {
        static void showDialogOnClick(ItemRowHolder holder, View view) {
            holder.showDialog(view);
        }

        /**
         * Lowest value the slider can report: freqMin clamped to 0.
         */
        private final Float min;
        final SeekBar seekBar;
        final TextView progressView;
        final TextView textView;
        /**
         * Holds the upper bound first, then the width of the range above min, which becomes the
         * seek bar max.
         */
        private Float max;

        @Override
        public void setDropdownText(String text)
        {
            textView.setText(text);
        }

        /**
         * Lets the anonymous slider listener below write into the outer adapter's mValue.
         */
        final FrequencyAdapter getAdapter()
        {
            return FrequencyAdapter.this;
        }

        public ItemRowHolder(View itemView)
        {
            super(itemView);

            // Loaded once per holder and reused each time the hidden value label reappears.
            Animation scaleUp = AnimationUtils.loadAnimation(mContext, R.anim.pp_scale_up);
            textView = itemView.findViewById(R.id.text_view);
            seekBar = itemView.findViewById(R.id.seek_bar);
            progressView = itemView.findViewById(R.id.progress_text);
            mTextView = textView;

            // Example: freqMin 3 and freqMax 8 give min 3 and max 8, so the seek bar max is 5 and
            // progress 0..5 maps to values 3..8; freqMin -2 with freqMax 0 gives min 0 and max 10.
            min = Math.max(mQuestion.freqMin, 0F);
            max = mQuestion.freqMax > 0 ? mQuestion.freqMax : 10F;

            // the seek bar runs from 0, so max holds the range above min
            max = max - min;
            // intValue drops any fraction, so a width of 4.5 allows progress only up to 4.
            seekBar.setMax(max.intValue());
            seekBar.setProgress(0);

            // Uses the panel's secondary colour, falling back to the accent colour, for the track,
            // label background and thumb.
            int color = Utils.parsePanelColor(mPanel.appTheme.colorSecondary, ContextCompat.getColor(mContext, R.color.colorAccent));
            seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            progressView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            seekBar.refreshDrawableState();
            seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

            // Every tap shows the one dialog built in the constructor.
            mTextView.setOnClickListener(view -> showDialog(view));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                {
                    // Example: min 3 and progress 2 give mValue 5, which is also what the label
                    // shows.
                    getAdapter().mValue = min + progress;

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Centres the label on the thumb's right edge: a thumb right of 300 with a
                    // 40-wide label gives 300 - 20 - dimen_2.
                    int thumbX = seekBar.getThumb().getBounds().right - progressView.getWidth() / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_2);
                    lp.setMargins(thumbX, 0, 0, 0);

                    // Clears any earlier animation, so the scale-up only plays on the change that
                    // reveals the label.
                    progressView.setAnimation(null);
                    progressView.setText(String.valueOf(getAdapter().mValue.intValue()));
                    progressView.setLayoutParams(lp);
                    // While the label is hidden, this change reveals it with the scale-up; later
                    // changes only move it and set its text.
                    if(progressView.getVisibility() == View.INVISIBLE)
                    {
                        progressView.setAnimation(scaleUp);
                        progressView.setVisibility(View.VISIBLE);
                        scaleUp.start();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar)
                {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar)
                {

                }
            });
        }

        /**
         * Opens the shared dialog; its rows show the current selection flags.
         */
        private void showDialog(View view)
        {
            mDialog.show();
        }
    }

    /**
     * Feeds the dialog's ListView and acts on a tapped period.
     */
    public class ListAdapter extends BaseAdapter
    {
        static void selectItemOnClick(ListAdapter adapter, PeriodItem item, View view) {
            adapter.handleItemClick(item, view);
        }

        private final ArrayList<PeriodItem> mValues;
        private final Panel mPanel;
        private final LayoutInflater mInflater;

        private ListAdapter(Context context, ArrayList<PeriodItem> values, Panel panel)
        {
            mValues = values;
            mPanel = panel;
            // The inflater comes from the context's system service and is used for every row in
            // getView.
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            return mValues.size();
        }

        @Override
        public Object getItem(int i)
        {
            return null;
        }

        @Override
        public long getItemId(int i)
        {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            // Each call makes a new holder and inflates a new row rather than reusing the
            // passed-in view, so the highlight always follows the item's current flag.
            final PeriodItem periodItem = mValues.get(i);
            final ViewHolder viewHolder = new ViewHolder();

            if(periodItem != null)
            {
                view = mInflater.inflate(R.layout.list_item_dialog, viewGroup, false);
                viewHolder.mTextView = view.findViewById(R.id.text_view);
                viewHolder.mTextView.setText(periodItem.mText != null ? periodItem.mText : "");
                setLayout(viewHolder.mTextView, periodItem);
            }

            // Tapping any row selects that row's item.
            view.setOnClickListener(clickedView -> handleItemClick(periodItem, clickedView));

            return view;
        }

        private void handleItemClick(PeriodItem periodItem, View view)
        {
            selectItem(periodItem);
        }

        /**
         * Single choice: clears every flag, sets this one, redraws the list, updates the next
         * button and copies the label to the slider row. A null item changes nothing.
         */
        private void selectItem(PeriodItem periodItem)
        {
            if(periodItem != null)
            {
                // Clearing first leaves at most one flagged item for prepare() to report.
                clearSelections();
                periodItem.mIsSelected = true;
                mAdapter.notifyDataSetChanged();

                ControlAdapterListener listener = mListener.get();
                if(listener != null)
                {
                    // Always true at this point, since an item was just flagged.
                    listener.setNextButton(getNextButtonState());
                }
                // A code with no known label shows as empty text.
                mTextView.setText(periodItem.mText != null ? periodItem.mText : "");
            }
        }

        private void clearSelections()
        {
            for (PeriodItem item : mValues)
            {
                item.mIsSelected = false;
            }
        }

        /**
         * True when any item is flagged.
         */
        private boolean getNextButtonState()
        {
            for (PeriodItem item : mValues)
            {
                if(item.mIsSelected)
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * A selected row gets the theme colour with white text; the others get a white background
         * with black text.
         */
        private void setLayout(TextView view, PeriodItem periodItem)
        {
            if(periodItem.mIsSelected)
            {
                String color = mPanel.appTheme.colorSecondary;
                view.setBackgroundColor(Utils.parsePanelColor(color, ContextCompat.getColor(mContext, R.color.colorAccent)));
                view.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
            else
            {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                view.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
            }
        }
    }

    private void setButtonTextColor(int color, DialogInterface dialogInterface)
    {
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
    }

    public FrequencyAdapter(Context context, CampaignQuestion question, Panel panel, ControlAdapterListener listener)
    {
        mContext = context;
        mQuestion = question;
        mPanel = panel;
        mListener = new WeakReference<>(listener);
        // Starts at min, matching slider progress 0, so prepare() gives min even if the slider
        // never moves.
        mValue = Math.max(question.freqMin, 0F);

        mPeriodValues = new ArrayList<>();
        createPeriodItems();
        // Must run after createPeriodItems, because it labels the items already in mPeriodValues.
        setPeriodText();

        ListView listView = new ListView(context);
        mAdapter = new ListAdapter(context, mPeriodValues, panel);
        listView.setAdapter(mAdapter);
        listView.setDivider(null);

        String colorSecondary = panel.appTheme.colorSecondary;
        int colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        int buttonColor = Utils.parsePanelColor(colorSecondary, colorAccent);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The null listener leaves the default behaviour, so Ok only dismisses the dialog.
        builder.setPositiveButton("Ok", null);
        builder.setView(listView);

        mDialog = builder.create();
        // AlertDialog buttons exist only once the dialog is shown, so the colour is applied in the
        // show listener.
        mDialog.setOnShowListener(dialogInterface -> setButtonTextColor(buttonColor, dialogInterface));
    }

    /**
     * One period choice: its raw code, its selection flag, and a label that stays null unless
     * setPeriodText knows the code.
     */
    public class PeriodItem
    {
        private final String mValue;
        private boolean mIsSelected;
        private String mText;

        public PeriodItem(String value, boolean isSelected)
        {
            mValue = value;
            mIsSelected = isSelected;
        }
    }

    public class ViewHolder
    {
        private TextView mTextView;

        private ViewHolder()
        {
        }
    }

    /**
     * A null freqPeriod gives an empty list; duplicate codes become separate items.
     */
    private void createPeriodItems()
    {
        ArrayList<String> values = mQuestion.freqPeriod;
        if(values != null)
        {
            for (String item : values)
            {
                mPeriodValues.add(new PeriodItem(item, false));
            }
        }
    }

    /**
     * Null or unknown codes keep a null label, which the rows show as empty text.
     */
    private void setPeriodText()
    {
        for (PeriodItem item : mPeriodValues)
        {
            if(item.mValue == null)
            {
                continue;
            }
            switch (item.mValue)
            {
                case "day":
                    item.mText = "Days";
                    break;

                case "week":
                    item.mText = "Weeks";
                    break;

                case "fortnight":
                    item.mText = "Fornight";
                    break;

                case "month":
                    item.mText = "Months";
                    break;

                case "month3":
                    item.mText = "3 Months";
                    break;

                case "month6":
                    item.mText = "6 Months";
                    break;

                case "year":
                    item.mText = "Years";
                    break;
            }
        }
    }

    /**
     * Example: slider at 5 with "week" selected gives
     * {"value":{"period":"week","min":5.0,"max":5.0},"version":"v2"}; with nothing selected,
     * "period" is left out.
     */
    @Override
    public JsonObject prepare()
    {
        JsonObject object = new JsonObject();
        JsonObject value = new JsonObject();
        ArrayList<Object> periods = new ArrayList<>();

        for (PeriodItem item : mPeriodValues)
        {
            if(item.mIsSelected)
            {
                value.addProperty("period", item.mValue);
            }
            periods.add(item.mValue == null ? JsonNull.INSTANCE : new JsonPrimitive(item.mValue));
        }
        value.addProperty("min", mValue);
        value.addProperty("max", mValue);

        object.add("value", value);
        object.addProperty("version", "v2");
        return object;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // onCreateViewHolder only creates ItemRowHolder, so the cast holds.
        onBindViewHolder((ItemRowHolder) holder, position);
    }

    /**
     * Binds nothing, because the holder's constructor already set up the row.
     */
    public void onBindViewHolder(ItemRowHolder holder, int i)
    {

    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View listItem = layoutInflater.inflate(R.layout.list_item_frequency, parent, false);
        return new ItemRowHolder(listItem);
    }

    @Override
    public int getItemCount()
    {
        // The question always takes exactly one row.
        return 1;
    }
}
