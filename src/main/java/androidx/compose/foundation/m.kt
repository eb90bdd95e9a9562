package androidx.compose.foundation

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import e30.d_2
import java.io.IOException
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.features.bledevices.models.data.two.screen.states.AlertStateScreenModel

/**
 * Picks one of four callbacks by a: tooltip semantics for a stored string, a selection update from
 * a Long, an IOException hook on d_2, or passing an early warning notification to the screen
 * model.
 */
class m(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> BasicTooltipKt.e(
                b as String,
                p as SemanticsPropertyReceiver
            )
            1 -> SelectionManager.h(b as SelectionManager, p as Long)
            2 -> {
                val receiver = this.b as d_2
                // This cast only checks the argument type; anything but an IOException throws
                // ClassCastException before k is set.
                p as IOException
                receiver.k = true
                Unit
            }
            else -> AlertStateScreenModel.handleEarlyWarningNotification(
                b as AlertStateScreenModel,
                p as EarlyWarningNotification
            )
        }
}
