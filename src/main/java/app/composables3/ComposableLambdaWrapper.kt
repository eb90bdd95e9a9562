/*
 * Supplies one of two composable blocks, chosen by the index given at construction, and runs it
 * with the receiver, composer and change flags passed to invoke. Index 0 gives a Modifier
 * extension that bounds width between 193 and 250 dp. Every other index gives RowScope content for
 * a payment option: a column with a bold title row and a tinted icon, then a description line,
 * styled from FMXTheme.
 */
package app.composables3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose3.MiscUtils
import language.stringResourceLocale
import theme3.AppTypography
import theme3.FMXTheme
import app.ui.compose3.bodyFontSize
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme3.spacedByTheme
import app.settings.navigation.asContent

// Wrapper para composables
internal class ComposableLambdaWrapper(private val index: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // Any index other than 0, including negative ones, selects the row content.
        val block: Any = when (index) {
            0 -> {
                // The element may size to its content but is kept within 193 to 250 dp; for
                // example, a 300 dp-wide content is held at 250 dp.
                val conditional: @Composable Modifier.() -> Modifier = { widthIn(min = 193.dp, max = 250.dp) }
                conditional
            }
            else -> {
                val content: @Composable RowScope.() -> Unit = {
                    Column(
                        verticalArrangement = spacedByTheme(Arrangement),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title row sits above the description in a column that spaces them
                        // with spacedByTheme(Arrangement) and aligns both to the start.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Only the end padding is non-zero, which leaves a medium
                            // theme-spacing gap between the title and the icon.
                            Text(
                                text = stringResourceLocale(R.string.payment_method_kpn_pay),
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = FMXTheme.dimensions.spacing.medium, bottom = 0.dp),
                                color = FMXTheme.colors.textPrimary,
                                fontSize = FMXTheme.dimensions.fontSizes.regular,
                                fontWeight = FontWeight.W700,
                                style = AppTypography.titleSmall(FMXTheme.typography),
                            )

                            // The icon takes its height from the theme icon dimensions and is
                            // tinted to the primary text colour so it matches the title; the empty
                            // content description gives it no spoken label.
                            Image(
                                painter = painterResource(R.drawable.ic_kpn_pay_black),
                                contentDescription = "",
                                modifier = Modifier.height(FMXTheme.dimensions.icons.height),
                                colorFilter = ColorFilter.tint(FMXTheme.colors.textPrimary)
                            )
                        }

                        // The description uses bodyFontSize() at W500, lighter than the W700 title
                        // above it.
                        Text(
                            text = stringResourceLocale(R.string.payment_method_kpn_pay_description),
                            color = FMXTheme.colors.textPrimary,
                            fontSize = bodyFontSize(),
                            fontWeight = FontWeight.W500,
                            style = FMXTheme.typography.bodyMedium,
                        )
                    }
                }
                content
            }
        }
        // Una lambda @Composable se compila como Function3(receptor, Composer, flags)
        return (block.asContent<(Any?, Composer, Int) -> Any?>())(receiver, composer as Composer, changed as Int)
    }
}
