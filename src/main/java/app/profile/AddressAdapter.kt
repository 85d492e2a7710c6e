/*
 * Shows each Address from the given list as one row of list_item_address, putting its address text
 * in the row's text view, and passes the Address of a tapped row to the supplied
 * AddressSelectListener.
 */
package app.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Address

class AddressAdapter(
    private val mContext: Context,
    private val addresses: List<Address>,
    val listener: AddressSelectListener
) : ArrayAdapter<Address>(mContext, 0, addresses) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            convertView ?: LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_address, parent, false)
        val address = addresses[position]

        val addressTextView = view.findViewById<View>(R.id.textViewAddress) as TextView
        addressTextView.text = address.address

        // The listener is set on every bind and replaces any listener a recycled row had, so a tap
        // reports the Address at this position.
        view.setOnClickListener {
            listener.onAddressSelected(address)
        }

        return view
    }
}
