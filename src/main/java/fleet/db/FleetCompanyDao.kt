/*
 * Binds a FleetCompany to an INSERT OR REPLACE statement for the FleetCompany table, so inserting
 * a row that conflicts with an existing one replaces it. The twelve placeholders are filled in
 * column order: text fields as text, the icon as PNG bytes and the three flags as 0 or 1.
 */
package fleet.db

import android.graphics.Bitmap
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import java.io.ByteArrayOutputStream
import nl.talririx.models.fleet.FleetCompany

internal class FleetCompanyDao : FleetCompanyDaoBase {

    class InsertAdapter : EntityInsertAdapter<FleetCompany>() {
        /**
         * The column order here fixes the placeholder numbers used in bind; changing one means
         * changing the other.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FleetCompany` (`id`,`inviteCode`,`name`,`icon`,`address`,`city`,`zipCode`,`telephone`,`employeeName`,`connected`,`revoked`,`shareLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FleetCompany) {
            var _tmp: Int
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.inviteCode)
            statement.bindText(3, entity.name)
            val _tmpIcon: Bitmap? = entity.icon
            val _stream: ByteArrayOutputStream = ByteArrayOutputStream()
            // With a null icon nothing is written to the stream, so an empty byte array rather
            // than NULL is bound. PNG is lossless, so the quality value of 100 does not change the
            // output.
            _tmpIcon?.compress(Bitmap.CompressFormat.PNG, 100, _stream)
            val _tmp_1: ByteArray = _stream.toByteArray()
            statement.bindBlob(4, _tmp_1)
            statement.bindText(5, entity.address)
            statement.bindText(6, entity.city)
            statement.bindText(7, entity.zipCode)
            statement.bindText(8, entity.telephone)
            statement.bindText(9, entity.employeeName)
            // Booleans are stored as 1 for true and 0 for false, with _tmp reused for all three
            // flags.
            _tmp =
                if (entity.connected) {
                    1
                } else {
                    0
                }
            statement.bindLong(10, (_tmp.toLong()))
            _tmp =
                if (entity.revoked) {
                    1
                } else {
                    0
                }
            statement.bindLong(11, (_tmp.toLong()))
            _tmp =
                if (entity.shareLocation) {
                    1
                } else {
                    0
                }
            statement.bindLong(12, (_tmp.toLong()))
        }
    }
}
