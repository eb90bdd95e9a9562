/*
 * Supplies one of two composable blocks, chosen by the index given at construction, and runs it
 * with the receiver, composer and change flags passed to invoke. Index 0 yields a Modifier
 * extension that fixes width at 210 dp. Any other index yields RowScope content drawing a
 * right-arrow icon tinted from the current ColorResources.LocalFmxColors value.
 */
package app.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme2.ColorResources
import rge.tech.usuarios.R
import app.settings.navigation.asContent

internal class ArrowIconLambda(private val index: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // Only 0 selects the width block; negative or larger indexes all fall through to the icon
        // content.
        val block: Any = when (index) {
            0 -> {
                val conditional: @Composable Modifier.() -> Modifier = { width(210.dp) }
                conditional
            }
            else -> {
                val content: @Composable RowScope.() -> Unit = {
                    val painter = painterResource(id = R.drawable.ic_arrow_right_settings)
                    val modifier = Modifier
                    val tint = ColorResources.LocalFmxColors.current
                    Icon(painter, contentDescription = "Next", modifier, tint.iconTint)
                }
                content
            }
        }
        // Una lambda @Composable se compila como Function3(receptor, Composer, flags)
        return (block.asContent<(Any?, Composer, Int) -> Any?>())(receiver, composer as Composer, changed as Int)
    }
}
