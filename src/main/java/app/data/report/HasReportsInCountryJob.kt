package app.data.report

/**
 * Job that checks if there are any reports in the database for the given country.
 */
internal class HasReportsInCountryJob(
    private val manager: BaseReportDataManager,
    private val countryId: Int
) {
    /**
     * Invoke the job to check for any reports of this country in the database.
     *
     * @return True if there are any reports, false otherwise.
     */
    suspend operator fun invoke(): Boolean {
        val db = manager.database
        with(db.getReportTraceDao()) {
            // Tables are checked in this order and the first non-empty one returns true, so later
            // counts run only when the earlier ones are zero.
            if (countByCountry(countryId) > 0) return true
        }
        with(db.getGeoHashDao()) {
            if (countByCountry(countryId) > 0) return true
        }
        with(db.getTrafficJamDao()) {
            if (countByCountry(countryId) > 0) return true
        }
        return false
    }
}
