package nl.talririx.fmcore.managers

import java.time.LocalDateTime
import nl.talririx.fmcore.data.databases.rateable.RatedReportDatabase

/**
 * Keeps the rated-reports store small: ratings stop counting after 30 days (the span in which a
 * rated speed cam only clears the report), so older rows are deleted at start-up, in the home
 * country (country 1) and elsewhere.
 */
class RatedReportDatabaseManager(private val database: RatedReportDatabase) {

    suspend fun deleteAllInvalidReports() {
        val cutoff = LocalDateTime.now().minusDays(30)
        database.ratedReportDao().deleteOlderThanInCountry(cutoff)
        database.ratedReportDao().deleteOlderThanInCountryNot(cutoff)
    }
}
