/*
 * Turns a stored callback into a composable body picked by index, then runs that body with the
 * composer and change flags that invoke receives as untyped parameters. Index 0 shows a tappable
 * invalid-credentials message that calls the callback on click. Any other index treats the
 * callback as a column body and lays it out in a padded, centred Column. The callback's type must
 * match what its index expects, because it is cast only when invoke runs.
 */
package onboarding.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.em_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.compose3.titleFontSize
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

class ScreenContentLambda(
    private val callback: Function<Unit>,
    private val index: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?, layer: Any?): Any? {
        // Only 0 picks the message; every other index, such as 1 or -1, falls through to the
        // column branch.
        val content: @Composable () -> Unit = when (index) {
            0 -> {
                { InvalidCredentialsText(callback as () -> Unit) }
            }
            else -> {
                { PaddedColumn(callback as @Composable ColumnScope.() -> Unit) }
            }
        }
        // A composable lambda runs as a function of the composer and its change flags.
        (content as (Composer, Int) -> Unit).invoke(param as Composer, layer as Int)
        return Unit
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun InvalidCredentialsText(onClick: () -> Unit) {
    // The whole text is one click target with no ripple, because indication is null; the
    // interaction source is remembered so that it lasts across recompositions.
    Text(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            )
            .semantics(properties = remember { em_2(2) } as SemanticsPropertyReceiver.() -> Unit),
        text = buildAnnotatedString {
            append(stringResourceLocale(R.string.password_incorrect))
            append(" ")
            // Only the second phrase takes the accent colour; the first phrase and the space keep
            // the Text colour.
            withStyle(SpanStyle(color = FMXTheme.colors.accentPrimary)) {
                append(stringResourceLocale(R.string.time_for_a_new_one))
            }
        },
        fontSize = titleFontSize(),
        lineHeight = 21.sp,
        fontFamily = FontFamily(Font(R.font.inter)),
        fontWeight = FontWeight.W700,
        color = androidx.compose.ui.graphics.colorspace.a(),
    )
}

@Composable
private fun PaddedColumn(content: @Composable ColumnScope.() -> Unit) {
    // Horizontal and vertical padding come from LocalDimensions. SpaceBetween spreads the children
    // over whatever height the column is given, and each child is centred horizontally.
    Column(
        modifier = Modifier
            .padding(
                horizontal = LocalDimensions.current.padding.horizontal,
                vertical = LocalDimensions.current.padding.vertical,
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}
