/*
 * Binds a GenerateTripData entity to an UPDATE that rewrites all seven columns of the row whose
 * `from` equals the entity's `from`. Parameters 1 to 7 follow the SET list in createQuery and use
 * the same JSON encoding for locations and speed trap requests, while parameter 8 carries the key
 * for the WHERE clause. OR ABORT makes a constraint violation abort the statement.
 */
package app.trips.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest
import nl.talririx.triphistory.domain.model.GenerateTripData

@Suppress("ktlint:standard:class-naming")
class GenerateTripDataUpdateAdapter : EntityDeleteOrUpdateAdapter<GenerateTripData>() {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `GenerateTripData` SET `from` = ?,`to` = ?,`fromLocation` = ?,`toLocation` = ?,`resultCode` = ?,`speedTrapEventRequests` = ?,`lengthInKm` = ? WHERE `from` = ?"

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
        // resultCode is non-null, so it is always bound as an integer.
        statement.bindLong(5, entity.`resultCode`.toLong())
        val _tmp_6: List<SpeedTrapEventRequest> = entity.`speedTrapEventRequests`
        val _tmp_7: String = Gson().toJson(_tmp_6)
        statement.bindText(6, _tmp_7)
        val _tmp_8: Int? = entity.`lengthInKm`
        if (_tmp_8 == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmp_8.toLong())
        }
        // `from` is bound twice, as the new value and as the match key, so this update never
        // changes a row's key; a null `from` binds NULL here, and `from` = NULL matches no row in
        // SQL.
        val _tmp_9: String? = entity.`from`
        if (_tmp_9 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmp_9)
        }
    }
}
