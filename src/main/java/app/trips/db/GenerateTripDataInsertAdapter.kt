/*
 * Binds a GenerateTripData entity to a Room insert statement that replaces any row whose key
 * conflicts with the new one. Plain strings and integers go to text and integer columns, while the
 * two LatLng locations and the speed trap request list are stored as JSON text produced by a fresh
 * Gson instance. The order of the bind calls must match the column list in createQuery, parameter
 * 1 through 7.
 */
package app.trips.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest
import nl.talririx.triphistory.domain.model.GenerateTripData

@Suppress("ktlint:standard:class-naming")
class GenerateTripDataInsertAdapter : EntityInsertAdapter<GenerateTripData>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `GenerateTripData` (`from`,`to`,`fromLocation`,`toLocation`,`resultCode`,`speedTrapEventRequests`,`lengthInKm`) VALUES (?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: GenerateTripData) {
        val _tmp: String? = entity.`from`
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1: String? = entity.`to`
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
        val _tmp_2: LatLng? = entity.`fromLocation`
        val _tmp_3: String? = Gson().toJson(_tmp_2)
        if (_tmp_3 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_3)
        }
        val _tmp_4: LatLng? = entity.`toLocation`
        val _tmp_5: String? = Gson().toJson(_tmp_4)
        if (_tmp_5 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_5)
        }
        // resultCode is a non-null Int, widened to Long for bindLong.
        statement.bindLong(5, entity.`resultCode`.toLong())
        val _tmp_6: List<SpeedTrapEventRequest> = entity.`speedTrapEventRequests`
        // The list is non-null, so column 6 always receives text; an empty list is stored as "[]".
        val _tmp_7: String = Gson().toJson(_tmp_6)
        statement.bindText(6, _tmp_7)
        val _tmp_8: Int? = entity.`lengthInKm`
        // A missing lengthInKm is stored as SQL NULL rather than 0.
        if (_tmp_8 == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmp_8.toLong())
        }
    }
}
