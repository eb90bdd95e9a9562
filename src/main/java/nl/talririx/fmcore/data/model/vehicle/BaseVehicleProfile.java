/*
 * Declares the read and write contract for a vehicle profile: dimensions, weight, fuel and
 * emission data, licence plate, odometer, cost per kilometre, fleet metadata, and flags such as
 * default, visible and trailer. The interface holds no logic, and implementations own the storage.
 */
package nl.talririx.fmcore.data.model.vehicle;

import landeto.cits.sdk.core.model.data.FleetMetadata;

import java.util.Date;

public interface BaseVehicleProfile {
    /**
     * The same default also appears as Companion.DEFAULT_COST_PER_KM, so the two constants must be
     * changed together to stay in step.
     */
    float DEFAULT_COST_PER_KM = 0.23f;
    public static final Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Reached through COMPANION, and its private constructor makes $$INSTANCE its only instance.
     */
    public static final class Companion {
        public static final float DEFAULT_COST_PER_KM = 0.23f;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    Date getAdmissionDate();

    boolean getAlwaysHasASpeedLimit();

    float getCostPerKm();

    String getEmissionClass();

    FleetMetadata getFleetMetadata();

    String getFuelType();

    float getHeight();

    int getId();

    /**
     * Returns a nullable Boolean while its setter, setTrailerValue, takes a primitive boolean, so
     * readers must handle null.
     */
    Boolean getIsTrailerEnabled();

    float getLength();

    String getLicensePlate();

    int getLicensePlateCountry();

    String getMake();

    String getModel();

    double getOdometerValue();

    VehicleType getVehicleType();

    boolean getVisible();

    float getWeight();

    float getWidth();

    boolean isDefault();

    boolean isTalveRaProfile();

    void setAdmissionDate(Date date);

    void setAlwaysHasASpeedLimit(boolean alwaysHasASpeedLimit);

    void setCostPerKm(float costPerKm);

    void setDefault(boolean isDefault);

    void setEmissionClass(String emissionClass);

    void setFuelType(String fuelType);

    void setHeight(float height);

    void setId(int id);

    void setLength(float length);

    void setLicensePlate(String licensePlate);

    void setLicensePlateCountry(int licensePlateCountry);

    void setMake(String make);

    void setModel(String model);

    void setOdometerValue(double odometerValue);

    void setTrailerValue(boolean trailerEnabled);

    void setTalveRaProfile(boolean talveRaProfile);

    void setVehicleType(VehicleType vehicleType);

    void setVisible(boolean visible);

    void setWeight(float weight);

    void setWidth(float width);
}
