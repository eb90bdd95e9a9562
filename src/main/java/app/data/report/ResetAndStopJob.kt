package app.data.report

/**
 * Job to reset all report data for all countries.
 */
internal class ResetAndStopJob(
    private val manager: BaseReportDataManager
) {
    /**
     * Invoke the reset job.
     *
     * Deletes all data from the report trace, geo hash and traffic jam tables.
     */
    suspend operator fun invoke() {
        val db = manager.database
        // Tables are cleared one after another; if one delete throws, the tables after it keep
        // their data.
        with(db.getReportTraceDao()) { deleteAll() }
        with(db.getGeoHashDao()) { deleteAll() }
        with(db.getTrafficJamDao()) { deleteAll() }
    }
}
