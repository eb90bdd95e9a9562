/*
 * Implements DestinationDao over the destinations table by running SQL through Room's
 * performBlocking and performSuspending helpers with a connection. Writes pass isReadOnly false
 * and inTransaction true. Reads are read-only and run outside a transaction. List queries are
 * handed to the separate function objects DestinationGroupQuery and FindActiveDestinations as the
 * block, while single-row lookups map columns inline. The private adapter classes hold the INSERT,
 * UPDATE and DELETE statements and bind a Destination's nine fields to them by position, using the
 * same column names that the readers look up.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import nl.talririx.fmcore.models.data.destinations.Destination

@Suppress("ktlint:standard:property-naming", "removal")
internal class DestinationDaoImpl(private val __db: RoomDatabase) : DestinationDao {
    /**
     * Internal rather than private, so other code in the module can reach this adapter as well as
     * insert.
     */
    internal val __insertAdapterOfDestination: EntityInsertAdapter<Destination> = DestinationInsertAdapter()

    /**
     * Binds only destinationID, so a delete matches on the key alone.
     */
    private val __deleteAdapterOfDestination: EntityDeleteOrUpdateAdapter<Destination> = DestinationDeleteAdapter()

    /**
     * Binds all nine columns and then the id again for the WHERE clause; see
     * DestinationUpdateAdapter.
     */
    private val __updateAdapterOfDestination: EntityDeleteOrUpdateAdapter<Destination> = DestinationUpdateAdapter()

    override fun insert(destination: Destination) {
        // The positional arguments mean isReadOnly false and inTransaction true. An entity whose
        // destinationID is 0 is stored with NULL in that column through nullif in the insert
        // statement.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfDestination.insert(_connection, destination)
        }
    }

    override fun deleteByGroups() {
        val _sql: String = "DELETE FROM destinations WHERE destinationGroupEnum=5 OR destinationGroupEnum=6"
        // Removes every row of groups 5 and 6 in one statement; the values are written into the
        // SQL and nothing is bound. step() runs the DELETE once, and use closes the statement even
        // if step throws.
        performBlocking(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }
    }

    /**
     * Blocking read of one group, newest timeMillisec first. The SQL and mapping live in
     * DestinationGroupQuery, which getGroupFiveDestinations reuses with a fixed 5.
     */
    override fun getDestinationsByGroup(groupEnum: Int): List<Destination> =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = DestinationGroupQuery(groupEnum),
        )

    /**
     * Suspending, read-only lookup whose SQL and mapping are in FindLatestDestinationByGroup; the
     * nullable return type lets it report no match.
     */
    override suspend fun getLatestByGroup(groupEnum: Int): Destination? =
        performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = FindLatestDestinationByGroup(groupEnum),
        )

    /**
     * Runs the same query as getDestinationsByGroup(5), but suspends instead of blocking.
     */
    override suspend fun getGroupFiveDestinations(): List<Destination> =
        performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = DestinationGroupQuery(5),
        )

    /**
     * Blocking read; the condition that selects destinations is defined in FindActiveDestinations,
     * not here.
     */
    override fun getActiveDestinations(): List<Destination> =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = FindActiveDestinations(),
        )

    /**
     * Suspending delete by primary key in a transaction; an id with no matching row changes
     * nothing and raises no error.
     */
    override suspend fun deleteById(id: Long) {
        val _sql: String = "DELETE FROM destinations WHERE destinationID=?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Placeholder indexes start at 1, so the only ? is index 1.
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteGroupSix() {
        val _sql: String = "DELETE FROM destinations WHERE destinationGroupEnum=6"
        // Deletes group 6 only, whereas deleteByGroups also removes group 5.
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }
    }

    /**
     * Never returns null: when no row matches, error() throws IllegalStateException. Callers that
     * may miss need a nullable lookup such as getByLocationName.
     */
    override fun getById(id: Long): Destination =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String =
                "SELECT * FROM destinations WHERE destinationID=? LIMIT 1"
            // use closes the prepared statement on both the return and the throw path.
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                // Column positions are resolved by name once, before stepping.
                // getColumnIndexOrThrow throws if a name such as estinationLongitude is absent
                // from the SELECT * result, so these strings must match the table's column names
                // exactly.
                val _columnIndexOfDestinationID: Int = getColumnIndexOrThrow(_stmt, "destinationID")
                val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "locationName")
                val _columnIndexOfDestinationLatitude: Int = getColumnIndexOrThrow(_stmt, "destinationLatitude")
                val _columnIndexOfDestinationLongitude: Int = getColumnIndexOrThrow(_stmt, "estinationLongitude")
                val _columnIndexOfDestinationGroupEnum: Int = getColumnIndexOrThrow(_stmt, "destinationGroupEnum")
                val _columnIndexOfTimeMillisec: Int = getColumnIndexOrThrow(_stmt, "timeMillisec")
                val _columnIndexOfSearchString: Int = getColumnIndexOrThrow(_stmt, "searchString")
                val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: Destination
                // step() returns false when nothing matched, which leads to the error branch.
                if (_stmt.step()) {
                    val _tmpDestinationID: Long
                    _tmpDestinationID = _stmt.getLong(_columnIndexOfDestinationID)
                    val _tmpLocationName: String
                    _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
                    // Latitude, longitude and name are nullable, so isNull is checked before
                    // reading them; the other columns are read directly as non-null values.
                    val _tmpDestinationLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfDestinationLatitude)) {
                        _tmpDestinationLatitude = null
                    } else {
                        _tmpDestinationLatitude = _stmt.getDouble(_columnIndexOfDestinationLatitude)
                    }
                    val _tmpDestinationLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfDestinationLongitude)) {
                        _tmpDestinationLongitude = null
                    } else {
                        _tmpDestinationLongitude = _stmt.getDouble(_columnIndexOfDestinationLongitude)
                    }
                    val _tmpDestinationGroupEnum: Int
                    // SQLite returns integers as 64-bit values, so toInt() narrows the group; a
                    // value outside the Int range would keep only its low 32 bits.
                    _tmpDestinationGroupEnum = _stmt.getLong(_columnIndexOfDestinationGroupEnum).toInt()
                    val _tmpTimeMillisec: Long
                    _tmpTimeMillisec = _stmt.getLong(_columnIndexOfTimeMillisec)
                    val _tmpSearchString: String
                    _tmpSearchString = _stmt.getText(_columnIndexOfSearchString)
                    val _tmpDetails: String
                    _tmpDetails = _stmt.getText(_columnIndexOfDetails)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    // Built with the no-argument constructor and then filled through property
                    // setters.
                    _result =
                        Destination().apply {
                            destinationID = _tmpDestinationID
                            locationName = _tmpLocationName
                            destinationLatitude = _tmpDestinationLatitude
                            destinationLongitude = _tmpDestinationLongitude
                            destinationGroupEnum = _tmpDestinationGroupEnum
                            timeMillisec = _tmpTimeMillisec
                            searchString = _tmpSearchString
                            details = _tmpDetails
                            name = _tmpName
                        }
                } else {
                    // The message is what callers see when the id is absent.
                    error("The query result was empty, but expected a single row to return a NON-NULL Destination.")
                }
                _result
            }
        }

    /**
     * Returns the number of rows changed: 1 when a row with the entity's destinationID exists, 0
     * otherwise.
     */
    override fun update(destination: Destination): Int =
        performBlocking(__db, false, true) { _connection ->
            var _result: Int = 0
            // handle binds the entity to the UPDATE statement, executes it and yields its change
            // count, which is added to the zero start.
            _result += __updateAdapterOfDestination.handle(_connection, destination)
            _result
        }

    /**
     * Matches lat and lon with exact floating-point equality, so a value that differs in its last
     * bit finds nothing, and the method then throws as getById does. When several rows match,
     * ORDER BY name DESC picks the highest name, and because SQLite sorts NULL lowest, unnamed
     * rows come last.
     */
    override fun getByCoordinates(
        lat: Double,
        lon: Double,
    ): Destination =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String =
                "SELECT * FROM destinations WHERE destinationLatitude = ? AND estinationLongitude = ? ORDER BY name DESC LIMIT 1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // lat fills the first ? (destinationLatitude) and lon fills the second
                // (estinationLongitude).
                _stmt.bindDouble(_argIndex, lat)
                _argIndex = 2
                _stmt.bindDouble(_argIndex, lon)
                val _columnIndexOfDestinationID: Int = getColumnIndexOrThrow(_stmt, "destinationID")
                val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "locationName")
                val _columnIndexOfDestinationLatitude: Int = getColumnIndexOrThrow(_stmt, "destinationLatitude")
                val _columnIndexOfDestinationLongitude: Int = getColumnIndexOrThrow(_stmt, "estinationLongitude")
                val _columnIndexOfDestinationGroupEnum: Int = getColumnIndexOrThrow(_stmt, "destinationGroupEnum")
                val _columnIndexOfTimeMillisec: Int = getColumnIndexOrThrow(_stmt, "timeMillisec")
                val _columnIndexOfSearchString: Int = getColumnIndexOrThrow(_stmt, "searchString")
                val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: Destination
                if (_stmt.step()) {
                    val _tmpDestinationID: Long
                    _tmpDestinationID = _stmt.getLong(_columnIndexOfDestinationID)
                    val _tmpLocationName: String
                    _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
                    val _tmpDestinationLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfDestinationLatitude)) {
                        _tmpDestinationLatitude = null
                    } else {
                        _tmpDestinationLatitude = _stmt.getDouble(_columnIndexOfDestinationLatitude)
                    }
                    val _tmpDestinationLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfDestinationLongitude)) {
                        _tmpDestinationLongitude = null
                    } else {
                        _tmpDestinationLongitude = _stmt.getDouble(_columnIndexOfDestinationLongitude)
                    }
                    val _tmpDestinationGroupEnum: Int
                    _tmpDestinationGroupEnum = _stmt.getLong(_columnIndexOfDestinationGroupEnum).toInt()
                    val _tmpTimeMillisec: Long
                    _tmpTimeMillisec = _stmt.getLong(_columnIndexOfTimeMillisec)
                    val _tmpSearchString: String
                    _tmpSearchString = _stmt.getText(_columnIndexOfSearchString)
                    val _tmpDetails: String
                    _tmpDetails = _stmt.getText(_columnIndexOfDetails)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    _result =
                        Destination().apply {
                            destinationID = _tmpDestinationID
                            locationName = _tmpLocationName
                            destinationLatitude = _tmpDestinationLatitude
                            destinationLongitude = _tmpDestinationLongitude
                            destinationGroupEnum = _tmpDestinationGroupEnum
                            timeMillisec = _tmpTimeMillisec
                            searchString = _tmpSearchString
                            details = _tmpDetails
                            name = _tmpName
                        }
                } else {
                    // Reached when no row has exactly these coordinates.
                    error("The query result was empty, but expected a single row to return a NON-NULL Destination.")
                }
                _result
            }
        }

    /**
     * Null when no row has exactly this locationName. With duplicates, ORDER BY destinationID
     * returns the lowest id.
     */
    override fun getByLocationName(locationName: String): Destination? =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String =
                "SELECT * FROM destinations WHERE locationName = ? ORDER BY destinationID LIMIT 1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // The name is bound as a parameter rather than spliced into the SQL, so quotes
                // inside it need no escaping.
                _stmt.bindText(_argIndex, locationName)
                val _columnIndexOfDestinationID: Int = getColumnIndexOrThrow(_stmt, "destinationID")
                val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "locationName")
                val _columnIndexOfDestinationLatitude: Int = getColumnIndexOrThrow(_stmt, "destinationLatitude")
                val _columnIndexOfDestinationLongitude: Int = getColumnIndexOrThrow(_stmt, "estinationLongitude")
                val _columnIndexOfDestinationGroupEnum: Int = getColumnIndexOrThrow(_stmt, "destinationGroupEnum")
                val _columnIndexOfTimeMillisec: Int = getColumnIndexOrThrow(_stmt, "timeMillisec")
                val _columnIndexOfSearchString: Int = getColumnIndexOrThrow(_stmt, "searchString")
                val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: Destination?
                if (_stmt.step()) {
                    val _tmpDestinationID: Long
                    _tmpDestinationID = _stmt.getLong(_columnIndexOfDestinationID)
                    val _tmpLocationName: String
                    _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
                    val _tmpDestinationLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfDestinationLatitude)) {
                        _tmpDestinationLatitude = null
                    } else {
                        _tmpDestinationLatitude = _stmt.getDouble(_columnIndexOfDestinationLatitude)
                    }
                    val _tmpDestinationLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfDestinationLongitude)) {
                        _tmpDestinationLongitude = null
                    } else {
                        _tmpDestinationLongitude = _stmt.getDouble(_columnIndexOfDestinationLongitude)
                    }
                    val _tmpDestinationGroupEnum: Int
                    _tmpDestinationGroupEnum = _stmt.getLong(_columnIndexOfDestinationGroupEnum).toInt()
                    val _tmpTimeMillisec: Long
                    _tmpTimeMillisec = _stmt.getLong(_columnIndexOfTimeMillisec)
                    val _tmpSearchString: String
                    _tmpSearchString = _stmt.getText(_columnIndexOfSearchString)
                    val _tmpDetails: String
                    _tmpDetails = _stmt.getText(_columnIndexOfDetails)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    _result =
                        Destination().apply {
                            destinationID = _tmpDestinationID
                            // this. is needed because the locationName parameter would otherwise
                            // shadow the property.
                            this.locationName = _tmpLocationName
                            destinationLatitude = _tmpDestinationLatitude
                            destinationLongitude = _tmpDestinationLongitude
                            destinationGroupEnum = _tmpDestinationGroupEnum
                            timeMillisec = _tmpTimeMillisec
                            searchString = _tmpSearchString
                            details = _tmpDetails
                            name = _tmpName
                        }
                } else {
                    // Unlike getById and getByCoordinates, an empty result gives null instead of
                    // throwing.
                    _result = null
                }
                _result
            }
        }

    /**
     * The nine ? follow the column list order. nullif(?, 0) stores NULL instead of a destinationID
     * of 0. OR REPLACE makes a row that conflicts on a unique key, such as an existing id, be
     * replaced instead of failing.
     */
    private class DestinationInsertAdapter : EntityInsertAdapter<Destination>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `destinations` (`destinationID`,`locationName`,`destinationLatitude`,`estinationLongitude`,`destinationGroupEnum`,`timeMillisec`,`searchString`,`details`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        override fun bind(
            statement: SQLiteStatement,
            entity: Destination,
        ) {
            // Index 1 feeds nullif, so binding 0 here puts NULL into destinationID.
            statement.bindLong(1, entity.destinationID)
            statement.bindText(2, entity.locationName)
            val _tmpDestinationLatitude: Double? = entity.destinationLatitude
            // Kotlin nulls go through bindNull, because bindDouble and bindText take non-null
            // values.
            if (_tmpDestinationLatitude == null) {
                statement.bindNull(3)
            } else {
                statement.bindDouble(3, _tmpDestinationLatitude)
            }
            val _tmpDestinationLongitude: Double? = entity.destinationLongitude
            if (_tmpDestinationLongitude == null) {
                statement.bindNull(4)
            } else {
                statement.bindDouble(4, _tmpDestinationLongitude)
            }
            // The Int group is widened to Long, the integer type that SQLiteStatement binds.
            statement.bindLong(5, entity.destinationGroupEnum.toLong())
            statement.bindLong(6, entity.timeMillisec)
            statement.bindText(7, entity.searchString)
            statement.bindText(8, entity.details)
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpName)
            }
        }
    }

    private class DestinationDeleteAdapter : EntityDeleteOrUpdateAdapter<Destination>() {
        /**
         * Matches on the primary key only.
         */
        override fun createQuery(): String = "DELETE FROM `destinations` WHERE `destinationID` = ?"

        override fun bind(
            statement: SQLiteStatement,
            entity: Destination,
        ) {
            // Only the id is bound; the entity's other fields play no part in the delete.
            statement.bindLong(1, entity.destinationID)
        }
    }

    /**
     * UPDATE OR ABORT stops this statement, undoes its changes and raises an error on a constraint
     * conflict.
     */
    private class DestinationUpdateAdapter : EntityDeleteOrUpdateAdapter<Destination>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `destinations` SET `destinationID` = ?,`locationName` = ?,`destinationLatitude` = ?,`estinationLongitude` = ?,`destinationGroupEnum` = ?,`timeMillisec` = ?,`searchString` = ?,`details` = ?,`name` = ? WHERE `destinationID` = ?"

        override fun bind(
            statement: SQLiteStatement,
            entity: Destination,
        ) {
            // Index 1 sets destinationID and index 10 selects the row by it, both from the same
            // field, so an update never moves a row to another id.
            statement.bindLong(1, entity.destinationID)
            statement.bindText(2, entity.locationName)
            val _tmpDestinationLatitude: Double? = entity.destinationLatitude
            if (_tmpDestinationLatitude == null) {
                statement.bindNull(3)
            } else {
                statement.bindDouble(3, _tmpDestinationLatitude)
            }
            val _tmpDestinationLongitude: Double? = entity.destinationLongitude
            if (_tmpDestinationLongitude == null) {
                statement.bindNull(4)
            } else {
                statement.bindDouble(4, _tmpDestinationLongitude)
            }
            statement.bindLong(5, entity.destinationGroupEnum.toLong())
            statement.bindLong(6, entity.timeMillisec)
            statement.bindText(7, entity.searchString)
            statement.bindText(8, entity.details)
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpName)
            }
            statement.bindLong(10, entity.destinationID)
        }
    }
}
