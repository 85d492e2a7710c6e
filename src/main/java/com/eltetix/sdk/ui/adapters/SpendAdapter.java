/*
 * Shows a spend question as one RecyclerView row with an amount field, a currency label and a
 * period label that opens a dialog of the question's spend periods. The constructor builds
 * PeriodItem objects from the question, labels them and wraps them in the nested ListAdapter
 * inside an AlertDialog, so the outer adapter and the list adapter share the same mPeriodValues
 * list. Tapping a period makes it the single selection, enables the next button and copies its
 * label to the row. prepare reads the typed amount, checks it against the question's bounds and
 * returns the answer JSON, or null.
 */
package com.eltetix.sdk.ui.adapters;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.DropdownAnswerListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class SpendAdapter extends RecyclerView.Adapter<SpendAdapter.ItemRowHolder> implements PrepareAnswerListener {
    /**
     * Tints the positive button of the adapter's own mDialog; the dialog argument is not read.
     */
    static void onDialogShow(SpendAdapter adapter, int buttonColor, DialogInterface dialog) {
        adapter.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor);
    }

    /**
     * List adapter behind the dialog's ListView; it reads and changes the PeriodItem objects held
     * in mPeriodValues.
     */
    private final ListAdapter mAdapter;
    private final Context mContext;
    private final CampaignQuestion mQuestion;
    /**
     * mSpendText and mTextView are assigned in the ItemRowHolder constructor, so they stay null
     * until RecyclerView creates the row, and prepare and selectItem rely on that having happened.
     */
    private EditText mSpendText;
    private TextView mTextView;
    private final AlertDialog mDialog;
    private final WeakReference<ControlAdapterListener> mListener;
    private final WeakReference<ValidationErrorListener> mValidationListener;
    private final ArrayList<PeriodItem> mPeriodValues;
    /**
     * Bounds are copied from the question when the row is created; a value of 0 turns that bound
     * off in isValid.
     */
    private float mMin;
    private float mMax;

    public class ViewHolder {
        private TextView mTextView;

        private ViewHolder() {
        }
    }

    /**
     * One choosable period: mValue is the question's raw key, mText is the label filled in by
     * setPeriodText (null for unknown keys) and mIsSelected is the selection flag.
     */
    public class PeriodItem {
        private final String mValue;
        private String mText;
        private boolean mIsSelected;

        public PeriodItem(String value, boolean isSelected) {
            mValue = value;
            mIsSelected = isSelected;
        }
    }

    public class ListAdapter extends BaseAdapter {
        static void onItemClick(ListAdapter adapter, PeriodItem item, View view) {
            adapter.selectItem(item);
        }

        private final ArrayList<PeriodItem> mValues;
        private final LayoutInflater mInflater;
        private final Panel mPanel;

        private ListAdapter(Context context, ArrayList<PeriodItem> values, Panel panel) {
            mValues = values;
            mPanel = panel;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private void clearSelections() {
            for (PeriodItem item : mValues) {
                item.mIsSelected = false;
            }
        }

        /**
         * Keeps at most one period selected: it clears every flag, sets the chosen one and redraws
         * the list. It then refreshes the next button and copies the label into the row's period
         * text, using an empty string when no label was found.
         */
        private void selectItem(PeriodItem selectedItem) {
            if (selectedItem == null)
                return;

            clearSelections();
            selectedItem.mIsSelected = true;
            mAdapter.notifyDataSetChanged();

            ControlAdapterListener listener = mListener.get();
            if (listener != null)
                listener.setNextButton(getNextButtonState());

            mTextView.setText(selectedItem.mText != null ? selectedItem.mText : "");
        }

        /**
         * Returns true once any item is selected, so after selectItem it is always true and before
         * the first tap it is false.
         */
        private boolean getNextButtonState() {
            for (PeriodItem item : mValues) {
                if (item.mIsSelected)
                    return true;
            }

            return false;
        }

        /**
         * Selected rows use the panel's secondary color, with colorAccent passed as the fallback,
         * and white text; other rows are white with black text.
         */
        private void setLayout(TextView textView, PeriodItem selectionItem) {

            if (selectionItem.mIsSelected) {
                String color = mPanel.appTheme.colorSecondary;
                textView.setBackgroundColor(Utils.parsePanelColor(color, ContextCompat.getColor(mContext, R.color.colorAccent)));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            } else {
                textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
            }
        }

        @Override
        public int getCount() {
            return mValues.size();
        }

        /**
         * Items are not exposed through the adapter; the code reads mValues directly.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh row on every call instead of reusing convertView, so each row's colors
         * are recomputed from the current selection.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PeriodItem item = mValues.get(position);
            View view = convertView;
            final ViewHolder holder = new ViewHolder();

            if (item != null) {
                view = mInflater.inflate(R.layout.list_item_dialog, parent, false);
                holder.mTextView = view.findViewById(R.id.text_view);
                holder.mTextView.setText(item.mText != null ? item.mText : "");
                setLayout(holder.mTextView, item);
            }

			/*Set click listener for list item*/
            view.setOnClickListener(view1 -> selectItem(item));

            return view;
        }
    }

    /**
     * Order matters here: the items must exist before setPeriodText labels them, and the list
     * adapter is built on the filled list. The dialog is created once and reused for every show.
     */
    public SpendAdapter(Context context, CampaignQuestion question, Panel panel, ControlAdapterListener listener,
                        ValidationErrorListener validationListener) {
        mContext = context;
        mQuestion = question;
        mListener = new WeakReference<>(listener);
        mValidationListener = new WeakReference<>(validationListener);
        mPeriodValues = new ArrayList<>();

        createPeriodItems();
        setPeriodText();

        ListView listView = new ListView(mContext);
        mAdapter = new ListAdapter(context, mPeriodValues, panel);
        listView.setAdapter(mAdapter);
        listView.setDivider(null);

        String secondaryColor = panel.appTheme.colorSecondary;
        final int buttonColor = Utils.parsePanelColor(secondaryColor, ContextCompat.getColor(mContext, R.color.colorAccent));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        // With a null click listener, AlertDialog still dismisses itself when Ok is tapped; the
        // row click has already applied the selection.
        dialogBuilder.setPositiveButton("Ok", null);
        dialogBuilder.setView(listView);

        mDialog = dialogBuilder.create();
        // Tint the dialog's positive button once it is shown
        mDialog.setOnShowListener(dialog -> mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor));
    }

    /**
     * A null spendPeriod leaves the list empty, duplicate keys each get their own item, and
     * nothing starts selected.
     */
    private void createPeriodItems() {
        ArrayList<String> items = mQuestion.spendPeriod;

        if (items != null) {
            for (String item : items) {
                mPeriodValues.add(new PeriodItem(item, false));
            }
        }
    }

    /**
     * Checks the minimum before the maximum and reports only the first failure. Example: with mMin
     * 10 and mMax 100, an answer of 5 shows the min error and returns false, 150 shows the max
     * error, and 50 passes. With both bounds at 0, any value passes.
     */
    private boolean isValid(Float userAnswer) {
        ValidationErrorListener validationListener = mValidationListener.get();

        if (mMin > 0 && userAnswer < mMin) {
            if (validationListener != null) {
                validationListener.displayValidationError(true, mContext.getString(R.string.numeric_min_error, Float.toString(mMin)));
            }
            return false;
        }
        if (mMax > 0 && userAnswer > mMax) {
            if (validationListener != null) {
                validationListener.displayValidationError(true, mContext.getString(R.string.numeric_max_error, Float.toString(mMax)));
            }
            return false;
        }

        return true;
    }

    /**
     * Maps each raw period key to the label shown in the dialog and the row; items with a null key
     * or an unlisted key keep a null label.
     */
    private void setPeriodText() {
        for (PeriodItem item : mPeriodValues) {
            String text = null;
            if (item.mValue == null) {
                continue;
            }
            switch (item.mValue) {
                case "day":
                    text = "Days";
                    break;

                case "fortnight":
                    text = "Fornight";
                    break;

                case "week":
                    text = "Weeks";
                    break;

                case "month":
                    text = "Months";
                    break;

                case "month3":
                    text = "3 Months";
                    break;

                case "month6":
                    text = "6 Months";
                    break;

                case "year":
                    text = "Years";
                    break;
            }

            item.mText = text;
        }
    }

    /**
     * Each new holder overwrites mTextView and mSpendText, so the adapter reads whichever row was
     * created last.
     */
    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.list_item_spend, parent, false);

        return new ItemRowHolder(v);
    }

    /**
     * There is nothing to bind, because all row setup happens in the ItemRowHolder constructor.
     */
    @Override
    public void onBindViewHolder(ItemRowHolder holder, int i) {
    }

    /**
     * The question always renders as a single row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements DropdownAnswerListener {
        static void onPeriodClick(ItemRowHolder holder, View view) {
            holder.showPeriodDialog();
        }

        /**
         * The same dialog is shown each time, so earlier selection flags are still there.
         */
        private void showPeriodDialog() {
            mDialog.show();
        }

        final TextView periodText;
        final TextView currText;
        final EditText spendText;

        /**
         * Besides finding its views, the holder publishes them and the spend bounds to the outer
         * adapter's fields.
         */
        public ItemRowHolder(View itemView) {
            super(itemView);

            periodText = itemView.findViewById(R.id.text_view);
            spendText = itemView.findViewById(R.id.spend_text);
            currText = itemView.findViewById(R.id.currency_text);
            mTextView = periodText;
            mSpendText = spendText;

            // A negative spendMin becomes 0, which disables the minimum check. A spendMax of 0 or
            // less becomes 0, which disables the maximum check.
            mMin = Math.max(mQuestion.spendMin, 0);
            mMax = mQuestion.spendMax > 0 ? mQuestion.spendMax : 0;
            currText.setText(Utils.getCurrencyCode(mContext));
            mTextView.setOnClickListener(view -> mDialog.show());

            // Without the decimal flag, the keyboard accepts whole numbers only.
            if (mQuestion.allowDecimal) {
                spendText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                spendText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

        @Override
        public void setDropdownText(String text) {
            periodText.setText(text);
        }
    }

    /**
     * Builds {"value": {"period": key, "min": spend, "max": spend}, "version": "v2"}, with the
     * same amount for min and max. Example: "12.5" with week selected and bounds 10 to 100 gives
     * period "week", min 12.5 and max 12.5. An empty field counts as 0, and unparseable text
     * returns null without any message.
     */
    @Override
    public JsonObject prepare() {
        String spendStr = mSpendText.getText().toString().trim();
        float spend = 0;

        if (spendStr.length() > 0) {
            try {
                spend = Float.parseFloat(spendStr);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        if (isValid(spend)) {
            JsonObject result = new JsonObject();
            JsonObject value = new JsonObject();
            ArrayList<Object> jsonItems = new ArrayList<>();

            for (PeriodItem item : mPeriodValues) {
                // If no period is selected, the period property is left out.
                if (item.mIsSelected) {
                    value.addProperty("period", item.mValue);
                }

                jsonItems.add(item.mValue == null ? JsonNull.INSTANCE : new JsonPrimitive(item.mValue));
            }

            value.addProperty("min", spend);
            value.addProperty("max", spend);
            result.add("value", value);
			result.addProperty("version", "v2");
            return result;
        }

        return null;
    }
}
