/*
 * Stores and loads ScheduledNotification rows in a Room database through SQLite statements. The
 * constructor builds three adapters that hold the insert, delete and update SQL together with
 * their parameter binders. Each suspend method passes its work to performSuspending, which runs a
 * companion helper on a connection: inside a transaction for writes, and read-only for reads. On
 * write, the title, description and target users go through Converters and the interval unit
 * becomes its name; reads apply the reverse conversions. getAll runs a caller-supplied query and
 * maps rows by looking columns up loosely, while getById runs a fixed query and keeps only the
 * first row.
 */
package nl.talririx.local_notifications.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlin.reflect.KClass
import nl.talririx.local_notifications.data.local.database.Converters
import nl.talririx.local_notifications.model.ScheduledNotification

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
class ScheduledNotificationsDao_Impl(__db: RoomDatabase) : ScheduledNotificationsDao() {
    /**
     * Database that every operation runs against; performSuspending is given it so it can choose
     * the connection and handle the transaction.
     */
    private val __db: RoomDatabase

    /**
     * Reused for every insert; it keeps the INSERT SQL and the binding of all ten columns.
     */
    private val __insertAdapterOfScheduledNotification: EntityInsertAdapter<ScheduledNotification>

    /**
     * Reused for every delete; it only binds the id of each entity.
     */
    private val __deleteAdapterOfScheduledNotification: EntityDeleteOrUpdateAdapter<ScheduledNotification>

    /**
     * Reused for every update; it binds all ten columns plus the id for the WHERE clause.
     */
    private val __updateAdapterOfScheduledNotification: EntityDeleteOrUpdateAdapter<ScheduledNotification>
    /**
     * The adapters are built once, here, and must exist before any write method runs, because the
     * companion helpers read them through _this.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfScheduledNotification = object : EntityInsertAdapter<ScheduledNotification>() {
            protected override fun createQuery(): String {
                // OR REPLACE makes an insert that conflicts with an existing row replace that row
                // instead of failing. The ten placeholders are bound in the column order listed
                // here.
                return "INSERT OR REPLACE INTO `ScheduledNotification` (`id`,`title`,`description`,`deeplink`,`campaign`,`tag`,`startDateTime`,`intervalUnit`,`intervalNumber`,`targetUsers`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            }

            protected override fun bind(
                statement: SQLiteStatement,
                entity: ScheduledNotification,
            ) {
                // Positions 1 to 10 follow the column list in createQuery, so moving a column
                // there means moving its bind here too.
                statement.bindText(1, entity.id)
                // The title map is stored as a single text value made by Converters and is read
                // back with Converters.toLocalizedText.
                val _tmp: String = Converters.fromLocalizedText(entity.title)
                statement.bindText(2, _tmp)
                val _tmp_1: String = Converters.fromLocalizedText(entity.description)
                statement.bindText(3, _tmp_1)
                statement.bindText(4, entity.deeplink)
                statement.bindText(5, entity.campaign)
                statement.bindText(6, entity.tag)
                statement.bindText(7, entity.startDateTime)
                // The enum is stored by its name, e.g. WEEK as "WEEK", which is the exact text
                // __IntervalUnit_stringToEnum accepts when reading.
                val _tmp_2: String = __IntervalUnit_enumToString(entity.intervalUnit)
                statement.bindText(8, _tmp_2)
                // The Int is widened to Long for SQLite's integer binding; reads narrow it back
                // with toInt, so every stored Int round-trips unchanged.
                statement.bindLong(9, entity.intervalNumber.toLong())
                val _tmp_3: String = Converters.fromTargetUsers(entity.targetUsers)
                statement.bindText(10, _tmp_3)
            }
        }
        this.__deleteAdapterOfScheduledNotification = object : EntityDeleteOrUpdateAdapter<ScheduledNotification>() {
            protected override fun createQuery(): String {
                // Only the id is matched, so the other fields of the passed entity have no effect
                // on which row is deleted.
                return "DELETE FROM `ScheduledNotification` WHERE `id` = ?"
            }

            protected override fun bind(
                statement: SQLiteStatement,
                entity: ScheduledNotification,
            ) {
                statement.bindText(1, entity.id)
            }
        }
        this.__updateAdapterOfScheduledNotification = object : EntityDeleteOrUpdateAdapter<ScheduledNotification>() {
            protected override fun createQuery(): String {
                // OR ABORT makes a constraint violation fail the statement. The eleventh
                // placeholder feeds the WHERE clause.
                return "UPDATE OR ABORT `ScheduledNotification` SET `id` = ?,`title` = ?,`description` = ?,`deeplink` = ?,`campaign` = ?,`tag` = ?,`startDateTime` = ?,`intervalUnit` = ?,`intervalNumber` = ?,`targetUsers` = ? WHERE `id` = ?"
            }

            protected override fun bind(
                statement: SQLiteStatement,
                entity: ScheduledNotification,
            ) {
                statement.bindText(1, entity.id)
                val _tmp: String = Converters.fromLocalizedText(entity.title)
                statement.bindText(2, _tmp)
                val _tmp_1: String = Converters.fromLocalizedText(entity.description)
                statement.bindText(3, _tmp_1)
                statement.bindText(4, entity.deeplink)
                statement.bindText(5, entity.campaign)
                statement.bindText(6, entity.tag)
                statement.bindText(7, entity.startDateTime)
                val _tmp_2: String = __IntervalUnit_enumToString(entity.intervalUnit)
                statement.bindText(8, _tmp_2)
                statement.bindLong(9, entity.intervalNumber.toLong())
                val _tmp_3: String = Converters.fromTargetUsers(entity.targetUsers)
                statement.bindText(10, _tmp_3)
                // Position 11 gets the same id as position 1, so the row keeps its id, and an
                // entity whose id matches no row changes nothing.
                statement.bindText(11, entity.id)
            }
        }
    }

    /**
     * Deletes each given notification by its id, all within one write transaction.
     */
    override suspend fun delete(notifications: Array<ScheduledNotification>) {
        // false, true means not read-only and inside a transaction, so an exception partway
        // through rolls back the deletes already made.
        performSuspending(
            __db,
            false,
            true
        ) { _connection: SQLiteConnection ->
            ScheduledNotificationsDao_Impl.deleteOnConnection(
                this@ScheduledNotificationsDao_Impl,
                notifications,
                _connection
            )
            Unit
        }
    }

