/*
 * Loads the max speeds stored for one country id from the database on the IO dispatcher. It then
 * publishes them through SharedFlows.maxSpeeds, replacing the earlier list.
 */
package app.settings4

import android.content.Context
import app.maxspeed.db.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.databases.max_speed.fetchMaxSpeedByCountry

internal class MaxSpeedsUpdate(private val context: Context, private val country: Int) {

    suspend fun run() = withContext(Dispatchers.IO) {
        val flow = SharedFlows.maxSpeeds
        val speeds = ContextHolder(context).fetchMaxSpeedByCountry(country)
        // Assigned only after the query returns, so collectors never see a partial result for the
        // country.
        flow.value = speeds
    }

}
