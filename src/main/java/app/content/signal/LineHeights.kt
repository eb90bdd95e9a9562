package app.content.signal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The line height of a card's headline (22 sp bold text). */
@Composable
fun headlineLineHeight(): TextUnit = 28.sp

/** The line height of a card's supporting line under its headline. */
@Composable
fun supportingLineHeight(): TextUnit = 20.sp
