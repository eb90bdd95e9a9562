package app.compose.units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** [px] in dp at the density of the current composition, e.g. 48 px at density 2.0 gives 24.dp. */
@Composable
fun pxToDp(px: Number): Dp = with(LocalDensity.current) { px.toFloat().toDp() }

@Composable
@JvmName("pxToDpOf")
fun Number.pxToDp(): Dp = pxToDp(this)

val Number.pxToDp: Dp
    @Composable get() = pxToDp(this)

/** This text size in pixels at the density and font scale of the current composition. */
@Composable
fun TextUnit.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }
