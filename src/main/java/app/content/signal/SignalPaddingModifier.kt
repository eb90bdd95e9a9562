/*
 * Works as a composable modifier transform written as a plain function object. It opens a replace
 * group, reads dimensions from the composition local, applies padding and closes the group. A
 * companion function draws the speed sign using the style's gauge style.
 */
package app.content.signal

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import androidx.compose.runtime.Composable
import app.ui.gauge.speedSign
import signs.SignStyle

/** Adds the theme's bottom spacing as bottom padding to the modifier. */
class SignalPaddingModifier() : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, integer: Int): Modifier {
        // The helper's returned int is ignored, and the group opened here with a fixed key must be
        // closed before returning.
        ReplaceGroupHelper.unboxIntAndStartGroup(
            integer, modifier, "\$this\$conditional", composer, 201949120
        )
        val dimensions = composer.consume(LocalDimensions.dimensions)
        val modifier2 = (modifier).padding(bottom = dimensions.spacing().bottom())
        // Pairs with the start above; returning early without this leaves the composer's groups
        // unbalanced.
        composer.endReplaceGroup()
        return modifier2
    }

    companion object {
        /** The signal card's speed sign for [speed], drawn in [style]. */
        @Composable
        fun show(modifier: Modifier, speed: Int, style: SignStyle) {
            speedSign(modifier = modifier, speed = speed, style = style.gaugeStyle)
        }
    }
}
