/*
 * Vehicle profile store: reads the current profile directly and saves a replacement through a
 * suspending call that completes with Unit.
 */
package app.trips;

import cc.Continuation;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

import yb.Unit;

public interface VehicleProfileStore {
    BaseVehicleProfile getVehicleProfile();

    Object saveVehicleProfile(BaseVehicleProfile baseVehicleProfile, Continuation<? super Unit> continuation);
}
