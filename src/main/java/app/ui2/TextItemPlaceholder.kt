package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Empty trailing content for a text item.
 */
class TextItemPlaceholder : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Draws nothing, so the row's trailing slot stays empty.
     */
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {}
}
