/*
 * Shows a single-choice question as one tappable row that opens an AlertDialog listing the
 * answers. Choosing an entry clears the other answers' flags and marks the chosen one selected on
 * the shared Answer object. It then asks the listener to refresh the Next button and copies the
 * answer's text into the row. The row holder stores its TextView in the outer adapter so that the
 * list adapter can write into it. prepare() then reports the selected guid together with every
 * answer guid as JSON.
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
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.DropdownAnswerListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

public class DropdownAdapter extends RecyclerView.Adapter<DropdownAdapter.ItemRowHolder> implements PrepareAnswerListener {
	static void onDialogShow(DropdownAdapter adapter, int textColor, DialogInterface dialog) {
		adapter.setDialogColor(textColor, dialog);
	}

	private final WeakReference<ControlAdapterListener> mListener;
	/**
	 * The caller's own list; the ListAdapter holds the same reference, so the isSelected flags set
	 * in the dialog live on the caller's Answer objects, and prepare() reads them there.
	 */
	private final ArrayList<Answer> mAnswers;
	private final AlertDialog mDialog;
	private final ListAdapter mAdapter;
	private final Context mContext;
	private TextView mTextView;

	public DropdownAdapter(Context context, ArrayList<Answer> answers, Panel panel, ControlAdapterListener listener) {

		mContext = context;
		mAnswers = answers;
		mListener = new WeakReference<>(listener);

		final ListView lv = new ListView(context);

		mAdapter = new ListAdapter(context, answers, panel);
		lv.setAdapter(mAdapter);
		lv.setDivider(null);

		int textColor = Utils.parsePanelColor(panel.appTheme.colorSecondary, ContextCompat.getColor(context, R.color.colorAccent));

		AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
		builder1.setPositiveButton("Ok", null);
		builder1.setView(lv);

		mDialog = builder1.create();
		// Tinting waits for the show listener because the positive button exists only after the
		// dialog has been shown.
		mDialog.setOnShowListener(d -> setDialogColor(textColor, d));

	}

	@Override
	public DropdownAdapter.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.list_item_drop, parent, false);
		return new ItemRowHolder(view);

	}

	@Override
	public void onBindViewHolder(DropdownAdapter.ItemRowHolder holder, int position) {

	}

	@Override
	public int getItemCount() {
		// Always one row; the answers appear only inside the dialog.
		return 1;
	}

	public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DropdownAnswerListener {
		final TextView textView;

		public ItemRowHolder(View itemView) {
			super(itemView);

			itemView.setOnClickListener(this);
			textView = itemView.findViewById(R.id.text_view);

			// Lets selectItem() update the row; the dialog opens only from this row's click, so
			// the field is set by then.
			mTextView = textView;

		}

		@Override
		public void onClick(View view) {
			mDialog.show();
		}

		@Override
		public void setDropdownText(String text) {
			textView.setText(text);
		}
	}

	private void setDialogColor(int textColor, DialogInterface dialogInterface) {
		mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor);
	}

	public class ViewHolder {

		private TextView mTextView;

		private ViewHolder() {
		}
	}

	public class ListAdapter extends BaseAdapter {
		static void onItemClicked(ListAdapter adapter, Answer item, View view) {
			adapter.handleItemClick(item, view);
		}

		private final Panel mPanel;
		private final ArrayList<Answer> mAnswers;
		private final LayoutInflater mInflater;

		private ListAdapter(Context context, ArrayList<Answer> answers, Panel panel) {
			mAnswers = answers;
			mPanel = panel;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		//region ListView Setup
		private void clearSelections() {

			for (Answer answer : mAnswers) {
				answer.isSelected = false;
			}

		}

		/**
		 * True when any answer is flagged, so it is always true right after selectItem().
		 */
		private boolean getNextButtonState() {
			boolean isChecked = false;

			for (Answer answer : mAnswers) {
				if (answer.isSelected) {
					isChecked = true;
					break;
				}
			}

			return isChecked;
		}

		private void handleItemClick(Answer item, View v) {
			selectItem(item);
		}

		/**
		 * Null is ignored. After the flags are reset, notifyDataSetChanged() on mAdapter, which is
		 * this same instance, redraws the entries so setLayout() moves the highlight.
		 */
		private void selectItem(Answer answer) {

			if (answer != null) {

				clearSelections();
				answer.isSelected = true;

				mAdapter.notifyDataSetChanged();

				ControlAdapterListener listener = mListener.get();
				if (listener != null) {
					listener.setNextButton(getNextButtonState());
				}
				mTextView.setText(answer.text);
			}

		}

		private void setLayout(TextView listItem, Answer answer) {

			if (answer.isSelected) {
				listItem.setBackgroundColor(Utils.parsePanelColor(mPanel.appTheme.colorSecondary,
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
			return mAnswers.size();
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

			// Inflates a new row on each call and wires its click to select that answer.
			Answer item = mAnswers.get(position);

			ViewHolder holder = new ViewHolder();

			if (item != null) {
				view = mInflater.inflate(R.layout.list_item_dialog, viewGroup, false);

				holder.mTextView = view.findViewById(R.id.text_view);
				holder.mTextView.setText(item.text);
				setLayout(holder.mTextView, item);

			}

			view.setOnClickListener(v -> handleItemClick(item, v));

			return view;
		}

	}

	//region PrepareAnswerListener
	@Override
	public JsonObject prepare() {
		// Example: answers with guids a, b and c, with b chosen, give {"value": {"b": "true"},
		// "displayed": ["a", "b", "c"]}. The flag is the string "true", and when nothing is chosen
		// value is an empty object while displayed still lists every guid.
		JsonObject result = new JsonObject();

		JsonObject answerObj = new JsonObject();
		JsonArray displayedArr = new JsonArray();

		for (Answer answer : mAnswers) {
			if (answer.isSelected) {
				answerObj.addProperty(answer.guid, String.valueOf(true));
			}
			displayedArr.add(answer.guid);
		}

		result.add("value", answerObj);
		result.add("displayed", displayedArr);

		return result;

	}
	//endregion

}
