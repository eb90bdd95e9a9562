package app.data.report

import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.data.api.util.toAvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck

/**
 * Reads one stored average speed check by its id (null when there is none).
 */
class ReportLookup(
    private val manager: BaseReportDataManager,
    private val id: String,
) : suspend (CoroutineScope) -> AvgSpeedCheck? {
    override suspend fun invoke(scope: CoroutineScope): AvgSpeedCheck? =
        manager.database.getSpeedCamDao().getAvgSpeedCheckById(id)?.toAvgSpeedCheck()
}
