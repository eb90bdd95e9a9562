package app.parking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Empty content of the link account sheet
internal val linkAccountSheetPlaceholder: @Composable (PaddingValues) -> Unit = { _: PaddingValues -> }
