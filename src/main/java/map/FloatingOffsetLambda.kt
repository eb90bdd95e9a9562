package map

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.settings5.DashboardSwitchMap
import app.core.coroutines.dpToPixels

/**
 * The density argument is unused. A negative y moves the content up.
 */
internal class FloatingOffsetLambda : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // revision is the status bar height in pixels; without a positive value 24 dp is used.
        // The result shifts the content upwards
        val revision = DashboardSwitchMap.revision
        return IntOffset(0, -(if (revision <= 0) dpToPixels(24) else revision))
    }
}
