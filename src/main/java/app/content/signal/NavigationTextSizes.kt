package app.content.signal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The navigation instruction's line (the road or exit to take). */
@Composable
fun primaryTextSize(): TextUnit = 20.sp

/** The distance to the next instruction, and the instruction's line height. */
@Composable
fun secondaryTextSize(): TextUnit = 24.sp
