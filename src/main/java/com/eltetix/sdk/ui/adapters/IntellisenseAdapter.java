/*
 * Renders a survey question as a single RecyclerView row that holds an autocomplete text field and
 * a list of chosen answers, and builds the JSON answer payload for that question. Answers flagged
 * hasText are taken out of the suggestion list and instead let the user type a free-text answer,
 * which is submitted with the IME Done action. Picking a suggestion or typing an answer adds to
 * the shared mSelected list. The "intellimul" control type keeps earlier choices, and any other
 * type replaces them. After each change the listener's next button is enabled only once the
 * selection count reaches mMin. prepare() turns mSelected into the payload.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

public class IntellisenseAdapter extends RecyclerView.Adapter<IntellisenseAdapter.ItemRowHolder> implements PrepareAnswerListener {

    private final Context mContext;
    private final Panel mPanel;
    private final CampaignQuestion mQuestion;
    /**
     * Working copy of the question's answers without the free-text options. ListAdapter filters
     * this same list in place, so its contents change as the user types.
     */
    private final ArrayList<Answer> mAnswers;
    private final View mFocusView;
    private final View mHideView;
    /**
     * Held weakly, so every use checks get() for null before calling setNextButton.
     */
    private final WeakReference<ControlAdapterListener> mListener;
    private final int colorSecondary;
    private boolean mAllowUserOptions = false;
    private String mOtherGuid;
    private AutoCompleteTextView mEditText;
    private ListAdapter mAdapter;
    private ResultsAdapter mResultsAdapter;

    private ListView mResultsList;
    /**
     * Created, together with mMin, only in the ItemRowHolder constructor, so methods that read
     * them depend on the single row holder already existing.
     */
    private ArrayList<Answer> mSelected;
    private int mMin;

    public IntellisenseAdapter(Context context, View focusView, View hideView, CampaignQuestion question, Panel panel, ControlAdapterListener listener) {
        mContext = context;
        mFocusView = focusView;
        mHideView = hideView;
        mQuestion = question;
        mAnswers = new ArrayList<>(question.answers);
        mPanel = panel;
        mListener = new WeakReference<>(listener);

        checkForOtherOption();
        String colorPrimary = mPanel.appTheme.colorSecondary;
        // Falls back to the colorAccent resource when the panel colour cannot be parsed; used to
        // tint the highlighted selected row.
        colorSecondary = Utils.parsePanelColor(colorPrimary, ContextCompat.getColor(mContext, R.color.colorAccent));
    }

    /**
     * Uses the iterator's remove so entries can be dropped while looping. If several answers have
     * hasText, the guid of the last one is kept in mOtherGuid.
     */
    private void checkForOtherOption() {
        Iterator<Answer> iterator = mAnswers.iterator();
        while (iterator.hasNext()) {
            Answer answer = iterator.next();
            if (answer.hasText) {
                this.mAllowUserOptions = true;
                this.mOtherGuid = answer.guid;
                iterator.remove();
            }
        }
    }

    private void clearAll() {
        if (mSelected.size() > 0) {
            mSelected.clear();
        }
    }

    private boolean exists(String guid) {
        for (Answer answer : mSelected) {
            if (answer.guid.equals(guid)) return true;
        }
        return false;
    }

    /**
     * With mMin 2, one selection gives false and two give true.
     */
    private boolean getNextButtonState() {
        return mSelected.size() >= mMin;
    }

    /**
     * Clears the highlight on every selected item so that the next one marked isLast is the only
     * highlighted row.
     */
    private void resetOptions() {
        if (mSelected.size() > 0) {
            for (Answer answer: mSelected) {
                answer.isLast = false;
            }
        }
    }

    /**
     * Moves the highlight to the newest remaining selection after a removal.
     */
    private void updateLastItem() {
        if (mSelected.size() > 0) {
            mSelected.get(mSelected.size() - 1).isLast = true;
        }
    }

    @Override
    public JsonObject prepare() {
        JsonObject payload = new JsonObject();
        JsonObject answers = new JsonObject();
        JsonArray displayed = new JsonArray();

        // Collects typed answers separated by commas; for example "red" and "blue" become
        // "red,blue," before the trailing comma is cut off below.
        StringBuilder textOption = new StringBuilder();
        //Add all items to displayed
        for (Answer answer : mQuestion.answers) {
            displayed.add(answer.guid);
        }

        String textAnswerOption = null;
        // Choice answers are stored as guid to "true". Every typed answer carries mOtherGuid, so
        // they all share one key whose value is the joined text.
        for (Answer answer : mSelected) {
            if (answer.hasText) {
                textOption.append(answer.text);
                textOption.append(",");
                textAnswerOption = answer.guid;
            } else {
                answers.addProperty(answer.guid, String.valueOf(true));
            }
        }
        if (textAnswerOption != null) {
            // lastIndexOf finds the trailing comma added after the final entry, so only that
            // separator is removed.
            answers.addProperty(textAnswerOption, textOption.toString().substring(0, textOption.toString().lastIndexOf(",")));
        }
        payload.add("value", answers);
        payload.add("displayed", displayed);
        return payload;
    }

    /**
     * Left empty because all binding happens once in the ItemRowHolder constructor; with
     * getItemCount fixed at 1 there is only one holder.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View root = mInflater.inflate(R.layout.list_item_intellisense, parent, false);
        return new ItemRowHolder(root);
    }

    @Override
    public int getItemCount() {
        return 1; //Main view is always 1 (contains both autocomplete list and selected list inside this view)
    }

    /**
     * Plain field holders, created fresh in each getView call rather than reused through view
     * tags.
     */
    public class ResultViewHolder {
        private TextView mTextView;
        private ImageButton mImageButton;
        private RelativeLayout mLayout;

        private ResultViewHolder() {
        }
    }

    public class ViewHolder {
        private TextView mTextView;

        private ViewHolder() {
        }
    }

    /**
     * The only row of the RecyclerView. Its constructor wires the views and creates the selection
     * state and both list adapters shared by the outer class.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        /**
         * These static helpers only forward to the matching instance handlers.
         */
        static void onFocusChange(ItemRowHolder holder, View view, boolean hasFocus) {
            holder.handleFocusChange(view, hasFocus);
        }

        static boolean onEditorAction(ItemRowHolder holder, TextView view, int actionId, KeyEvent event) {
            return holder.handleEditorAction(view, actionId, event);
        }

        static void onDeleteClick(ItemRowHolder holder, View view) {
            holder.handleDeleteClick(view);
        }

        final AutoCompleteTextView editText;
        final ImageButton deleteButton;
        final ListView resultsList;
        final TextView hintText;

        public ItemRowHolder(View itemView) {
            super(itemView);

            editText = (AutoCompleteTextView) itemView.findViewById(R.id.edit_text);
            deleteButton = (ImageButton) itemView.findViewById(R.id.delete_button);
            resultsList = (ListView) itemView.findViewById(R.id.results_list);
            hintText = (TextView) itemView.findViewById(R.id.hint_text);

            mEditText = editText;
            mResultsList = resultsList;

            mSelected = new ArrayList<>();
            // A zero or negative minAnswers is raised to 1, so at least one answer is always
            // needed; minAnswers 3 stays 3.
            mMin = Math.max(mQuestion.minAnswers, 1);

            editText.setOnFocusChangeListener(this::handleFocusChange);
            editText.setOnEditorActionListener(this::handleEditorAction);
            deleteButton.setOnClickListener(this::handleDeleteClick);

            // The layout id passed here is not used for rows, because both adapters override
            // getView and inflate their own layouts.
            mAdapter = new ListAdapter(mContext, R.layout.list_item_intellisense, mAnswers);
            // The results adapter shares the mSelected list, so changing mSelected and calling
            // notifyDataSetChanged is enough to refresh it.
            mResultsAdapter = new ResultsAdapter(mContext, R.layout.list_item_intellisense, mSelected);

            mEditText.setAdapter(mAdapter);
            mResultsList.setAdapter(mResultsAdapter);

            mEditText.setDropDownBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.pp_back_dropdown_menu));
            // Fills the number placeholder in the hint with mMin, for example 1 when minAnswers is
            // 0.
            hintText.setText(String.format(mContext.getString(R.string.descr_text_multi), String.valueOf(mMin)));
        }

        private void handleFocusChange(View v, boolean hasFocus) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the field is
            // unfocused.
            if (hasFocus) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Only the Done action is handled. Returning false lets the default editor handling still
         * run.
         */
        private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //If allow options and text value exist
                if (mAllowUserOptions && mEditText.getText().toString().trim().length() > 0) {
                    Answer newAnswer = new Answer();
                    newAnswer.hasText = true;
                    newAnswer.text = mEditText.getText().toString().trim();
                    newAnswer.guid = mOtherGuid;

                    // In "intellimul" mode the typed answer is added beside earlier ones; in any
                    // other mode it replaces them.
                    if (mQuestion.controlType != null && mQuestion.controlType.equalsIgnoreCase("intellimul")) {
                        resetOptions();
                    } else {
                        clearAll();
                    }

                    newAnswer.isLast = true;

                    mSelected.add(newAnswer);
                    mResultsAdapter.notifyDataSetChanged();
                    // Clearing the field empties the field once the typed text has become a
                    // selection.
                    mEditText.setText("");

                    ControlAdapterListener listener = mListener.get();
                    if (listener != null) {
                        listener.setNextButton(getNextButtonState());
                    }
                }
                // Runs on every Done, whether or not an answer was added, so the keyboard closes
                // even for empty input or when typing is not allowed.
                mEditText.clearFocus();
                mFocusView.requestFocus();
                Utils.hideSoftInput(mContext, mHideView);
            }
            return false;
        }

        private void handleDeleteClick(View v) {
            editText.setText("");
        }
    }

    /**
     * Lists the selected answers. Items are read straight from mList, which is the same object as
     * mSelected, so getItem and getItemId are not used for display.
     */
    public class ResultsAdapter extends ArrayAdapter<Object> {
        static void onRemoveClick(ResultsAdapter adapter, Answer answer, View view) {
            adapter.onRemoveClick(answer, view);
        }

        private final ArrayList<Answer> mList;
        private final LayoutInflater mInflater;
        /**
         * Count of mSelected taken just before the last removal; getView compares it with the
         * current size to decide whether to animate.
         */
        private int size = 0;

        private ResultsAdapter(Context context, int textViewResourceId, ArrayList<Answer> list) {
            super(context, textViewResourceId);
            this.mList = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Nullable
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        private void onRemoveClick(Answer answer, View view) {
            removeItem(answer);
        }

        private void removeItem(Answer answer) {
            // Recording the size before removing lets getView see that the list shrank and skip
            // the entry animation.
            size = mSelected.size();
            mSelected.remove(answer);

            // Only the multi-select mode moves the highlight; in single mode the list holds at
            // most one item, so a removal leaves it empty.
            if (mQuestion.controlType != null && mQuestion.controlType.equalsIgnoreCase("intellimul")) {
                resetOptions();
                updateLastItem();
            }

            mResultsAdapter.notifyDataSetChanged();

            ControlAdapterListener listener = mListener.get();
            if (listener != null) {
                listener.setNextButton(getNextButtonState());
            }
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            final ResultViewHolder holder;

            // The row for each position is inflated again on every call, so the chosen layout
            // always matches the answer's current isLast flag.
            final Answer answer = mList.get(position);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pp_scale_up);

            holder = new ResultViewHolder();

            if (answer != null) {
                if (answer.isLast) {
                    rowView = mInflater.inflate(R.layout.list_item_intellisense_item, parent, false);
                } else {
                    rowView = mInflater.inflate(R.layout.list_item_intellisense_item_gray, parent, false);
                }
                holder.mTextView = (TextView) rowView.findViewById(R.id.text_view);
                holder.mImageButton = (ImageButton) rowView.findViewById(R.id.remove_button);
                holder.mLayout = (RelativeLayout) rowView.findViewById(R.id.relative_layout);

                setLayout(holder, answer);

                holder.mTextView.setText(answer.text == null ? "" : answer.text);
            }

            holder.mImageButton.setOnClickListener(view -> ResultsAdapter.this.onRemoveClick(answer, view));
            // Animates the last row unless the list shrank. Starting with size 0, adding a first
            // answer animates it; after going from 3 to 2 by removal, size is 3 and nothing
            // animates until the list grows back to 3.
            if (mList.size() >= size && position == mList.size() - 1) {
                rowView.startAnimation(animation);
            }

            return rowView;
        }

        /**
         * Only the highlighted row gets the panel colour; the gray background keeps its own
         * drawable colour.
         */
        private void setLayout(ResultViewHolder holder, Answer item) {
            if (item.isLast) {
                holder.mLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_intelli_list_item_back));
                Utils.setBackgroundDrawableColor(holder.mLayout.getBackground(), colorSecondary);
            } else {
                holder.mLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pp_intelli_list_item_back_gray));
            }
        }
    }

    public class ListAdapter extends ArrayAdapter<Answer> {
        static void onItemClick(ListAdapter adapter, Answer answer, View view) {
            adapter.onItemClick(answer, view);
        }

        /**
         * mItems is the same list as mAnswers and is what ArrayAdapter's clear and add change.
         * mTempItems keeps an untouched copy so each filter run searches all options.
         */
        private final ArrayList<Answer> mItems, mTempItems;
        private final LayoutInflater mInflater;

        private ListAdapter(Context context, int viewResourceId, ArrayList<Answer> items) {
            super(context, viewResourceId, items);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mItems = items;
            this.mTempItems = new ArrayList<>(mItems);
        }

        /**
         * Searches the lowercased text for key as given, so key must already be lowercase and be
         * present for the span range to be valid.
         */
        private SpannableStringBuilder boldenKeyword(String question, String key) {
            //key = string to be found
            SpannableStringBuilder sb = new SpannableStringBuilder(question);

            int start = question.toLowerCase().indexOf(key);
            int end = start + key.length();

            //Enable bold
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return sb;
        }

        @Override
        public Filter getFilter() {
            return mItemFilter;
        }

        private final Filter mItemFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Answer) resultValue).text;
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // A null constraint returns empty results with count 0, which publishResults
                // handles by clearing the list.
                if (constraint != null) {
                    // A new list object is used as results.values on every run.
                    ArrayList<Answer> suggestions = new ArrayList<>();
                    for (Answer item : mTempItems) {
                        // Case-insensitive substring match, so "ap" matches both "Apple" and
                        // "Grape".
                        if (item.text.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(item);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The clear and add calls below replace the contents of mItems, and so of
                // mAnswers, with the matches.
                ArrayList<Answer> filteredList = (ArrayList<Answer>) results.values;
                if (results.count > 0) {
                    clear();
                    for (Answer c : filteredList) {
                        // Answers already in mSelected, matched by guid, are left out so chosen
                        // items are not offered again.
                        if (!exists(c.guid)) {
                            add(c);
                            notifyDataSetChanged();
                        }
                    }
                } else {
                    clear();
                    notifyDataSetChanged();
                }
            }
        };

        @Nullable
        @Override
        public Answer getItem(int position) {
            // Reads the filtered list, so positions refer to the current suggestions, not the full
            // answer set.
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return mItems != null ? mItems.size() : 0;
        }

        private void onItemClick(Answer answer, View view) {
            selectItem(answer);
        }

        /**
         * In "intellimul" mode an exclusive answer clears all earlier choices, and other answers
         * keep them but lose the highlight. In any other mode the new choice replaces the old one.
         */
        private void selectItem(Answer answer) {
            if (answer != null) {
                if (mQuestion.controlType != null && mQuestion.controlType.equalsIgnoreCase("intellimul")) {
                    if (answer.isExclusive) {
                        clearAll();
                    } else {
                        resetOptions();
                    }
                } else {
                    clearAll();
                }

                answer.isLast = true;
                // isSelected is set here, but none of the shown methods read it; the results list
                // and the payload depend only on membership in mSelected.
                answer.isSelected = true;

                mSelected.add(answer);
                mResultsAdapter.notifyDataSetChanged();

                ControlAdapterListener listener = mListener.get();
                if (listener != null) {
                    listener.setNextButton(getNextButtonState());
                }

                mEditText.clearFocus();
                Utils.hideSoftInput(mContext, mHideView);

                // Resetting the text and dismissing the drop-down ends the search once a
                // suggestion has been taken.
                mEditText.setText("");
                mEditText.dismissDropDown();
            }
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            final ViewHolder holder;

            final Answer answer = getItem(position);

            holder = new ViewHolder();

            if (answer != null) {
                rowView = mInflater.inflate(R.layout.list_item_intellisense_autocomplete, parent, false);
                holder.mTextView = (TextView) rowView.findViewById(R.id.text_view);
                holder.mTextView.setText(answer.text);
            }

            // Each row handles its own click and sends the row's answer to selectItem.
            rowView.setOnClickListener(view -> ListAdapter.this.onItemClick(answer, view));
            return rowView;
        }
    }
}
