/*
 * Fetches a report's progress on the IO dispatcher and writes it, together with a distance in
 * meters, into two Compose states. The distance is taken from the progress result when there is
 * one. A report without a base report returns early and leaves both states unchanged.
 */
package app.composables3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.core.coroutines.LocationUtils
import app.location3.GeoUtils
import app.progress.ProgressCache
import app.progress.ProgressValue as ProgressResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmx.models.data.report.Report

suspend fun ReportProgressCoroutine(
    report: Report,
    context: Context,
    progressState: MutableState<ProgressResult?>,
    distanceState: MutableState<Float>
) {
    val baseReport = report.baseReport ?: return
    val progress = withContext(Dispatchers.IO) {
        ProgressCache.getProgressResult(baseReport, context)
    }
    // The progress state is written first, and the distance below reads it back. A null result
    // therefore leads to the location-based distance.
    progressState.value = progress
    // Without a progress result, fall back to the distance from the current location
    distanceState.value = progressState.value?.meters ?: GeoUtils.distanceMeters(
        LocationUtils.getLocationOrDefault(context),
        baseReport.location
    )
}
