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
        // Falls back to 24 when no positive value is set; the result shifts the content upwards
        val revision = DashboardSwitchMap.revision
        return IntOffset(0, -dpToPixels(if (revision <= 0) dpToPixels(24) else revision))
    }
}
