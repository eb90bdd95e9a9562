package vehicle.events;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

/**
 * Callback interface notified with the vehicle profile that was selected.
 */
public interface VehicleProfileListener {
    void onVehicleProfileSelected(BaseVehicleProfile profile);
}
