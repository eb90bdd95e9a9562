/*
 * A no-argument callback whose behaviour is chosen by kind, with target cast to the type that kind
 * needs. Kind 0 logs and removes the current trip in the view model's scope, kind 3 gets the
 * report data manager for an overlay's context, and kind 4 computes a progress fraction between
 * two sheet anchors. Kind 5 clears a report, kinds 1 and 2 pass the target on to other calls, and
 * any other kind calls the target function with NavItem.LookAhead.
 */
package tripdetail

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.material.BottomSheetState
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.log2.AppLog
import app.map.overlay2.MapLibreOverlayManager
import app.settings.navigation.NavItem
import app.data.report.BaseReportDataManager
import app.report2.ReportViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.sheet.PointerSignal
import kotlin.math.abs
import kotlinx.coroutines.launch
import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment

internal class TripDetailTask(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = (target as TalveRaTripDetailFragment).viewModel
            val str = "${viewModel.tag} removeCurrentTrip()"
            AppLog.defaultLogger?.info(str)
            try {
                FirebaseCrashlytics.getInstance().log(str)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            viewModel.currentTrip.value?.let { trip ->
                val isFirstTrip = viewModel.trips.value?.firstOrNull() == trip
                viewModel.viewModelScope.launch {
                    viewModel.removeCurrentTrip(trip, isFirstTrip)
                }
            }
            Unit
        }
        1 -> ScrollableNode.b(target as ScrollableNode)
        2 -> BottomSheetState.b(target as Density)
        3 -> {
            val mapLibreOverlayManager = target as MapLibreOverlayManager
            BaseReportDataManager.getInstance(mapLibreOverlayManager.context)
        }
        4 -> {
            val anchoredDraggableState = target as PointerSignal
            val pointerSignal = anchoredDraggableState.valueState.value
            val requireValue = anchoredDraggableState.sheetState
            val currentPosition = requireValue.currentValue()
            val anchoredDraggableMap = requireValue.draggableState
            // offset is the anchor position of the target value, and positionOf2 is the anchor
            // position of the current value.
            val offset = anchoredDraggableMap.anchors().positionOf(pointerSignal)
            val positionOf2 = anchoredDraggableMap.anchors().positionOf(currentPosition)
            // Clamping keeps the live offset between the two anchor positions, whichever is
            // larger, so the fraction stays within 0 to 1.
            val lerp = anchoredDraggableMap.offsetState.floatValue.coerceIn(
                minOf(offset, positionOf2),
                maxOf(offset, positionOf2)
            )
            // For example, a target anchor at 0, a current anchor at 600 and an offset of 150 give
            // (150 - 0) / (600 - 0) = 0.25.
            val f = (lerp - offset) / (positionOf2 - offset)
            // Equal anchors give 0/0 = NaN, which is reported as 1; values within 1e-6 of either
            // end snap to 0 or 1.
            if (f.isNaN()) 1.0f else if (f < 1.0E-6f) 0.0f else if (f > 0.999999f) 1.0f else abs(f)
        }
        5 -> (target as ReportViewModel).clearReport(null)
        else -> {
            (target as (Any?) -> Any?).invoke(NavItem.LookAhead)
            Unit
        }
    }
}
