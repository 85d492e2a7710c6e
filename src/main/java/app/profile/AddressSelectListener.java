package app.profile;

import com.evvemex.aasmartfuel.models.Address;

/**
 * Told which suggestion of an AddressAdapter dropdown was tapped (the address screens implement it).
 */
public interface AddressSelectListener {
    void onAddressSelected(Address address);
}
