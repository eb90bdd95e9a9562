package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import theme3.FMXTheme

/** Corner radius of the dashboard header's rounded bottom corners (the header card's own radius). */
@Composable
fun headerCornerRadius(): Dp = FMXTheme.dimensions.corners.regular

/** Space under the dashboard's upgrade banner, above the screen's bottom edge. */
@Composable
fun bannerBottomPadding(): Dp = FMXTheme.dimensions.spacing.large
