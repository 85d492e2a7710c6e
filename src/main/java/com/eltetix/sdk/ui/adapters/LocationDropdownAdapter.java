/*
 * Shows a single-row location picker whose dropdown is filled once, when the row holder is
 * created, with up to 60 entries from the postcode-lookup service; no search text is sent.
 * Choosing a row marks it selected, writes its display text into the field and tells the listener
 * whether the next button may be enabled. The holder, the nested list adapter and prepare() share
 * state through the outer adapter's fields.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.JsonObject;
import com.eltetix.sdk.model.LocationResponse;

public class LocationDropdownAdapter extends RecyclerView.Adapter<LocationDropdownAdapter.ItemRowHolder> implements PrepareAnswerListener {

	private final Context mContext;
	private final WeakReference<ControlAdapterListener> mListener;

	/**
	 * Parsed lookup results; set when the response arrives and passed to the new list adapter.
	 */
	private ArrayList<Location> mdata;
	private Location mLocation;
	/**
	 * Null until the lookup response arrives, when applyResults creates it.
	 */
	private ListAdapter mAdapter;
	private AutoCompleteTextView mEditText;

	public LocationDropdownAdapter(Context context, ControlAdapterListener listener) {
		mContext = context;
		mListener = new WeakReference<>(listener);
	}

	@Override public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		View view = layoutInflater.inflate(R.layout.list_item_location_dropdown, parent, false);
		return new ItemRowHolder(view);

	}

	@Override public void onBindViewHolder(ItemRowHolder holder, int position) {
	}

	@Override public int getItemCount() {
		return 1; //just need one row showing this control
	}

	/**
	 * Returns an object whose "value" holds only the non-null fields of the selected location, or
	 * stays empty when no location is selected. Its "version" is fixed at v2.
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

	public class ViewHolder {
		private TextView mTextView;

		private ViewHolder() {
		}
	}

	public class ItemRowHolder extends RecyclerView.ViewHolder {
		static void onResultsLoaded(ItemRowHolder holder, LocationResponse response) {
			holder.applyResults(response);
		}

		static void onResultsError(VolleyError error) {
			Log.e("error", error.toString());
		}


		final AutoCompleteTextView editText;

		/**
		 * Creating the holder starts the request at once, so each created holder sends its own
		 * lookup. The field has no adapter until the response arrives.
		 */
		public ItemRowHolder(View view) {
			super(view);

			editText = view.findViewById(R.id.edit_text);

			mEditText = editText;
			mdata = new ArrayList<>();

			getResults(mContext);
		}

		private void getResults(Context context) {

			Map<String, String> headers = Utils.getRequestHeaders(context);

			String clientKey = PPInstance.getStoredInstanceKey(mContext);

			// pageSize=60 caps the list. The query carries no search term, so the same entries are
			// offered whatever is typed.
			final String url2 = String.format(Utils.getEnvService(context) + "info/postcode-lookup?instanceKey=%1$s&pageSize=60", clientKey);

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
		 * Builds a fresh ListAdapter over the parsed list and attaches it to the field each time a
		 * response arrives, instead of reloading an existing adapter.
		 */
		private void applyResults(LocationResponse response) {
			LocationResponse locationResponse = response.getData();
			mdata = populateResults(locationResponse);

			mAdapter = new ListAdapter(mContext, R.layout.list_item_autocomplete_dropdown, mdata);

			editText.setAdapter(mAdapter);
		}

		/**
		 * Maps each results entry to a Location, defaulting display_text to an empty string and
		 * leaving absent answer fields null for prepare() to omit. answer_json is read without a
		 * has() check, so each entry must contain it.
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
	 * Serves dropdown rows from mList, which is final and fixed when the response arrives; the
	 * base ArrayAdapter store stays empty.
	 */
	public class ListAdapter extends ArrayAdapter<Object> {
		static void handleItemClick(ListAdapter adapter, Location item, View view) {
			adapter.onItemClicked(item, view);
		}


		private final LayoutInflater mInflater;

		private final ArrayList<Location> mList;

		private ListAdapter(Context context, int resource, ArrayList<Location> locations) {
			super(context, resource);
			mList = locations;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override public int getCount() {
			return (mList != null) ? mList.size() : 0;
		}

		@Override public Object getItem(int position) {
			return null;
		}

		@Override public long getItemId(int position) {
			return 0;
		}

		/**
		 * The fixed list is offered whatever is typed, so the filter keeps every row; the base
		 * ArrayAdapter holds no items and would report none.
		 */
		@Override public Filter getFilter() {
			return new Filter() {
				@Override protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults results = new FilterResults();
					results.count = getCount();
					return results;
				}

				@Override protected void publishResults(CharSequence constraint, FilterResults results) {
					notifyDataSetChanged();
				}
			};
		}

		private void onItemClicked(Location name, View item) {
			selectItem(name);
		}

		/**
		 * Inflates a new row for each call and attaches a click listener that selects that row's
		 * location.
		 */
		@Override public View getView(final int position, final View convertView, final ViewGroup parent) {

			View view = convertView;
			final Location name = mList.get(position);
			ViewHolder holder = new ViewHolder();
			if (name != null) {
				view = mInflater.inflate(R.layout.list_item_autocomplete_dropdown, parent, false);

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
		 * Clears every flag before setting the clicked one, so at most one location is selected,
		 * then stores it for prepare() and writes its display text into the field. Unlike the
		 * search adapter, it neither hides the keyboard nor redraws the list.
		 */
		private void selectItem(Location location) {
			if (location != null) {
				clearSelections();
				location.isSelected = true;
				ControlAdapterListener listener = mListener.get();
				if (listener != null) listener.setNextButton(getNextButtonState());
				mLocation = location;

				mEditText.setText(mLocation.displayText);
			}
		}

		private void clearSelections() {
			for (Location location : mList) {
				location.isSelected = false;
			}
		}
	}
}
