package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Font size of the menu's plain text rows (about, feedback, rate the app). */
@Composable
fun menuTextSize(): TextUnit = 16.sp
