/*
 * Captures the generic type of a list of BaseVehicleProfile subtypes so Gson can read JSON into
 * that list type.
 */
package app.vehicle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

public final class VehicleProfileListToken extends TypeToken<List<? extends BaseVehicleProfile>> {}
