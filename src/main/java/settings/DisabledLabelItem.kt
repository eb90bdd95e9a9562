/*
 * Builds a row-slot lambda that shows a small, secondary-colored, localized "disabled" label when
 * enabled is false and shows nothing otherwise.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import language.stringResourceLocale
import theme2.LocalFmxColors
import theme3.LocalTypography
import rge.tech.usuarios.R

/**
 * The flag is captured when the lambda is built, so a changed flag needs a newly built lambda.
 */
fun DisabledLabelItem(enabled: Boolean): @Composable RowScope.() -> Unit = {
    if (!enabled) Text(
        modifier = Modifier,
        text = stringResourceLocale(R.string.common_disabled),
        color = LocalFmxColors.current.content.secondary.color,
        style = LocalTypography.current.labelSmall
    )
}