    /**
     * Inserts or replaces every notification in the array within one write transaction.
     */
    override suspend fun insert(notifications: Array<ScheduledNotification>) {
        performSuspending(
            __db,
            false,
            true
        ) { _connection: SQLiteConnection ->
            insertOnConnection(
                this@ScheduledNotificationsDao_Impl,
                notifications,
                _connection
            )
            Unit
        }
    }

    /**
     * Rewrites the stored row whose id equals notification.id with all of the entity's current
     * fields.
     */
    override suspend fun update(notification: ScheduledNotification) {
        performSuspending(
            __db,
            false,
            true
        ) { _connection: SQLiteConnection ->
            ScheduledNotificationsDao_Impl.updateOnConnection(
                this@ScheduledNotificationsDao_Impl,
                notification,
                _connection
            )
            Unit
        }
    }

    /**
     * Runs whatever SELECT the caller built, on the ScheduledNotification table or otherwise, and
     * maps every resulting row.
     */
    override suspend fun getAll(query: SimpleSQLiteQuery): List<ScheduledNotification> {
        // Copies the caller's SQL and its bound arguments into a RoomRawQuery, so they can be
        // re-applied to a statement prepared on whichever connection runs the read.
        val _internalRoomRawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql = _internalRoomRawQuery.sql
        // true, false means a read-only connection and no transaction.
        return performSuspending(
            __db,
            true,
            false,
            { _connection: SQLiteConnection ->
                getAllBody(
                    _sql,
                    _internalRoomRawQuery,
                    this@ScheduledNotificationsDao_Impl,
                    _connection
                )
            }
        )
    }

