package app.alerts2

import nl.talririx.fmcore.data.model.reports.BaseReport

interface ReportProcessor<T : BaseReport> {
    /**
     * Loads the reports of this kind that lie in the given geohash cells (base-32 strings).
     */
    suspend fun processReports(geoHashes: List<String>): List<T>
}
