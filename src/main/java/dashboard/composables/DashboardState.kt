/*
 * Exposes dashboard streams typed as read-only Flow, so code holding this class sees no value
 * setter or emit. Each field is the same instance that was passed in, so values the owner writes
 * to the mutable flows still reach collectors.
 */
package dashboard.composables

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import roadreports.ReportsByRoad

class DashboardState(
    reports: Flow<List<ReportsByRoad>>,
    hasReports: MutableStateFlow<Boolean>,
    roadInfo: MutableStateFlow<RoadInfoBundle>,
    showDialog: MutableStateFlow<Boolean>,
    signalModelPadding: MutableStateFlow<Int>,
    currentCountry: MutableStateFlow<Int>,
    refreshing: MutableStateFlow<Boolean>,
) {
    val reports: Flow<List<ReportsByRoad>> = reports
    val hasReports: Flow<Boolean> = hasReports
    val roadInfo: Flow<RoadInfoBundle> = roadInfo
    val showDialog: Flow<Boolean> = showDialog
    val signalModelPadding: Flow<Int> = signalModelPadding
    val currentCountry: Flow<Int> = currentCountry
    val refreshing: Flow<Boolean> = refreshing
}
