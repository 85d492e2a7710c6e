/*
 * Presents a date question as one row of up to three tappable fields for day, month and year. Each
 * field opens its own AlertDialog holding a single-choice ListView. The constructor builds all
 * three ListAdapter instances and dialogs up front. The row holder then stores its TextViews in
 * the outer adapter's fields, and the list adapters write selections into them. Tapping a list
 * entry marks it selected, fills the matching field and asks the listener to re-evaluate the Next
 * button. prepare() later scans the three item lists for selected entries and packs their numeric
 * values into a JSON answer according to the date type.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.DateDayListener;
import com.eltetix.sdk.ui.listeners.DateMonthListener;
import com.eltetix.sdk.ui.listeners.DateYearListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

import com.google.gson.JsonObject;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ItemRowHolder> implements PrepareAnswerListener {
	static void onDayDialogShow(DateAdapter adapter, int textColor, DialogInterface dialog) {
		adapter.setDayDialogColor(textColor, dialog);
	}

	static void onMonthDialogShow(DateAdapter adapter, int textColor, DialogInterface dialog) {
		adapter.setMonthDialogColor(textColor, dialog);
	}

	static void onYearDialogShow(DateAdapter adapter, int textColor, DialogInterface dialog) {
		adapter.setYearDialogColor(textColor, dialog);
	}

	private final CampaignQuestion mQuestion;
	/**
	 * Held weakly so this adapter does not keep the listener alive; once it has been collected,
	 * selections still fill the fields but the Next button is left as it was.
	 */
	private final WeakReference<ControlAdapterListener> mListener;
	private final Context mContext;

	/**
	 * Inclusive year bounds fixed by setDefaults(). The year list and its getCount() both read
	 * them, so they must be set before the year ListAdapter is built.
	 */
	private int mMinDateYear;
	private int mMaxDateYear;

	/**
	 * Point at the single row's views and are assigned in the ItemRowHolder constructor.
	 * selectItem() and getNextButtonState() dereference them, which works because the dialogs are
	 * only opened from that row's click handlers.
	 */
	private TextView mDayText;
	private TextView mMonthText;
	private TextView mYearText;

	private final AlertDialog mDayDialog;
	private final AlertDialog mMonthDialog;
	private final AlertDialog mYearDialog;

	/**
	 * Each list is bound to the ListAdapter of the same type through setItems(), so the selection
	 * flags set in a dialog are the ones prepare() later reads.
	 */
	private final ArrayList<ListItem> mDayItems;
	private final ArrayList<ListItem> mMonthItems;
	private final ArrayList<ListItem> mYearItems;

	private final ListView mDayListView;
	private final ListView mMonthListView;
	private final ListView mYearListView;

	private final ListAdapter mDayAdapter;
	private final ListAdapter mMonthAdapter;
	private final ListAdapter mYearAdapter;

	/**
	 * Index of the last selected entry per list, used to scroll the dialog back to it when it is
	 * reopened; 0 until something is chosen.
	 */
	private int dayPos = 0;
	private int monthPos = 0;
	private int yearPos = 0;

	private final int TYPE_DAY = 1;
	private final int TYPE_MONTH = 2;
	private final int TYPE_YEAR = 3;

	/**
	 * Copy of the question's date type, defaulting to "dmy" when none is given; prepare() reads
	 * this, while getNextButtonState() and the row's init() read the raw question field.
	 */
	private String mDateType;

	public DateAdapter(Context context, CampaignQuestion question, Panel panel, ControlAdapterListener listener) {

		// Panel secondary colour, falling back to the app accent colour; the three show listeners
		// below capture it.
		int textColor = Utils.parsePanelColor(panel.appTheme.colorSecondary, ContextCompat.getColor(context, R.color.colorAccent));

		mContext = context;
		mQuestion = question;
		mListener = new WeakReference<>(listener);

		// Must run before the year ListAdapter is created, since that adapter's constructor fills
		// its list from the year bounds.
		setDefaults();

		// Created before the ListAdapters because each adapter's constructor binds to one of these
		// lists and fills it.
		mDayItems = new ArrayList<>();
		mMonthItems = new ArrayList<>();
		mYearItems = new ArrayList<>();

		mDayListView = new ListView(context);

		mDayAdapter = new ListAdapter(context, panel, TYPE_DAY);
		mDayListView.setAdapter(mDayAdapter);
		mDayListView.setDivider(null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// A null click listener leaves Ok to just dismiss the dialog; a choice takes effect as
		// soon as an entry is tapped, not when Ok is pressed.
		builder.setPositiveButton("Ok", null);
		builder.setView(mDayListView);

		mDayDialog = builder.create();
		// The positive button exists only once the dialog is shown, so tinting it is deferred to
		// the show listener.
		mDayDialog.setOnShowListener(d -> setDayDialogColor(textColor, d));

		mMonthListView = new ListView(context);

		mMonthAdapter = new ListAdapter(context, panel, TYPE_MONTH);
		mMonthListView.setAdapter(mMonthAdapter);
		mMonthListView.setDivider(null);

		builder = new AlertDialog.Builder(context);
		builder.setPositiveButton("Ok", null);
		builder.setView(mMonthListView);

		mMonthDialog = builder.create();
		mMonthDialog.setOnShowListener(d -> setMonthDialogColor(textColor, d));

		mYearListView = new ListView(context);

		mYearAdapter = new ListAdapter(context, panel, TYPE_YEAR);
		mYearListView.setAdapter(mYearAdapter);
		mYearListView.setDivider(null);

		builder = new AlertDialog.Builder(context);
		builder.setPositiveButton("Ok", null);
		builder.setView(mYearListView);

		mYearDialog = builder.create();
		mYearDialog.setOnShowListener(d -> setYearDialogColor(textColor, d));

	}

	private void setDefaults() {

		// Defaults run from 1930 to the current calendar year; a question value of 0 or below
		// counts as unset and keeps the default.
		mMinDateYear = 1930;

		if (mQuestion.minDateYear > 0) {
			mMinDateYear = mQuestion.minDateYear;
		}

		mMaxDateYear = Calendar.getInstance().get(Calendar.YEAR);

		if (mQuestion.maxDateYear > 0) {
			mMaxDateYear = mQuestion.maxDateYear;
		}

		mDateType = "dmy";

		if (mQuestion.dateType != null) {
			mDateType = mQuestion.dateType;
		}

	}

	@Override
	public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.list_item_date, parent, false);
		return new ItemRowHolder(view);

	}

	@Override
	public void onBindViewHolder(ItemRowHolder holder, int position) {

	}

	@Override
	public int getItemCount() {
		// The control is always a single row that holds all three fields.
		return 1;
	}

	/**
	 * Next is enabled only when every field the date type shows has text. "dm" needs day and
	 * month, "my" needs month and year, and any other value, null included, needs all three. For
	 * example, with "my", month "March" and an empty year give false.
	 */
	private boolean getNextButtonState() {
		boolean shouldShow = true;

		if (mQuestion.dateType != null && mQuestion.dateType.equalsIgnoreCase("dm")) {
			if (!(mDayText.getText().toString().length() > 0 && mMonthText.getText().toString().length() > 0)) {
				shouldShow = false;
			}
		} else if (mQuestion.dateType != null && mQuestion.dateType.equalsIgnoreCase("my")) {
			if (!(mMonthText.getText().toString().length() > 0 && mYearText.getText().toString().length() > 0)) {
				shouldShow = false;
			}
		} else {
			if (!(mDayText.getText().toString().length() > 0 && mMonthText.getText().toString().length() > 0 && mYearText.getText().toString().length() > 0)) {
				shouldShow = false;
			}
		}

		return shouldShow;

	}

	public class ItemRowHolder extends RecyclerView.ViewHolder implements DateDayListener, DateMonthListener, DateYearListener {
		static void onDayTextClicked(ItemRowHolder holder, View view) {
			holder.openDayDialog(view);
		}

		static void onMonthTextClicked(ItemRowHolder holder, View view) {
			holder.openMonthDialog(view);
		}

		static void onYearTextClicked(ItemRowHolder holder, View view) {
			holder.openYearDialog(view);
		}

		final TextView dayText;
		final TextView monthText;
		final TextView yearText;

		public ItemRowHolder(View itemView) {
			super(itemView);

			dayText = itemView.findViewById(R.id.day_text);
			dayText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openDayDialog(v);
				}
			});
			monthText = itemView.findViewById(R.id.month_text);
			monthText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openMonthDialog(v);
				}
			});
			yearText = itemView.findViewById(R.id.year_text);
			yearText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openYearDialog(v);
				}
			});

			// Exposes the row's views to the outer adapter so that dialog selections can write
			// into them.
			mDayText = dayText;
			mMonthText = monthText;
			mYearText = yearText;

			init();

		}

		private void init() {
			// Hide the fields the date type does not use
			mDayText.setVisibility(View.VISIBLE);
			mMonthText.setVisibility(View.VISIBLE);
			mYearText.setVisibility(View.VISIBLE);

			if (mQuestion.dateType != null && mQuestion.dateType.equalsIgnoreCase("dm")) {
				mYearText.setVisibility(View.GONE);
			}

			if (mQuestion.dateType != null && mQuestion.dateType.equalsIgnoreCase("my")) {
				mDayText.setVisibility(View.GONE);
			}

		}

		/**
		 * Scrolls to the last chosen index before showing. The dialog and its list are reused
		 * across openings, so the earlier highlight is still there.
		 */
		private void openDayDialog(View view) {

			mDayListView.setSelection(dayPos);
			mDayDialog.show();
		}

		private void openMonthDialog(View view) {

			mMonthListView.setSelection(monthPos);
			mMonthDialog.show();
		}

		private void openYearDialog(View view) {

			mYearListView.setSelection(yearPos);
			mYearDialog.show();
		}

		@Override
		public void setDayText(String text) {
			dayText.setText(text);
		}

		@Override
		public void setMonthText(String text) {
			monthText.setText(text);
		}

		@Override
		public void setYearText(String text) {
			yearText.setText(text);
		}
	}

	private void setDayDialogColor(int textColor, DialogInterface dialogInterface) {
		// This runs from the dialog's show listener and tints the Ok button with the panel's
		// secondary colour.
		mDayDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor);
	}

	private void setMonthDialogColor(int textColor, DialogInterface dialogInterface) {
		mMonthDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor);
	}

	private void setYearDialogColor(int textColor, DialogInterface dialogInterface) {
		mYearDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor);
	}

	public class ListAdapter extends BaseAdapter {
		static void onItemClicked(ListAdapter adapter, ListItem item, View view) {
			adapter.handleItemClick(item, view);
		}

		private final Panel panel;
		private final int type;
		private ArrayList<ListItem> items;

		private final LayoutInflater inflater;

		/**
		 * Fixed list sizes, which getCount() returns for the day and month lists.
		 */
		private final int DAYS_SIZE = 31;
		private final int MONTH_SIZE = 12;

		/**
		 * setItems() must come before createItems(), because createItems() passes the items field,
		 * which stays null until setItems() binds it to the outer list for this type.
		 */
		private ListAdapter(Context context, Panel panel, int type) {

			this.panel = panel;
			this.type = type;

			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			setItems();
			createItems();

		}

		//region ListView Setup
		private void clearSelections() {

			for (ListItem item : items) {
				item.isSelected = false;
			}

		}

		/**
		 * Each entry holds value i + 1 at position i, so day 1 sits at index 0 and its display is
		 * the number itself.
		 */
		private void createDayItems(ArrayList<ListItem> items) {

			for (int i = 0; i < DAYS_SIZE; i++) {
				int value = i + 1;
				items.add(i, new ListItem(value, i, String.valueOf(value)));
			}
		}

		private void createItems() {

			switch (type) {
				case TYPE_DAY:
					createDayItems(items);
					break;
				case TYPE_MONTH:
					createMonthItems(items);
					break;
				case TYPE_YEAR:
					createYearItems(items);
					break;
			}

		}

		/**
		 * Month entries keep the numeric value 1 to 12 for the answer while showing the English
		 * name; for example, index 2 holds value 3 displayed as "March".
		 */
		private void createMonthItems(ArrayList<ListItem> items) {

			for (int i = 0; i < MONTH_SIZE; i++) {
				int value = i + 1;
				items.add(i, new ListItem(value, i, displayItem(value)));
			}
		}

		private void createYearItems(ArrayList<ListItem> items) {

			int count = 0;
			// Years run downward from the maximum, and the minimum itself is included. For
			// example, min 1990 and max 2000 give 11 items, 2000 down to 1990, which matches
			// getCount()'s max - min + 1.
			for (int i = mMaxDateYear; i >= mMinDateYear; i--) {
				items.add(count, new ListItem(i, count, String.valueOf(i)));
				count++;
			}

		}

		/**
		 * Values outside 1 to 12 give an empty label; createMonthItems() only passes 1 to 12.
		 */
		private String displayItem(int value) {
			switch (value) {
				case 1:
					return "January";
				case 2:
					return "February";
				case 3:
					return "March";
				case 4:
					return "April";
				case 5:
					return "May";
				case 6:
					return "June";
				case 7:
					return "July";
				case 8:
					return "August";
				case 9:
					return "September";
				case 10:
					return "October";
				case 11:
					return "November";
				case 12:
					return "December";
				default:
					return "";
			}
		}

		private void handleItemClick(ListItem item, View v) {
			selectItem(item);
		}

		/**
		 * Null is ignored. Every flag in this list is cleared before the tapped one is set, so
		 * each list holds at most one selection. notifyDataSetChanged() redraws the rows so
		 * setLayout() moves the highlight. The day and year fields show the number and the month
		 * field shows the name. The Next button is re-evaluated after the text is set because
		 * getNextButtonState() reads the field texts.
		 */
		private void selectItem(ListItem item) {

			if (item != null) {

				clearSelections();
				item.isSelected = true;

				if (type == TYPE_DAY) {
					dayPos = item.position;
					mDayAdapter.notifyDataSetChanged();
					mDayText.setText(String.valueOf(item.value));
				} else {
					if (type == TYPE_MONTH) {
						monthPos = item.position;
						mMonthAdapter.notifyDataSetChanged();
						mMonthText.setText(item.display);
					} else {
						if (type == TYPE_YEAR) {
							yearPos = item.position;
							mYearAdapter.notifyDataSetChanged();
							mYearText.setText(String.valueOf(item.value));
						}
					}
				}

				ControlAdapterListener listener = mListener.get();
				if (listener != null) {
					listener.setNextButton(getNextButtonState());
				}
			}

		}

		private void setItems() {

			switch (type) {
				case TYPE_DAY:
					items = mDayItems;
					break;
				case TYPE_MONTH:
					items = mMonthItems;
					break;
				case TYPE_YEAR:
					items = mYearItems;
					break;
			}

		}

		/**
		 * Selected entries get the panel colour as background with white text; all others get a
		 * white background with black text.
		 */
		private void setLayout(TextView listItem, ListItem item) {

			if (item.isSelected) {
				listItem.setBackgroundColor(Utils.parsePanelColor(panel.appTheme.colorSecondary,
						ContextCompat.getColor(mContext, R.color.colorAccent)));
				listItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
			} else {
				listItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
				listItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
			}
		}
		//endregion

		@Override
		public int getCount() {
			// The year count is max - min + 1; for example, 1930 to 2024 gives 95 entries,
			// matching what createYearItems() adds.
			if (type == TYPE_DAY) {
				return DAYS_SIZE;
			} else if (type == TYPE_YEAR) {
				return (mMaxDateYear - mMinDateYear + 1);
			} else if (type == TYPE_MONTH) {
				return MONTH_SIZE;
			}

			return 0;
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGroup) {

			// Inflates a fresh row on every call rather than reusing the passed view, and attaches
			// a click handler that selects this entry.
			ListItem item = items.get(position);

			ViewHolder holder = new ViewHolder();

			if (item != null) {
				view = inflater.inflate(R.layout.list_item_dialog, viewGroup, false);

				holder.mTextView = view.findViewById(R.id.text_view);
				holder.mTextView.setText(item.display);
				setLayout(holder.mTextView, item);

			}

			view.setOnClickListener(v -> handleItemClick(item, v));

			return view;
		}
	}

	public class ViewHolder {
		private TextView mTextView;

		private ViewHolder() {
		}
	}

	/**
	 * One selectable entry: value goes into the answer, display is shown in the list, and position
	 * is its list index, used to restore scrolling.
	 */
	public class ListItem {
		protected boolean isSelected = false;
		private final int value;
		private final String display;
		private final int position;

		private ListItem(int value, int position, String display) {

			this.value = value;
			this.position = position;
			this.display = display;

		}
	}

	//region Helpers
	private void setDay(JsonObject obj) {

		// Adds the selected day's number under "day"; nothing is added when no day was chosen, and
		// the month and year helpers below behave the same way.
		for (ListItem item : mDayItems) {
			if (item.isSelected) {
				obj.addProperty("day", item.value);
			}
		}

	}

	private void setMonth(JsonObject obj) {

		for (ListItem item : mMonthItems) {
			if (item.isSelected) {
				obj.addProperty("month", item.value);
			}
		}

	}

	private void setYear(JsonObject obj) {

		for (ListItem item : mYearItems) {
			if (item.isSelected) {
				obj.addProperty("year", item.value);
			}
		}

	}
	//endregion

	//region PrepareAnswerListener
	@Override
	public JsonObject prepare() {
		// Builds {"value": {...}, "version": "v2"}. For "my" with March and 1995 chosen, value is
		// {"month": 3, "year": 1995}, and the day is skipped even if one was picked. A date type
		// other than "dm", "my" or "dmy" adds only the month.
		JsonObject result = new JsonObject();

		JsonObject answerObj = new JsonObject();

		// Always set the month
		setMonth(answerObj);

		if (mDateType.equalsIgnoreCase("dm") || mDateType.equalsIgnoreCase("dmy")) {
			setDay(answerObj);
		}

		if (mDateType.equalsIgnoreCase("my") || mDateType.equalsIgnoreCase("dmy")) {
			setYear(answerObj);
		}

		result.add("value", answerObj);
		result.addProperty("version", "v2");

		return result;

	}
	//endregion

}
