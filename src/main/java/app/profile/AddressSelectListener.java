package app.profile;

import com.evvemex.aasmartfuel.models.Address;

/** Told which suggested address the user picked (AddressAdapter's rows; ProfileActivity). */
public interface AddressSelectListener {
    void onAddressSelected(Address address);
}
