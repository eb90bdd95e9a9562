/*
 * Serves several small callbacks through one Function1 picked by kind: kinds 0 and 5 do nothing,
 * kinds 2 and 6 set fixed content descriptions, kind 3 builds a chip key for a Road, kind 4 places
 * bottom sheet anchors, and any other kind checks a scan result with BleDeviceScanner.
 */
package bledevices.ui

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import java.util.UUID
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.managers.ble.BleDeviceScanner
import scanner.ScanResult
import bottomsheet.BottomSheetStateBuilder
import app.ui.compose3.ContentState

class SemanticsDescriptionLambda(
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
        Unit
    }
        1 -> {
        DragGestureDetectorKt.g(value as Offset)
    }
        2 -> {
        (value as SemanticsPropertyReceiver).contentDescription = "navigation_instruction_small"
        Unit
    }
        3 -> {
        // The random UUID makes every call return a new key, even for the same road.
        val road = value as Road
        "${road.name}${road.direction}${road.position}Chip${road.hashCode()}${UUID.randomUUID()}"
    }
        4 -> {
        val builder = value as BottomSheetStateBuilder
        // The anchors mix units: Expanded sits at the full container height in pixels, Peek at 33
        // px and Collapsed at 92 dp.
        builder.anchor(ContentState.Expanded, builder.fromPx(builder.containerHeight))
        builder.anchor(ContentState.Peek, builder.fromPx(33))
        builder.anchor(ContentState.Collapsed, builder.fromDp(92.dp))
        Unit
    }
        5 -> {
        Unit
    }
        6 -> {
        (value as SemanticsPropertyReceiver).contentDescription = "acme dialog primary button icon"
        Unit
    }
        else -> {
        // Any kind above 6 also lands here and is treated as a scan result check.
        BleDeviceScanner.isSupportedDevice(value as ScanResult)
    }
    }
}
