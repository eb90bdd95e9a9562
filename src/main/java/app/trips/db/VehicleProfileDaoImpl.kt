/*
 * Backs VehicleProfileDao with Room's low-level helpers. Getters and deletes run through
 * performBlocking, loads and inserts through performSuspending, and the LiveData getters through
 * the invalidation tracker, so they query again when their table changes. Car and motorcycle loads
 * share readProfiles, which builds the nineteen common columns into a motorcycle profile and lets
 * a per-table lambda add the rest. ProfileAdapter builds its INSERT text and bind order from the
 * same PROFILE_COLUMNS list. replaceVehicleProfile wraps the interface's default body in a
 * transaction.
 */
package app.trips.db

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.converters.DateVehicleTypeConverters
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile

/**
 * Runs each query of [VehicleProfileDao] against the vehicle profile database; the row readers and
 * insert blocks of this package do the statement work.
 */
class VehicleProfileDaoImpl(private val __db: RoomDatabase) : VehicleProfileDao {
    @JvmField
    val carAdapter: EntityInsertAdapter<CarVehicleProfile> = CarAdapter()

    @JvmField
    val truckAdapter: EntityInsertAdapter<TruckVehicleProfile> = TruckVehicleProfileInsertAdapter()

    /**
     * MotorcycleAdapter writes only the shared columns into MotorcycleVehicleProfile.
     */
    @JvmField
    val motorcycleAdapter: EntityInsertAdapter<MotorcycleVehicleProfile> = MotorcycleAdapter()

    /**
     * The flags are isReadOnly = true and inTransaction = false; the calling thread waits for the
     * result.
     */
    override val carProfile: CarVehicleProfile?
        get() = performBlocking(__db, true, false) { CarProfileQuery(0).invoke(it) as CarVehicleProfile? }

    /**
     * The query runs again whenever a write touches CarVehicleProfile while the LiveData has an
     * active observer.
     */
    override val carProfileLive: LiveData<CarVehicleProfile>
        get() = __db.invalidationTracker.createLiveData(arrayOf("CarVehicleProfile"), false) {
            CarProfileQuery(0).invoke(it) as CarVehicleProfile?
        }

    override val motorcycleProfile: MotorcycleVehicleProfile?
        get() = performBlocking(__db, true, false) { MotorcycleProfileQuery().invoke(it) as MotorcycleVehicleProfile? }

    override val motorcycleProfileLive: LiveData<MotorcycleVehicleProfile>
        get() = __db.invalidationTracker.createLiveData(arrayOf("MotorcycleVehicleProfile"), false) {
            MotorcycleProfileQuery().invoke(it) as MotorcycleVehicleProfile?
        }

    /**
     * The truck getters follow the same read-only blocking and LiveData pattern as the car
     * getters.
     */
    override val truckProfile: TruckVehicleProfile?
        get() = performBlocking(__db, true, false) { TruckProfileQuery(0).invoke(it) as TruckVehicleProfile? }

    override val truckProfileLive: LiveData<TruckVehicleProfile>
        get() = __db.invalidationTracker.createLiveData(arrayOf("TruckVehicleProfile"), false) {
            TruckProfileQuery(0).invoke(it) as TruckVehicleProfile?
        }

    /**
     * Writable connection inside a transaction. The spread copies the vararg into a new array for
     * the insert block.
     */
    override suspend fun insertCars(vararg carProfiles: CarVehicleProfile) {
        performSuspending(__db, false, true) { CarInsertBlock(this, arrayOf(*carProfiles)).invoke(it) }
    }

    override suspend fun insertMotorcycles(vararg motorcycleProfiles: MotorcycleVehicleProfile) {
        // The adapter runs its INSERT OR ABORT once per profile. A conflict throws, and the
        // transaction rolls back any rows already inserted in this call.
        performSuspending(__db, false, true) { motorcycleAdapter.insert(it, arrayOf(*motorcycleProfiles)) }
    }

    override suspend fun insertTrucks(vararg truckProfiles: TruckVehicleProfile) {
        performSuspending(__db, false, true) { TruckInsertBlock(this, arrayOf(*truckProfiles)).invoke(it) }
    }

