/*
 * Runs a hand-built JSON traffic-jam row through toTrafficJamDtoList and stores it in an in-memory
 * Room database. It then reads the jam back by geohash and checks the converted delay, length,
 * path and location. A second test checks that a row whose polyline has a single point is dropped.
 */
package nl.talririx.fmcore.data.api.util

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportDataTest {

    private val path = listOf(LatLng(52.0, 5.0), LatLng(52.01, 5.02), LatLng(52.02, 5.03))

    /**
     * Backslashes in the encoded polyline are doubled so the JSON string decodes back to the exact
     * polyline; the row carries geohashes u178k and u178m.
     */
    private fun jamRow(id: String, polyline: String): String =
        """[["$id", 2.5, null, 12, 300, 420, null, "${polyline.replace("\\", "\\\\")}", "u178k,u178m", ["A1"], null, null, null],
            ["A2", "Utrecht", "Utrecht - Amsterdam", "file", ""]]"""

    private fun feed(vararg rows: String): JsonArray = JsonParser.parseString(rows.joinToString(",", "[", "]")).asJsonArray

    @Test
    fun trafficJamFeedIsStoredAndFoundByGeoHash() = runBlocking {
        val dtos = feed(jamRow("jam-1", PolyUtil.encode(path))).toTrafficJamDtoList(0)
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DbReportsDatabase::class.java)
            .allowMainThreadQueries().build()
        db.trafficJamDao().insertAllGeoHashes(dtos, 0)

        val jams = db.trafficJamDao().getByIds(db.trafficJamDao().getReportIds(listOf("u178m"))).map { it.toTrafficJam() }

        assertEquals(1, jams.size)
        assertEquals(12, jams[0].minutesDelay)
        // The row's 2.5 comes back as 2500 m, so the feed gives the length in kilometres.
        assertEquals(2500f, jams[0].lengthInMeters!!, 0.1f)
        assertEquals(path.size, jams[0].gpsPath!!.size)
        assertEquals(52.0, jams[0].location!!.latitude, 1e-5)
        db.close()
    }

    @Test
    fun jamWithoutAUsablePathIsSkipped() {
        val dtos = feed(jamRow("short", PolyUtil.encode(path.take(1))), jamRow("ok", PolyUtil.encode(path))).toTrafficJamDtoList(0)
        assertEquals(listOf("ok"), dtos.map { it.id })
        assertTrue(dtos[0].geohashes.contains("u178k"))
    }
}
