/*
 * Shows the zone-code field's localized placeholder as one line of medium-weight label text in the
 * secondary main colour, with its size allowed to scale down to 10 sp.
 */
package app.parking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import composables.texts.ScalingText
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

@Composable
internal fun ZoneCodeTextFieldPlaceholder(scope: ColumnScope) {
    val text = stringResourceLocale(R.string.parking_zone_code_text_field_placeholder);
    ScalingText(text = text, minFontSize = 10.sp, maxLines = 1, fontWeight = FontWeight.W500, style = FMXTheme.typography.labelMedium.copy(color = FMXTheme.colors.palette.secondary.main));
}
