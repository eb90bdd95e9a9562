/*
 * Provides two composable slot bodies from one type, chosen by parameterHandling and returned as
 * Any? so both shapes fit.
 */
package app.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R

// Index 0: header height modifier; any other index: the email button label.
class ButtonSlotLambda(
    private val parameterHandling: Int,
) {
    @Composable
    operator fun invoke(receiver: Any?): Any? {
        return when (parameterHandling) {
            0 -> {
                // Index 0 requires a Modifier receiver; any other type throws ClassCastException.
                val modifier = receiver as Modifier
                // The height matches the top spacing plus the 26 dp header button. For example, a
                // headerTop of 16 dp gives 42 dp.
                val dynamicHeight = LocalDimensions.current.spacing.headerTop + 26.dp
                modifier.height(dynamicHeight)
            }
            else -> {
                Text(
                    text = stringResourceLocale(R.string.continue_with_email),
                )
                // This branch only emits the label and returns Unit rather than a value.
                Unit
            }
        }
    }
}
