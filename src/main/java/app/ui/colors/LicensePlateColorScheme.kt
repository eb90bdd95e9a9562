package app.ui.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The colours of a licence plate field: its characters, its plate and its border. */
@Immutable
data class LicensePlateColorScheme(
    val textColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
)
