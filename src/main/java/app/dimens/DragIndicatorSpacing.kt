package app.dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import theme3.FMXTheme

/**
 * The space below a sheet's drag indicator, before its toolbar. No caller says its size: it takes
 * the theme's small spacing.
 */
@Composable
fun dragIndicatorSpacing(): Dp = FMXTheme.dimensions.spacing.small
