/*
 * Acts as a three-argument content lambda whose behavior depends on type. Code 0 casts its
 * arguments to a screen, a checked flag and a signal type and then does nothing with them. Any
 * other code draws a pro label in a row, using the caller's composer.
 */
package app.composables2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import app.settings.navigation.asContent

class SwitchItemContent(private val type: Int) : Function3<Any?, Any?, Any?, Unit> {

    private val proLabelContent: @Composable RowScope.() -> Unit = {
        ProLabel(
            modifier = Modifier.padding(end = LocalDimensions.current.spacing.itemPadding),
            font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize)
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (type) {
            0 -> {
                // Each cast throws ClassCastException if the caller passes arguments of other
                // types.
                val screenName: SignalScreens = p1 as SignalScreens
                val checked: Boolean = p2 as Boolean
                val signalType: AlertSignalTypes = p3 as AlertSignalTypes
            }
            else -> {
                // Runs the composable body with the caller's composer through its compiled form.
                @Suppress("UNCHECKED_CAST")
                val content = proLabelContent.asContent<Function3<RowScope, Composer, Int, Unit>>()
                // The arguments must arrive as RowScope, Composer and Int, in that order, or the
                // casts fail before anything is drawn.
                content(p1 as RowScope, p2 as Composer, p3 as Int)
            }
        }
    }
}
