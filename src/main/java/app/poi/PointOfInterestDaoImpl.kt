/*
 * Implements PointOfInterestDao on Room's SQLite connection API. The constructor builds adapters
 * that bind an entity's id, location and radius into parameterised SQL, and LatLngConverters turns
 * the location into text. upsert runs the upsert adapter inside a write transaction. getLatest
 * reads rows back and turns the location text into a LatLng again, throwing if that conversion
 * yields null.
 */
package app.poi

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.LatLngConverters
import nl.talririx.models.data.talnelio.PointOfInterest

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class PointOfInterestDaoImpl(
  __db: RoomDatabase,
) : PointOfInterestDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPointOfInterest: EntityInsertAdapter<PointOfInterest>

  private val __deleteAdapterOfPointOfInterest: EntityDeleteOrUpdateAdapter<PointOfInterest>

  private val __updateAdapterOfPointOfInterest: EntityDeleteOrUpdateAdapter<PointOfInterest>

  private val __upsertAdapterOfPointOfInterest: EntityUpsertAdapter<PointOfInterest>

  init {
    this.__db = __db
    // nullif turns a bound id of 0 into NULL, so such a row is inserted with a NULL id rather than
    // 0. Any other id is inserted as given.
    this.__insertAdapterOfPointOfInterest = object : EntityInsertAdapter<PointOfInterest>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `PointOfInterest` (`id`,`location`,`radius`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PointOfInterest) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, LatLngConverters.fromLatLng(entity.location))
        statement.bindDouble(3, entity.radius)
      }
    }
    this.__deleteAdapterOfPointOfInterest = object :
        EntityDeleteOrUpdateAdapter<PointOfInterest>() {
      protected override fun createQuery(): String =
          "DELETE FROM `PointOfInterest` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointOfInterest) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPointOfInterest = object :
        EntityDeleteOrUpdateAdapter<PointOfInterest>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `PointOfInterest` SET `id` = ?,`location` = ?,`radius` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointOfInterest) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, LatLngConverters.fromLatLng(entity.location))
        statement.bindDouble(3, entity.radius)
        // The fourth parameter is the WHERE key and binds the same id as the first, so an update
        // rewrites location and radius but never moves a row to another id.
        statement.bindLong(4, entity.id.toLong())
      }
    }
    // Room's upsert adapter runs the insert statement first. If that fails on a unique constraint,
    // it runs the update statement with the same entity instead.
    this.__upsertAdapterOfPointOfInterest = EntityUpsertAdapter<PointOfInterest>(object :
        EntityInsertAdapter<PointOfInterest>() {
      protected override fun createQuery(): String =
          "INSERT INTO `PointOfInterest` (`id`,`location`,`radius`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PointOfInterest) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, LatLngConverters.fromLatLng(entity.location))
        statement.bindDouble(3, entity.radius)
      }
    }, object : EntityDeleteOrUpdateAdapter<PointOfInterest>() {
      protected override fun createQuery(): String =
          "UPDATE `PointOfInterest` SET `id` = ?,`location` = ?,`radius` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointOfInterest) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, LatLngConverters.fromLatLng(entity.location))
        statement.bindDouble(3, entity.radius)
        statement.bindLong(4, entity.id.toLong())
      }
    })
  }

  /**
   * Runs as a write, not read-only, inside a transaction. upsertAll is not overridden here, so the
   * interface default calls this once per non-null item, each in its own transaction.
   */
  public override suspend fun upsert(poi: PointOfInterest): Unit =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __upsertAdapterOfPointOfInterest.upsert(_connection, poi)
  }

  public override suspend fun getLatest(): List<PointOfInterest> {
    val _sql: String = "SELECT * FROM pointOfInterest ORDER BY id desc LIMIT 50"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement whether mapping succeeds or throws.
      try {
        // Column positions are looked up by name once, before the loop. A missing column throws
        // instead of reading from the wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
        val _result: MutableList<PointOfInterest> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: PointOfInterest
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // If the converter maps a stored location to null, this throws IllegalStateException and
          // fails the whole read rather than skipping the row.
          val _tmpLocation = checkNotNull(LatLngConverters.toLatLng(_stmt.getText(_columnIndexOfLocation))) { "Expected NON-NULL 'com.google.android.gms.maps.model.LatLng', but it was NULL." }
          val _tmpRadius: Double
          _tmpRadius = _stmt.getDouble(_columnIndexOfRadius)
          _item = PointOfInterest(_tmpId,_tmpLocation,_tmpRadius)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
