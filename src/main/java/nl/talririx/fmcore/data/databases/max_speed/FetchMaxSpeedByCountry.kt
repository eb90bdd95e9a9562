/*
 * Reads the max-speed rows of one country on the IO dispatcher and maps them to model objects. If
 * no MaxSpeedDatabase instance exists yet, it first builds one under the same double-checked lock.
 */
package nl.talririx.fmcore.data.databases.max_speed

import app.maxspeed.db.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.max_speed.MaxSpeedMapper

internal suspend fun ContextHolder.fetchMaxSpeedByCountry(countryId: Int) =
    MaxSpeedMapper()
        .fromEntityList(
            withContext(Dispatchers.IO) {
                MaxSpeedDatabase.instance ?: synchronized(MaxSpeedDatabase) {
                    MaxSpeedDatabase.instance
                        ?: MaxSpeedDatabase.buildDatabase(context).also { MaxSpeedDatabase.instance = it }
                }
            }
                .getMaxSpeedDao()
                .getMaxSpeedsByCountry(countryId)
        )
