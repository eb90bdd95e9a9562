/*
 * Composable title text for the auto-close toggle, using the theme's primary text color and the
 * title size from LocalDimensions.
 */
package autostart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
fun RowScope.AutoCloseToggleTitle() {
    // The line height is fixed at 21.78sp while the font size comes from LocalDimensions. The
    // RowScope receiver only means callers must be inside a Row, because nothing here uses its
    // members.
    Text(
        text = stringResourceLocale(id = R.string.setting_autoclose_toggle),
        color = LocalFmxColors.current.colorScheme().text().primary(),
        fontSize = LocalDimensions.current.sizes().title(),
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Start,
        lineHeight = 21.78.sp,
        overflow = TextOverflow.Ellipsis
    )
}