    override suspend fun getById(id: String): ScheduledNotification? {
        // Selects every column, which is why getByIdBody can demand each column by name.
        val _sql = "SELECT * FROM ScheduledNotification WHERE id=?"
        return performSuspending(
            __db,
            true,
            false,
            { _connection: SQLiteConnection ->
                ScheduledNotificationsDao_Impl.getByIdBody(_sql, id, this@ScheduledNotificationsDao_Impl, _connection)
            }
        )
    }

    /**
     * Exhaustive when over the enum: a constant added without a branch here fails to compile.
     */
    private fun __IntervalUnit_enumToString(_value: ScheduledNotification.IntervalUnit): String {
        return when (_value) {
            ScheduledNotification.IntervalUnit.NONE -> "NONE"
            ScheduledNotification.IntervalUnit.MINUTES -> "MINUTES"
            ScheduledNotification.IntervalUnit.HOURS -> "HOURS"
            ScheduledNotification.IntervalUnit.DAY -> "DAY"
            ScheduledNotification.IntervalUnit.WEEK -> "WEEK"
            ScheduledNotification.IntervalUnit.MONTH -> "MONTH"
            ScheduledNotification.IntervalUnit.YEAR -> "YEAR"
        }
    }

    /**
     * Reverse of __IntervalUnit_enumToString. Matching is exact and case-sensitive, so stored text
     * such as "day" or "DAYS" throws IllegalArgumentException and fails the whole read.
     */
    private fun __IntervalUnit_stringToEnum(_value: String): ScheduledNotification.IntervalUnit {
        when (_value) {
            "NONE" -> return ScheduledNotification.IntervalUnit.NONE
            "MINUTES" -> return ScheduledNotification.IntervalUnit.MINUTES
            "HOURS" -> return ScheduledNotification.IntervalUnit.HOURS
            "DAY" -> return ScheduledNotification.IntervalUnit.DAY
            "WEEK" -> return ScheduledNotification.IntervalUnit.WEEK
            "MONTH" -> return ScheduledNotification.IntervalUnit.MONTH
            "YEAR" -> return ScheduledNotification.IntervalUnit.YEAR
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    /**
     * Maps the current row of a raw query by column name. getColumnIndex returns -1 when the
     * caller's SELECT leaves a column out, so each field checks for -1 before reading.
     */
    private fun __entityStatementConverter_nlTalririxLocalNotificationsModelScheduledNotification(statement: SQLiteStatement): ScheduledNotification {
        val _cursorIndexOfId: Int = getColumnIndex(statement, "id")
        val _cursorIndexOfTitle: Int = getColumnIndex(statement, "title")
        val _cursorIndexOfDescription: Int = getColumnIndex(statement, "description")
        val _cursorIndexOfDeeplink: Int = getColumnIndex(statement, "deeplink")
        val _cursorIndexOfCampaign: Int = getColumnIndex(statement, "campaign")
        val _cursorIndexOfTag: Int = getColumnIndex(statement, "tag")
        val _cursorIndexOfStartDateTime: Int = getColumnIndex(statement, "startDateTime")
        val _cursorIndexOfIntervalUnit: Int = getColumnIndex(statement, "intervalUnit")
        val _cursorIndexOfIntervalNumber: Int = getColumnIndex(statement, "intervalNumber")
        val _cursorIndexOfTargetUsers: Int = getColumnIndex(statement, "targetUsers")
        val _result: ScheduledNotification
        val _tmpId: String
        // A missing non-null text column raises IllegalStateException through error() instead of
        // producing a partially filled object.
        if (_cursorIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
        } else {
            _tmpId = statement.getText(_cursorIndexOfId)
        }
        val _tmpTitle: Map<String, String>
        val _tmp: String
        if (_cursorIndexOfTitle == -1) {
            error("Missing column 'title' for a NON-NULL value, column not found in result.")
        } else {
            _tmp = statement.getText(_cursorIndexOfTitle)
        }
        _tmpTitle = Converters.toLocalizedText(_tmp)
        val _tmpDescription: Map<String, String>
        val _tmp_1: String
        if (_cursorIndexOfDescription == -1) {
            error("Missing column 'description' for a NON-NULL value, column not found in result.")
        } else {
            _tmp_1 = statement.getText(_cursorIndexOfDescription)
        }
        _tmpDescription = Converters.toLocalizedText(_tmp_1)
        val _tmpDeeplink: String
        if (_cursorIndexOfDeeplink == -1) {
            error("Missing column 'deeplink' for a NON-NULL value, column not found in result.")
        } else {
            _tmpDeeplink = statement.getText(_cursorIndexOfDeeplink)
        }
        val _tmpCampaign: String
        if (_cursorIndexOfCampaign == -1) {
            error("Missing column 'campaign' for a NON-NULL value, column not found in result.")
        } else {
            _tmpCampaign = statement.getText(_cursorIndexOfCampaign)
        }
        val _tmpTag: String
        if (_cursorIndexOfTag == -1) {
            error("Missing column 'tag' for a NON-NULL value, column not found in result.")
        } else {
            _tmpTag = statement.getText(_cursorIndexOfTag)
        }
        val _tmpStartDateTime: String
        if (_cursorIndexOfStartDateTime == -1) {
            error("Missing column 'startDateTime' for a NON-NULL value, column not found in result.")
        } else {
            _tmpStartDateTime = statement.getText(_cursorIndexOfStartDateTime)
        }
        val _tmpIntervalUnit: ScheduledNotification.IntervalUnit
        val _tmp_2: String
        if (_cursorIndexOfIntervalUnit == -1) {
            error("Missing column 'intervalUnit' for a NON-NULL value, column not found in result.")
        } else {
            _tmp_2 = statement.getText(_cursorIndexOfIntervalUnit)
        }
        _tmpIntervalUnit = __IntervalUnit_stringToEnum(_tmp_2)
        val _tmpIntervalNumber: Int
        // intervalNumber is the one column with a fallback: a SELECT that omits it gives
        // intervalNumber 0 instead of an error.
        _tmpIntervalNumber =
            (if (_cursorIndexOfIntervalNumber == -1) 0 else statement.getLong(_cursorIndexOfIntervalNumber)).toInt()
        val _tmpTargetUsers: Map<String, Boolean>
        val _tmp_3: String
        if (_cursorIndexOfTargetUsers == -1) {
            error("Missing column 'targetUsers' for a NON-NULL value, column not found in result.")
        } else {
            _tmp_3 = statement.getText(_cursorIndexOfTargetUsers)
        }
        _tmpTargetUsers = Converters.toTargetUsers(_tmp_3)
        _result =
            ScheduledNotification(
                _tmpId,
                _tmpTitle,
                _tmpDescription,
                _tmpDeeplink,
                _tmpCampaign,
                _tmpTag,
                _tmpStartDateTime,
                _tmpIntervalUnit,
                _tmpIntervalNumber,
                _tmpTargetUsers
            )
        return _result
    }

    companion object {
        /**
         * Empty because Converters is called directly as an object, so no converter instances have
         * to be supplied.
         */
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()

        /**
         * The companion helpers take the DAO as _this so they can reach its private adapters and
         * conversion methods. Each one runs on the connection that performSuspending hands in.
         */
        private fun insertOnConnection(
            _this: ScheduledNotificationsDao_Impl,
            notifications: Array<ScheduledNotification>,
            _connection: SQLiteConnection,
        ) {
            // Binds and executes the insert statement once for each array entry.
            _this.__insertAdapterOfScheduledNotification.insert(
                _connection,
                notifications
            )
        }

        private fun deleteOnConnection(
            _this: ScheduledNotificationsDao_Impl,
            notifications: Array<ScheduledNotification>,
            _connection: SQLiteConnection,
        ) {
            // Executes the delete once per entity. The count of deleted rows is discarded, so
            // callers cannot tell whether any row matched.
            _this.__deleteAdapterOfScheduledNotification.handleMultiple(_connection, notifications)
        }

        private fun updateOnConnection(
            _this: ScheduledNotificationsDao_Impl,
            notification: ScheduledNotification,
            _connection: SQLiteConnection,
        ) {
            // handle returns the number of changed rows, which is dropped here, so an update that
            // matches no row fails silently.
            _this.__updateAdapterOfScheduledNotification.handle(_connection, notification)
        }

        private fun getAllBody(
            _sql: String,
            _internalRoomRawQuery: RoomRawQuery,
            _this: ScheduledNotificationsDao_Impl,
            _connection: SQLiteConnection,
        ): List<ScheduledNotification> {
            // The statement is closed in finally, so it is released even when binding or row
            // mapping throws.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Applies the arguments copied from the caller's query before the first step.
                _internalRoomRawQuery.getBindingFunction().invoke(_stmt)
                val _result: MutableList<ScheduledNotification> =
                    mutableListOf()
                // Each step moves to the next row and false ends the loop, so a query with no rows
                // returns an empty list.
                while (_stmt.step()) {
                    val _item: ScheduledNotification
                    _item =
                        _this.__entityStatementConverter_nlTalririxLocalNotificationsModelScheduledNotification(
                            _stmt
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Reads the row for one id from the fixed SELECT prepared by getById.
         */
        private fun getByIdBody(
            _sql: String,
            id: String,
            _this: ScheduledNotificationsDao_Impl,
            _connection: SQLiteConnection,
        ): ScheduledNotification? {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The single placeholder in "WHERE id=?" takes the id at index 1.
                _stmt.bindText(_argIndex, id)
                // These lookups throw at once if a column is absent; unlike the raw-query
                // converter, intervalNumber has no fallback to 0 here.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _cursorIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "deeplink")
                val _cursorIndexOfCampaign: Int = getColumnIndexOrThrow(_stmt, "campaign")
                val _cursorIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _cursorIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startDateTime")
                val _cursorIndexOfIntervalUnit: Int = getColumnIndexOrThrow(_stmt, "intervalUnit")
                val _cursorIndexOfIntervalNumber: Int = getColumnIndexOrThrow(_stmt, "intervalNumber")
                val _cursorIndexOfTargetUsers: Int = getColumnIndexOrThrow(_stmt, "targetUsers")
                val _result: ScheduledNotification?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpTitle: Map<String, String>
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfTitle)
                    _tmpTitle = Converters.toLocalizedText(_tmp)
                    val _tmpDescription: Map<String, String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_cursorIndexOfDescription)
                    _tmpDescription = Converters.toLocalizedText(_tmp_1)
                    val _tmpDeeplink: String
                    _tmpDeeplink = _stmt.getText(_cursorIndexOfDeeplink)
                    val _tmpCampaign: String
                    _tmpCampaign = _stmt.getText(_cursorIndexOfCampaign)
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_cursorIndexOfTag)
                    val _tmpStartDateTime: String
                    _tmpStartDateTime = _stmt.getText(_cursorIndexOfStartDateTime)
                    val _tmpIntervalUnit: ScheduledNotification.IntervalUnit
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_cursorIndexOfIntervalUnit)
                    // Goes through _this because the enum conversion is an instance method of the
                    // DAO, while this helper lives in the companion.
                    _tmpIntervalUnit = _this.__IntervalUnit_stringToEnum(_tmp_2)
                    val _tmpIntervalNumber: Int
                    // Narrows the stored Long back to the entity's Int, mirroring the toLong used
                    // when binding.
                    _tmpIntervalNumber = _stmt.getLong(_cursorIndexOfIntervalNumber).toInt()
                    val _tmpTargetUsers: Map<String, Boolean>
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_cursorIndexOfTargetUsers)
                    _tmpTargetUsers = Converters.toTargetUsers(_tmp_3)
                    _result =
                        ScheduledNotification(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpDeeplink,
                            _tmpCampaign,
                            _tmpTag,
                            _tmpStartDateTime,
                            _tmpIntervalUnit,
                            _tmpIntervalNumber,
                            _tmpTargetUsers
                        )
                } else {
                    _result = null
                }
                return _result
            } finally {
                // The statement is closed whether a row was found, none was found, or a conversion
                // threw.
                _stmt.close()
            }
        }
    }
}
