/*
 * Implements GeoHashDao over the hmp table. getByGeoHashes builds an IN query sized to the geohash
 * list, and rawQuery runs SQL supplied by the caller; both run read-only and outside a transaction
 * through performSuspending. Rows become HmpRecord objects through readRoad, which looks up
 * columns by name on each call and tolerates missing optional columns, so it also serves raw
 * queries whose projection differs from the full table.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import app.settings.navigation.NavigationOrQueryLambda
import hmp.HmpRecord

@Suppress("ktlint:standard:property-naming", "removal")
internal class RoadSpeedDaoImpl(private val __db: RoomDatabase) : GeoHashDao {
    override suspend fun getByGeoHashes(geoHashes: ArrayList<String>): List<HmpRecord> {
        val geohashes = geoHashes
        // appendPlaceholders writes one ? per geohash, separated by commas; three geohashes give
        // IN (?,?,?), so the SQL matches the number of values to bind.
        val sql  =  buildString {
            append("SELECT * FROM hmp WHERE geohash IN (")
            appendPlaceholders(this, geohashes.size)
            append(")")
        }

        // The result is cast without a check, so a list holding other element types would fail
        // only when one of its elements is used as an HmpRecord.
        @Suppress("UNCHECKED_CAST")
        return performSuspending(__db, true, false, NavigationOrQueryLambda(1, sql, geohashes)) as List<HmpRecord>
    }

    override suspend fun rawQuery(query: SimpleSQLiteQuery): List<HmpRecord> {
        // copyFrom takes the SimpleSQLiteQuery's SQL and arguments, and toRoomRawQuery wraps them
        // in a RoomRawQuery whose binding function RawQueryRowsQuery applies.
        val roomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        // filterNotNull narrows the List<HmpRecord?> from RawQueryRowsQuery to List<HmpRecord>.
        return performSuspending(
            __db,
            true,
            false,
            RawQueryRowsQuery(
                sql = roomRawQuery.sql,
                query = roomRawQuery, dao = this
            )
        ).filterNotNull()
    }


    companion object {

        /** Reads an HmpRecord from the statement's current row.
         */
        fun readRoad(st: SQLiteStatement): HmpRecord {
            val result: HmpRecord?
            val _result: HmpRecord

            // getColumnIndex returns -1 for a column absent from the result, unlike
            // getColumnIndexOrThrow. The lookups run on every call, that is once per row.
            val _columnIndexOfHmp: Int = getColumnIndex(st, "hmp")
            val _columnIndexOfWeg: Int = getColumnIndex(st, "weg")
            val _columnIndexOfBaan: Int = getColumnIndex(st, "baan")
            val _columnIndexOfLetter: Int = getColumnIndex(st, "letter")
            val _columnIndexOfBaanLetter: Int = getColumnIndex(st, "baan_letter")
            val _columnIndexOfMaxsnelheidOverdag: Int =
                getColumnIndex(st, "maxsnelheid_overdag")
            val _columnIndexOfMaxsnelheidSnachts: Int =
                getColumnIndex(st, "maxsnelheid_snachts")
            val _columnIndexOfMaxsnelheidVariabel: Int =
                getColumnIndex(st, "maxsnelheid_variabel")
            val _columnIndexOfLatitude: Int = getColumnIndex(st, "latitude")
            val _columnIndexOfLongitude: Int = getColumnIndex(st, "longitude")
            val _columnIndexOfGeohash: Int = getColumnIndex(st, "geohash")
            val _columnIndexOfBearing1: Int = getColumnIndex(st, "bearing1")
            val _columnIndexOfBearing2: Int = getColumnIndex(st, "bearing2")

            val _tmpHmp: Float
            // A missing hmp column falls back to 0.0f; a present value is read as Double and
            // narrowed to Float.
            if (_columnIndexOfHmp == -1) {
                _tmpHmp = 0.0f
            } else {
                _tmpHmp = st.getDouble(_columnIndexOfHmp).toFloat()
            }
            val _tmpWeg: String
            // weg, baan, letter and geohash are required: a missing column throws
            // IllegalStateException, and a present one is read with getText as a non-null value.
            if (_columnIndexOfWeg == -1) {
                error("Missing column 'weg' for a NON-NULL value, column not found in result.")
            } else {
                _tmpWeg = st.getText(_columnIndexOfWeg)
            }
            val _tmpBaan: String
            if (_columnIndexOfBaan == -1) {
                error("Missing column 'baan' for a NON-NULL value, column not found in result.")
            } else {
                _tmpBaan = st.getText(_columnIndexOfBaan)
            }
            val _tmpLetter: String
            if (_columnIndexOfLetter == -1) {
                error("Missing column 'letter' for a NON-NULL value, column not found in result.")
            } else {
                _tmpLetter = st.getText(_columnIndexOfLetter)
            }
            val _tmpBaanLetter: String?
            if (_columnIndexOfBaanLetter == -1) {
                _tmpBaanLetter = null
            } else {
                if (st.isNull(_columnIndexOfBaanLetter)) {
                    _tmpBaanLetter = null
                } else {
                    _tmpBaanLetter = st.getText(_columnIndexOfBaanLetter)
                }
            }
            val _tmpMaxsnelheidOverdag: Int?
            if (_columnIndexOfMaxsnelheidOverdag == -1) {
                _tmpMaxsnelheidOverdag = null
            } else {
                // Speed limits are read as Long and narrowed with toInt().
                if (st.isNull(_columnIndexOfMaxsnelheidOverdag)) {
                    _tmpMaxsnelheidOverdag = null
                } else {
                    _tmpMaxsnelheidOverdag =
                        st.getLong(_columnIndexOfMaxsnelheidOverdag).toInt()
                }
            }
            val _tmpMaxsnelheidSnachts: Int?
            if (_columnIndexOfMaxsnelheidSnachts == -1) {
                _tmpMaxsnelheidSnachts = null
            } else {
                if (st.isNull(_columnIndexOfMaxsnelheidSnachts)) {
                    _tmpMaxsnelheidSnachts = null
                } else {
                    _tmpMaxsnelheidSnachts = st.getLong(_columnIndexOfMaxsnelheidSnachts).toInt()
                }
            }
            val _tmpMaxsnelheidVariabel: Int?
            if (_columnIndexOfMaxsnelheidVariabel == -1) {
                _tmpMaxsnelheidVariabel = null
            } else {
                if (st.isNull(_columnIndexOfMaxsnelheidVariabel)) {
                    _tmpMaxsnelheidVariabel = null
                } else {
                    _tmpMaxsnelheidVariabel =
                        st.getLong(_columnIndexOfMaxsnelheidVariabel).toInt()
                }
            }
            val _tmpLatitude: Double
            // Missing coordinates default to 0.0 rather than null, because these values are
            // non-nullable Doubles.
            if (_columnIndexOfLatitude == -1) {
                _tmpLatitude = 0.0
            } else {
                _tmpLatitude = st.getDouble(_columnIndexOfLatitude)
            }
            val _tmpLongitude: Double
            if (_columnIndexOfLongitude == -1) {
                _tmpLongitude = 0.0
            } else {
                _tmpLongitude = st.getDouble(_columnIndexOfLongitude)
            }
            val _tmpGeohash: String
            if (_columnIndexOfGeohash == -1) {
                error("Missing column 'geohash' for a NON-NULL value, column not found in result.")
            } else {
                _tmpGeohash = st.getText(_columnIndexOfGeohash)
            }
            val _tmpBearing1: Int?
            if (_columnIndexOfBearing1 == -1) {
                _tmpBearing1 = null
            } else {
                if (st.isNull(_columnIndexOfBearing1)) {
                    _tmpBearing1 = null
                } else {
                    _tmpBearing1 = st.getLong(_columnIndexOfBearing1).toInt()
                }
            }
            val _tmpBearing2: Int?
            if (_columnIndexOfBearing2 == -1) {
                _tmpBearing2 = null
            } else {
                if (st.isNull(_columnIndexOfBearing2)) {
                    _tmpBearing2 = null
                } else {
                    _tmpBearing2 = st.getLong(_columnIndexOfBearing2).toInt()
                }
            }
            // The arguments are positional and must stay in this order to match HmpRecord's
            // constructor.
            _result =
                HmpRecord(
                    _tmpHmp,
                    _tmpWeg,
                    _tmpBaan,
                    _tmpLetter,
                    _tmpBaanLetter,
                    _tmpMaxsnelheidOverdag,
                    _tmpMaxsnelheidSnachts,
                    _tmpMaxsnelheidVariabel,
                    _tmpLatitude,
                    _tmpLongitude,
                    _tmpGeohash,
                    _tmpBearing1,
                    _tmpBearing2
                )
            result = _result

            return result
        }
    }
}
