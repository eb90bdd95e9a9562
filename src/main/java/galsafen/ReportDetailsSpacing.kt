package galsafen

import androidx.compose.ui.unit.dp

/** The paddings of the report details' top bar. */
internal object Padding {
    val large = 16.dp
    val medium = 12.dp
}

/** The margins of the report details' top bar. */
internal object Margin {
    val mediumStart = 8.dp
}
