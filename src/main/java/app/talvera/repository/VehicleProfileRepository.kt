/*
 * Saves and reads a single vehicle profile through a Room DAO, and builds the shared database on
 * first construction when none exists yet. The constructor merges three per-type live queries into
 * one MediatorLiveData that takes whichever non-null profile a source emits. Synchronous reads
 * prefer car, then motorcycle, then truck. The suspend loads join all three lists in that same
 * order, and getFirstProfileOrDefault falls back to a new car profile. The companion extends
 * SingletonHolder with the factory as its creator.
 */
package app.talvera.repository

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.room.Room
import app.lazy.SingletonHolder
import app.trips.VehicleProfileStore
import app.trips.db.VehicleProfileDao
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.triphistory.data.db.VehicleProfileDatabase

class VehicleProfileRepository(context: Context) : VehicleProfileStore {

  val dao: VehicleProfileDao
  val vehicleProfiles: MediatorLiveData<BaseVehicleProfile>

  init {
    // The database is built only while the shared INSTANCE is null, so later repositories reuse
    // it, and applicationContext keeps it from holding on to an activity.
    if (VehicleProfileDatabase.INSTANCE == null) {
      VehicleProfileDatabase.INSTANCE =
        Room.databaseBuilder(
            context.applicationContext,
            VehicleProfileDatabase::class.java,
            "VehicleProfilesDatabase"
          )
          .addMigrations(VehicleProfileDatabase.migration)
          .build()
    }
    dao = VehicleProfileDatabase.INSTANCE!!.getVehicleProfileDao()
    // A null emission leaves vehicleProfiles unchanged, so the merged value stays unset until some
    // table holds a profile.
    val motorcycleLiveData = dao.motorcycleProfileLive
    val carLiveData = dao.carProfileLive
    val truckLiveData = dao.truckProfileLive
    vehicleProfiles = MediatorLiveData()

    // Only one type's table holds the profile (replaceVehicleProfile), so the merged value is the
    // one a source found; the empty tables' nulls, which may come after it, don't replace it.
    vehicleProfiles.addSource(motorcycleLiveData) { motorcycleProfile ->
      if (motorcycleProfile != null) vehicleProfiles.value = motorcycleProfile
    }
    vehicleProfiles.addSource(truckLiveData) { truckProfile ->
      if (truckProfile != null) vehicleProfiles.value = truckProfile
    }

    vehicleProfiles.addSource(carLiveData) { carProfile -> if (carProfile != null) vehicleProfiles.value = carProfile }
  }

  override suspend fun saveVehicleProfile(profile: BaseVehicleProfile) {
    dao.replaceVehicleProfile(profile)
  }

  /**
   * Reads all three tables on the calling thread and returns the first non-null value in car,
   * motorcycle, truck order, or null when all three are empty.
   */
  override fun getVehicleProfile(): BaseVehicleProfile? {
    val carProfile: CarVehicleProfile? = dao.carProfile
    val motorcycleProfile: MotorcycleVehicleProfile? = dao.motorcycleProfile
    val truckProfile: TruckVehicleProfile? = dao.truckProfile

    return when {
      carProfile != null -> carProfile
      motorcycleProfile != null -> motorcycleProfile
      truckProfile != null -> truckProfile
      else -> null
    }
  }

  /**
   * With no stored profiles this returns a new CarVehicleProfile marked isTalveRaProfile, and that
   * profile is not saved.
   */
  suspend fun getFirstProfileOrDefault(): BaseVehicleProfile {

    val profiles = loadAllProfiles()

    return if (profiles.isNotEmpty()) {
      profiles.first()
    } else {
      CarVehicleProfile().apply { isTalveRaProfile = true }
    }
  }

  suspend fun loadAllProfiles(): List<BaseVehicleProfile> {

    val carProfiles = dao.loadCarProfile()
    val motorcycleProfiles = dao.loadMotorcycleProfile()
    val truckProfile = dao.loadTruckProfile()

    // Lists are joined car, then motorcycle, then truck; for example, one truck profile and
    // nothing else gives a one-element list holding the truck.
    return carProfiles + motorcycleProfiles + truckProfile
  }

  companion object :
    SingletonHolder<VehicleProfileRepository>(VehicleProfileRepositoryFactory.instance)
}
