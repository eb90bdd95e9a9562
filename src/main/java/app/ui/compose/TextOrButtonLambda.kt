/*
 * Composable content holding one untyped value whose meaning depends on kind: a nullable title
 * string drawn as a single scaling text line, or composable content that is invoked directly.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composables.texts.ScalingText
import theme3.AppTypography

// Kind 0 shows an optional title, any other kind runs the wrapped button content.
class TextOrButtonLambda(
    private val value: Any?,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // For any kind but 0, the value must be a composable lambda, or the cast throws.
        when (kind) {
            // A null title draws nothing at all, not even the row.
            0 -> (value as String?)?.let {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A fixed 26 dp height with wrapContentHeight centres the single line
                    // vertically, and the style is the current typography's titleMedium.
                    ScalingText(
                        modifier =
                            Modifier
                                .height(26.dp)
                                .wrapContentHeight(),
                        text = it,
                        fontSize = 18.sp,
                        maxLines = 1,
                        style = AppTypography.LocalTypography.current.titleMedium,
                    )
                }
            }

            else -> (value as @Composable () -> Unit)()
        }
    }
}
