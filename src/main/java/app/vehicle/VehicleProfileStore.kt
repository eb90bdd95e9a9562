/*
 * Keeps the app's current vehicle profile, stores profiles as a JSON list in preferences, and
 * announces switches. Construction reads the saved list and picks the entry marked isDefault. When
 * nothing is saved, it builds a profile from the older vehicle type preference and saves that
 * instead. setCurrentProfile writes storage only when the vehicle type changes, and
 * switchVehicleProfile adds analytics, listener callbacks and a bus event on top of it. One
 * instance is served through the companion's holder.
 */
package app.vehicle

import android.content.Context
import app.analytics.trackEvent
import app.lazy.SingletonHolder
import app.progress.PrefKeys
import app.settings5.AppPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.models.eventbuses.VehicleProfileBus
import vehicle.events.VehicleProfileListener
import vehicle.gson.VehicleProfileDeserializer

class VehicleProfileStore(private val context: Context) {
  var currentProfile: BaseVehicleProfile
    private set

  companion object VehicleProfileStoreCompanion {
    val holder = VehicleProfileStoreHolder(VehicleProfileFactory.FACTORY)

    fun getInstance(context: Context): VehicleProfileStore = holder.getInstance(context)

    /**
     * Returns a fresh profile with default settings. ELECTRIC_CAR uses the car profile class with
     * that type set, and every type not listed falls back to a plain CarVehicleProfile.
     */
    fun createDefaultProfile(type: VehicleType): BaseVehicleProfile {
      return when(type) {
        VehicleType.MOTORCYCLE -> MotorcycleVehicleProfile()
        VehicleType.TRUCK -> TruckVehicleProfile()
        VehicleType.ELECTRIC_CAR -> CarVehicleProfile(vehicleType = VehicleType.ELECTRIC_CAR)
        else -> CarVehicleProfile()
      }
    }
  }

  /**
   * Fixed catalogue of selectable profiles. The last three are created with isEditable set to
   * false.
   */
  val vehicleProfiles: List<BaseVehicleProfile>
      = listOf(
      CarVehicleProfile(),
      CarVehicleProfile(vehicleType = VehicleType.ELECTRIC_CAR),
      TruckVehicleProfile(),
      MotorcycleVehicleProfile(),
      CarVehicleProfile(vehicleType = VehicleType.AMBULANCE, isEditable = false),
      CarVehicleProfile(vehicleType = VehicleType.ROAD_INSPECTOR, isEditable = false),
      CarVehicleProfile(vehicleType = VehicleType.PUBLIC_TRANSPORT, isEditable = false)
  )

  /**
   * Listeners that are informed when the vehicle profile is switched
   */
  val changeListeners = arrayListOf<VehicleProfileListener>()

  init {
    // Gives currentProfile a value before setCurrentProfile below compares against its vehicle
    // type.
    currentProfile = CarVehicleProfile().also { it.isDefault = true }

    val vehicleProfileListString = PrefKeys.vehicleProfiles.getString(context)

    if (vehicleProfileListString.isNullOrEmpty()) {
      // Get the old vehicle type and create a profile for it.
      val vt = AppPreferences.VEHICLE_TYPE.getString(context).orEmpty()
      // An empty legacy string still goes through VehicleType.valueOfString, and any type that
      // createDefaultProfile does not list yields a CarVehicleProfile.
      val newProfile = createDefaultProfile(VehicleType.valueOfString(vt))

      // Then save the newProfile
      saveProfiles(listOf(newProfile))
      setCurrentProfile(newProfile)
    } else {
      // Load existing saved profiles
      val type = VehicleProfileListToken().type
      val gson = GsonBuilder().registerTypeAdapter(type, VehicleProfileDeserializer()).create()
      // The result may be null or hold null entries, which orEmpty and filterNotNull absorb below.
      // If no entry is marked isDefault, a new CarVehicleProfile is used.
      val results: List<BaseVehicleProfile?>? = gson.fromJson(PrefKeys.vehicleProfiles.getString(context), VehicleProfileListTypeToken().type)

      // Find the profile that has [isDefault] set to true
      val defaultProfile = results.orEmpty().filterNotNull().firstOrNull { it.isDefault }

      // Set current profile to default, or create a new default profile
      setCurrentProfile(defaultProfile ?: CarVehicleProfile())
    }
  }

  fun saveProfiles(profiles: List<BaseVehicleProfile>) {
    PrefKeys.vehicleProfiles.putString(context, Gson().toJson(profiles))
  }

  /**
   * A profile of the same vehicle type only replaces the in-memory value and writes nothing.
   */
  fun setCurrentProfile(value: BaseVehicleProfile) {
    // A profile of another vehicle type becomes the saved default profile
    if (value.vehicleType != this.currentProfile.vehicleType) {
      value.isDefault = true
      // Overwrites the stored list with this single entry, so previously saved profiles are
      // dropped.
      saveProfiles(listOf(value))
      // Environment-zone incident signalling is on only for truck profiles; for example, switching
      // from car to truck stores true.
      PrefKeys.signalIncidentsEnvironmentZone.putBoolean(context, value is TruckVehicleProfile)
    }

    this.currentProfile = value
  }

  fun switchVehicleProfile(profile: BaseVehicleProfile) {
    setCurrentProfile(profile)

    // Runs after setCurrentProfile, so the reported type is the new profile's name in lowercase;
    // for example, TRUCK is sent as truck.
    trackEvent(context, "VehicleProfile_Switched_vehicle_type", mapOf("type" to currentProfile.vehicleType.name.lowercase()))

    // Inform all the listeners that the profile has changed
    changeListeners.forEach { l -> l.onVehicleProfileSelected(profile) }

    // Broadcast after the direct listeners have been called, with the same profile instance.
    VehicleProfileBus.getBusVehicleProfileChanged().send(profile)
  }

  /**
   * Holds the single [VehicleProfileStore] instance
   */
  class VehicleProfileStoreHolder(creator: (Context) -> VehicleProfileStore) : SingletonHolder<VehicleProfileStore>(creator)
}
