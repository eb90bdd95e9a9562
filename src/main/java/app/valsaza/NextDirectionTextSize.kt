package app.valsaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The "next up" label over the next direction's icon. */
@Composable
fun themeLong(): TextUnit = 16.sp