    /**
     * Reads the shared columns through readProfiles, then adds hasTrailer (non-zero means true)
     * and trailerWeight (narrowed from the stored long to Int) to build the car profile.
     */
    override suspend fun loadCarProfile(): List<CarVehicleProfile> =
        performSuspending(__db, true, false) { connection ->
            readProfiles(connection, "CarVehicleProfile") { statement, profile ->
                CarVehicleProfile(
                    profile.id, profile.vehicleType, profile.isDefault, profile.weight, profile.height, profile.width,
                    profile.length, profile.visible, profile.alwaysHasASpeedLimit, profile.make, profile.model,
                    profile.licensePlate, profile.licensePlateCountry, profile.odometerValue, profile.isTalveRaProfile,
                    profile.admissionDate, profile.emissionClass, profile.fuelType, profile.costPerKm,
                    statement.getLong(getColumnIndexOrThrow(statement, "hasTrailer")) != 0L,
                    statement.getLong(getColumnIndexOrThrow(statement, "trailerWeight")).toInt(),
                )
            }
        }

    /**
     * The shared-column motorcycle profile is already the final type, so the build lambda returns
     * it unchanged.
     */
    override suspend fun loadMotorcycleProfile(): List<MotorcycleVehicleProfile> =
        performSuspending(__db, true, false) { connection ->
            readProfiles(connection, "MotorcycleVehicleProfile") { _, profile -> profile }
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadTruckProfile(): List<TruckVehicleProfile> =
        performSuspending(__db, true, false) { TruckProfileListQuery().invoke(it) as List<TruckVehicleProfile> }

    /**
     * Returns the number of flagged rows removed, e.g. 2 when two car rows had isTalveRaProfile =
     * 1, and 0 when none did.
     */
    override fun deleteCarProfiles(): Int = deleteProfiles("CarVehicleProfile")

    override fun deleteMotorcycleProfiles(): Int = deleteProfiles("MotorcycleVehicleProfile")

    override fun deleteTruckProfiles(): Int =
        performBlocking(__db, false, true) { TalveRaProfileDeleteFunction(0).invoke(it) as Int }

    /**
     * Writable and inside a transaction, so the DELETE and the changed-row count come from the
     * same connection.
     */
    private fun deleteProfiles(table: String): Int =
        performBlocking(__db, false, true) { connection ->
            connection.prepare("DELETE FROM `$table` WHERE isTalveRaProfile = 1").use { it.step() }
            // getTotalChangedRows reads SQLite's change count for the last statement on this
            // connection, so it must follow step directly, before any other write.
            getTotalChangedRows(connection)
        }

    /**
     * Reads every trip-logging row of [table]; the common profile columns come as a motorcycle
     * profile, which [build] turns into the table's own type.
     */
    private fun <T> readProfiles(
        connection: SQLiteConnection,
        table: String,
        build: (SQLiteStatement, MotorcycleVehicleProfile) -> T,
    ): List<T> = connection.prepare("SELECT * FROM `$table` WHERE isTalveRaProfile = 1").use { statement ->
        val result = ArrayList<T>()
        // step returns false once the rows run out, so an empty result gives an empty list.
        while (statement.step()) {
            // getColumnIndexOrThrow throws when a column is missing, so the table must have every
            // shared column.
            fun column(name: String) = getColumnIndexOrThrow(statement, name)
            // An SQL NULL becomes Kotlin null; the isNull check runs before getText.
            fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
            // Stored integers read as booleans, where non-zero means true. REAL columns come back
            // as Double and are narrowed to Float. vehicleType and admissionDate must not be NULL,
            // or !! throws and the whole read fails. Other text columns fall back to "" when NULL,
            // except emissionClass, which falls back to "0".
            val profile = MotorcycleVehicleProfile(
                statement.getLong(column("id")).toInt(),
                DateVehicleTypeConverters.parseVehicleType(text("vehicleType")!!),
                statement.getLong(column("isDefault")) != 0L,
                statement.getDouble(column("weight")).toFloat(),
                statement.getDouble(column("height")).toFloat(),
                statement.getDouble(column("width")).toFloat(),
                statement.getDouble(column("length")).toFloat(),
                statement.getLong(column("visible")) != 0L,
                statement.getLong(column("alwaysHasASpeedLimit")) != 0L,
                text("make") ?: "",
                text("model") ?: "",
                text("licensePlate") ?: "",
                statement.getLong(column("licensePlateCountry")).toInt(),
                statement.getDouble(column("odometerValue")),
                statement.getLong(column("isTalveRaProfile")) != 0L,
                DateVehicleTypeConverters.parseDate(text("admissionDate")!!),
                text("emissionClass") ?: "0",
                text("fuelType") ?: "",
                statement.getDouble(column("costPerKm")).toFloat(),
            )
            // The statement is still on the current row, so build can read extra columns such as
            // hasTrailer.
            result.add(build(statement, profile))
        }
        // The list keeps the order the rows came back in, since no ORDER BY is given.
        result
    }

    /** Binds the columns every profile table has, in the order of [PROFILE_COLUMNS]. */
    private abstract class ProfileAdapter<T : BaseVehicleProfile>(private val table: String, private val extraColumns: List<String>) :
        EntityInsertAdapter<T>() {
        /**
         * The columns are PROFILE_COLUMNS plus the subclass's extras, and bind must fill the
         * placeholders in this same order.
         */
        override fun createQuery(): String {
            val columns = PROFILE_COLUMNS + extraColumns
            // For cars, 19 + 2 = 21 columns give nullif(?, 0) followed by 20 copies of ",?".
            // nullif turns a bound id of 0 into NULL, which lets SQLite assign the id when id is
            // the integer primary key. INSERT OR ABORT makes a conflicting row throw.
            return "INSERT OR ABORT INTO `$table` (${columns.joinToString(",") { "`$it`" }}) VALUES (nullif(?, 0)" +
                ",?".repeat(columns.size - 1) + ")"
        }

        /**
         * Placeholder indexes start at 1 and equal the position in PROFILE_COLUMNS plus one: index
         * 1 is id, and index 19 is costPerKm.
         */
        override fun bind(statement: SQLiteStatement, entity: T) {
            statement.bindLong(1, entity.id.toLong())
            // Stored through toString and read back with parseVehicleType, so the two must stay
            // inverse to each other.
            statement.bindText(2, entity.vehicleType.toString())
            // Booleans bind as 1 or 0, matching the != 0L reads in readProfiles.
            statement.bindLong(3, if (entity.isDefault) 1L else 0L)
            // Floats widen to Double for binding, and readProfiles narrows them back to Float.
            statement.bindDouble(4, entity.weight.toDouble())
            statement.bindDouble(5, entity.height.toDouble())
            statement.bindDouble(6, entity.width.toDouble())
            statement.bindDouble(7, entity.length.toDouble())
            statement.bindLong(8, if (entity.visible) 1L else 0L)
            statement.bindLong(9, if (entity.alwaysHasASpeedLimit) 1L else 0L)
            statement.bindText(10, entity.make)
            statement.bindText(11, entity.model)
            statement.bindText(12, entity.licensePlate)
            statement.bindLong(13, entity.licensePlateCountry.toLong())
            statement.bindDouble(14, entity.odometerValue)
            statement.bindLong(15, if (entity.isTalveRaProfile) 1L else 0L)
            // Written with DateVehicleTypeConverters.format and read with parseDate, so both must
            // use the same pattern.
            statement.bindText(16, DateVehicleTypeConverters.format.format(entity.admissionDate))
            statement.bindText(17, entity.emissionClass)
            statement.bindText(18, entity.fuelType)
            statement.bindDouble(19, entity.costPerKm.toDouble())
        }
    }

    /**
     * Adds hasTrailer and trailerWeight after the shared columns, for 21 placeholders in total.
     */
    private class CarAdapter : ProfileAdapter<CarVehicleProfile>("CarVehicleProfile", listOf("hasTrailer", "trailerWeight")) {
        override fun bind(statement: SQLiteStatement, entity: CarVehicleProfile) {
            // super fills indexes 1 to 19 first, and the extras continue at 20 in extraColumns
            // order.
            super.bind(statement, entity)
            // Index 20 is hasTrailer and index 21 is trailerWeight; reordering extraColumns
            // without changing these indexes would store values in the wrong columns.
            statement.bindLong(20, if (entity.hasTrailer) 1L else 0L)
            statement.bindLong(21, entity.trailerWeight.toLong())
        }
    }

    /**
     * No extra columns, so the shared bind covers all 19 placeholders.
     */
    private class MotorcycleAdapter : ProfileAdapter<MotorcycleVehicleProfile>("MotorcycleVehicleProfile", emptyList())

    private companion object {
        /**
         * This order sets both the INSERT column list and the bind indexes. readProfiles looks
         * columns up by name and does not depend on it.
         */
        val PROFILE_COLUMNS = listOf(
            "id", "vehicleType", "isDefault", "weight", "height", "width", "length", "visible", "alwaysHasASpeedLimit",
            "make", "model", "licensePlate", "licensePlateCountry", "odometerValue", "isTalveRaProfile", "admissionDate",
            "emissionClass", "fuelType", "costPerKm",
        )
    }

    /** The interface's @Transaction body, run in a transaction off the caller's thread, as Room's generated DAO does. */
    override suspend fun replaceVehicleProfile(vehicle: BaseVehicleProfile) = performInTransactionSuspending(__db) {
        // The qualified super call runs the interface's default body; an unqualified call would
        // re-enter this override and recurse.
        super@VehicleProfileDaoImpl.replaceVehicleProfile(vehicle)
    }
}
