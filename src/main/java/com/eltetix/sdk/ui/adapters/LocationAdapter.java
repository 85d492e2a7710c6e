/*
 * Shows a single-row postcode search control. As the user types into an autocomplete field, a
 * debounced lookup request fetches matching locations and fills a dropdown; tapping a row records
 * it as the chosen location. The row holder and the nested list adapter share state through the
 * outer adapter's fields, which the holder's constructor sets, so the list adapter relies on a
 * holder having been created. prepare() later turns the chosen location into the JSON answer, and
 * the listener learns whether its next button may be enabled.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Location;
import com.eltetix.sdk.model.LocationAnswer;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.utils.Utils;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.google.gson.JsonObject;
import com.eltetix.sdk.model.LocationResponse;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ItemRowHolder> implements PrepareAnswerListener {

	private final Context mContext;
	/**
	 * View that takes focus when the keyboard's Done action moves focus off the text field.
	 */
	private final View mFocusView;
	/**
	 * View passed to Utils.hideSoftInput whenever the keyboard is dismissed.
	 */
	private final View mHideView;
	/**
	 * Set by selectItem; the next text change longer than three characters skips its lookup and
	 * clears the flag again. Changes of three characters or fewer leave it set.
	 */
	private boolean mHasSelected = false;
	/**
	 * Held weakly, so the listener may already be gone; selectItem checks get() for null before
	 * calling it.
	 */
	private final WeakReference<ControlAdapterListener> mListener;

	private AutoCompleteTextView mEditText;
	private TextView mDisplayText;
	/**
	 * Latest lookup results; applyResults replaces the whole list rather than editing it in place.
	 */
	private ArrayList<Location> mdata;
	/**
	 * Location last picked from the dropdown; prepare() reads it only while its isSelected flag is
	 * set.
	 */
	private Location mLocation;
	private ListAdapter mAdapter;

	public LocationAdapter(Context context, View focusView, View view, ControlAdapterListener listener) {
		mContext = context;
		mFocusView = focusView;
		mHideView = view;
		mListener = new WeakReference<>(listener);
	}

	@Override public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		View view = layoutInflater.inflate(R.layout.list_item_location, parent, false);
		return new ItemRowHolder(view);

	}

	@Override public void onBindViewHolder(ItemRowHolder holder, int position) {
	}

	@Override public int getItemCount() {
		return 1; //just need one row showing this control
	}

	/**
	 * Builds {"value": {...}, "version": "v2"}, where value holds only the non-null fields of the
	 * selected location, or is an empty object when nothing is selected. For example, a pick with
	 * only postcode and state set yields value {"postcode": ..., "state": ...}.
	 */
	@Override public JsonObject prepare() {
		JsonObject answer = new JsonObject();
		JsonObject value = new JsonObject();

		if (mLocation != null && mLocation.isSelected) {
			if (mLocation.answerJson.country != null) {
				value.addProperty("country", mLocation.answerJson.country);
			}

			if (mLocation.answerJson.postcode != null) {
				value.addProperty("postcode", mLocation.answerJson.postcode);
			}

			if (mLocation.answerJson.region != null) {
				value.addProperty("region", mLocation.answerJson.region);
			}

			if (mLocation.answerJson.state != null) {
				value.addProperty("state", mLocation.answerJson.state);
			}

			if (mLocation.answerJson.suburb != null) {
				value.addProperty("suburb", mLocation.answerJson.suburb);
			}
		}

		answer.add("value", value);

		answer.addProperty("version", "v2");
		return answer;
	}

	/**
	 * Holds the text view of one dropdown row; getView creates a fresh one on each call instead of
	 * reusing it.
	 */
	public class ViewHolder {
		private TextView mTextView;

		private ViewHolder() {
		}
	}

	public class ItemRowHolder extends RecyclerView.ViewHolder {
		/**
		 * Static forwarders to the holder's private handlers; the listeners set in the constructor
		 * call those handlers directly.
		 */
		static void onResultsLoaded(ItemRowHolder holder, LocationResponse response) {
			holder.applyResults(response);
		}

		static void onResultsError(VolleyError error) {
			Log.e("error", error.toString());
		}

		static void onFocusChanged(ItemRowHolder holder, View view, boolean hasFocus) {
			holder.updateDeleteButton(view, hasFocus);
		}

		static boolean onEditorAction(ItemRowHolder holder, TextView view, int actionId, KeyEvent event) {
			return holder.hideKeyboardOnDone(view, actionId, event);
		}

		static void onClearClicked(ItemRowHolder holder, View view) {
			holder.clearText(view);
		}


		final AutoCompleteTextView editText;
		final ImageButton deleteButton;
		final TextView displayText;

		public ItemRowHolder(View view) {
			super(view);

			editText = view.findViewById(R.id.edit_text);
			deleteButton = view.findViewById(R.id.delete_button);
			displayText = view.findViewById(R.id.display_text);

			// Debounces lookups: each change longer than three characters cancels the pending
			// timer and schedules a new one, so a request goes out only after DELAY ms without
			// further typing. For example, typing "3000" and then "30001" within 500 ms cancels
			// the first timer, and one request is sent for "30001".
			editText.addTextChangedListener(new TextWatcher() {
				private Timer timer;
				private final long DELAY = 500; // milliseconds

				@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override public void afterTextChanged(final Editable s) {
					int length = s.toString().length();
					if (length > 3) {
						// Right after a selection this change starts no lookup; the flag is
						// cleared below in either case.
						if (!mHasSelected) {
							if (timer != null) {
								timer.cancel();
							}
							final Timer current = new Timer();
							timer = current;
							current.schedule(new TimerTask() {
												@Override public void run() {
													// Cancelling its own Timer ends that Timer's
													// background thread once the task has fired;
													// getResults then runs on that thread, not on the UI
													// thread.
													current.cancel();
													getResults(mContext);
												}
											},
									DELAY
							);
						}
						mHasSelected = false;
					}
				}
			});

			editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override public void onFocusChange(View view, boolean hasFocus) {
					updateDeleteButton(view, hasFocus);
				}
			});

			editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
					return hideKeyboardOnDone(view, actionId, event);
				}
			});

			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					clearText(view);
				}
			});

			// Publishes this holder's views and a new empty results list to the outer adapter,
			// where selectItem, the text watcher and prepare() read them.
			mEditText = editText;
			mDisplayText = displayText;

			mdata = new ArrayList<>();
			// The list adapter starts on that same empty mdata list, so the dropdown has no rows
			// until the first response arrives.
			mAdapter = new ListAdapter(mContext, R.layout.list_item_autocomplete, mdata);

			editText.setAdapter(mAdapter);
			editText.setDropDownBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.pp_back_dropdown_menu));

		}

		private void updateDeleteButton(View view, boolean hasFocus) {
			if (hasFocus) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the button's space in the layout, so the field
				// does not shift when focus changes.
				deleteButton.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * On the Done action, moves focus from the field to mFocusView and hides the keyboard.
		 * Returning false leaves the event unconsumed, so the default editor action handling still
		 * runs.
		 */
		private boolean hideKeyboardOnDone(TextView textView, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				editText.clearFocus();
				mFocusView.requestFocus();
				Utils.hideSoftInput(mContext, mHideView);
			}
			return false;
		}

		private void clearText(View view) {
			editText.setText("");
		}

		/**
		 * Sends a GET to the postcode-lookup service with the stored instance key and the field's
		 * current text. The text is URI-encoded so spaces and symbols survive in the query; for
		 * example, "St Kilda" is sent as search=St%20Kilda.
		 */
		private void getResults(Context context) {
			Map<String, String> headers = Utils.getRequestHeaders(context);

			String clientKey = PPInstance.getStoredInstanceKey(mContext);

			String search = Uri.encode(mEditText.getText().toString());
			final String url2 = String.format(Utils.getEnvService(context) + "info/postcode-lookup?instanceKey=%1$s&search=%2$s", clientKey, search);

			GsonRequest<LocationResponse> getCampaignsRequest = new GsonRequest<>(Request.Method.GET, url2, LocationResponse.class,
					headers, null, new Response.Listener<LocationResponse>() {
				@Override public void onResponse(LocationResponse response) {
					applyResults(response);
				}
			}, new Response.ErrorListener() {
				@Override public void onErrorResponse(VolleyError error) {
					logError(error);
				}
			});

			ApiManager.getInstance(context).addToRequestQueue(getCampaignsRequest, "campaigns request");
		}

		/**
		 * Points mdata at the newly parsed list, then hands that list to the dropdown adapter,
		 * which clears its old list and redraws.
		 */
		private void applyResults(LocationResponse response) {
			LocationResponse locationResponse = response.getData();
			mdata = populateResults(locationResponse);
			mAdapter.reloadData(mdata);
		}

		/**
		 * Maps each entry of results to a Location. A missing display_text becomes an empty
		 * string, and each absent answer field stays null, so prepare() omits it. answer_json is
		 * read without a has() check, so every entry must carry it.
		 */
		private ArrayList<Location> populateResults(LocationResponse location) {

			ArrayList<Location> results = new ArrayList<>();

			for (int i = 0; i < location.results.size(); i++) {
				Location data = new Location();
				data.answerJson = new LocationAnswer();
				JsonObject displayText = location.results.get(i).getAsJsonObject();
				data.displayText = displayText.has("display_text") ? displayText.get("display_text").getAsString() : "";

				JsonObject answerData = displayText.get("answer_json").getAsJsonObject();
				data.answerJson.country = answerData.has("country") ? answerData.get("country").getAsString() : null;
				data.answerJson.postcode = answerData.has("postcode") ? answerData.get("postcode").getAsString() : null;
				data.answerJson.suburb = answerData.has("suburb") ? answerData.get("suburb").getAsString() : null;
				data.answerJson.region = answerData.has("region") ? answerData.get("region").getAsString() : null;
				data.answerJson.state = answerData.has("state") ? answerData.get("state").getAsString() : null;

				results.add(data);
			}

			return results;
		}


		private void logError(VolleyError error) {
			Log.e("error", error.toString());
		}
	}

	/**
	 * Feeds the autocomplete dropdown from mList rather than from the base ArrayAdapter's item
	 * store, which the constructor leaves empty; getCount, getView and selection all read mList.
	 */
	public class ListAdapter extends ArrayAdapter<Object> {
		static void handleItemClick(ListAdapter adapter, Location item, View view) {
			adapter.onItemClicked(item, view);
		}


		private LayoutInflater mInflater;

		private ArrayList<Location> mList;

		private ListAdapter(Context context, int resource, ArrayList<Location> locations) {
			super(context, resource);
			mList = locations;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override public int getCount() {
			return (mList != null) ? mList.size() : 0;
		}

		/**
		 * Rows are reached through mList in getView, not through getItem or item ids.
		 */
		@Override public Object getItem(int position) {
			return null;
		}

		@Override public long getItemId(int position) {
			return 0;
		}

		private void onItemClicked(Location name, View item) {
			selectItem(name);
		}

		/**
		 * Inflates a new row on every call and attaches a click listener that selects that row's
		 * location.
		 */
		@Override public View getView(final int position, final View convertView, final ViewGroup parent) {

			View view = convertView;
			final Location name = mList.get(position);
			ViewHolder holder = new ViewHolder();
			if (name != null) {
				view = mInflater.inflate(R.layout.list_item_autocomplete, parent, false);

				holder.mTextView = view.findViewById(R.id.text_view);
				holder.mTextView.setText((name.displayText != null) ? name.displayText : "");
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					onItemClicked(name, v);
				}
			});
			return view;
		}

		/**
		 * Clears the previous list before switching to the new one. Because applyResults has
		 * already moved mdata to the new list, only the old instance is emptied.
		 */
		private void reloadData(ArrayList<Location> locations) {
			if (mList != null) {
				mList.clear();
			}

			mList = locations;
			notifyDataSetChanged();
		}

		/**
		 * True if any location in mList has its selected flag set.
		 */
		private boolean getNextButtonState() {
			for (Location location : mList) {
				if (location.isSelected) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Makes the clicked location the single selection: every flag is cleared first, so at most
		 * one row in mList stays selected. It then redraws, updates the listener's next button,
		 * stores the pick for prepare(), hides the keyboard and dropdown, and shows the formatted
		 * label. mHasSelected is set first, so the next qualifying text change skips its lookup.
		 */
		private void selectItem(Location location) {
			if (location != null) {
				mHasSelected = true;
				clearSelections();
				location.isSelected = true;
				mAdapter.notifyDataSetChanged();
				ControlAdapterListener listener = mListener.get();
				if (listener != null) listener.setNextButton(getNextButtonState());
				mLocation = location;
				Utils.hideSoftInput(mContext, mHideView);

				//do this so the dropdown do disappear
				mEditText.dismissDropDown();

				mDisplayText.setText((location.displayText != null) ? String.format(mContext.getString(R.string.postcode_label), location.displayText) : "");
			}
		}

		private void clearSelections() {
			for (Location location : mList) {
				location.isSelected = false;
			}
		}
	}
}
