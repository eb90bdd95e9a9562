package app.lookahead

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import app.ui.semantics.colorValue
import theme3.FMXTheme
import app.ui.compose3.ThemeUtils
import app.ui.dimens.LocalDimensions

/**
 * The content of the traffic bar, laid out inside a [BoxWithConstraintsScope].
 *
 * It draws a rounded box holding the road with one path per report, the user pin aligned to the
 * bottom, and the report-ahead items.
 *
 * @property padding Internal padding applied to the bar container.
 * @property items The event-ahead items passed to the report-ahead items.
 * @property reportAheads The items whose reports are drawn as paths on the road.
 * @property offset State holding the window position of the user pin.
 * @property height Dp state passed to the user pin and the report-ahead items.
 * @property index Index passed to the report-ahead items.
 */
internal class TrafficBarContent(
    private val padding: Dp,
    private val items: List<EventAhead>,
    private val reportAheads: List<EventAhead>,
    private val offset: MutableState<Offset>,
    private val height: MutableState<Dp>,
    private val index: MutableIntState,
) {
    /**
     * Composes the traffic bar inside the given [BoxWithConstraintsScope].
     *
     * @param scope The scope provided by the surrounding BoxWithConstraints.
     */
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope,
    ) {
        // Clip runs before background so the fill follows the rounded corners, and padding runs
        // last so it insets the content inside the colored area rather than around it.
        Box(
            modifier = Modifier
                .width(56.dp)
                .clip(RoundedCornerShape(FMXTheme.dimensions.corners().radius()))
                .background(FMXTheme.colors.trafficBar().background.value.color())
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            TrafficBarRoad(
                modifier = Modifier
                    .padding(bottom = ThemeUtils.getSpacing())
                    .align(Alignment.Center),
            ) {
                // Only Report entries get a path on the road; every other kind of event ahead in
                // the list is skipped.
                reportAheads.reversed().forEach { ahead ->
                    if (ahead is EventAhead.Report) {
                        val color = colorResource(ahead.report.reportColor)
                        val modifier = Modifier.fillMaxWidth()
                            .semantics {
                                // The report id makes each path's description distinct, so paths
                                // can be told apart in semantics queries, and colorValue exposes
                                // the resolved color.
                                contentDescription = "${ahead.report.id} gps path"
                                colorValue = color
                            }

                        // Only the top corners are rounded, and the bottom padding matches the
                        // bar's own padding.
                        TrafficBarReportPath(
                            scope = scope,
                            modifier = modifier,
                            metadata = ahead.metadata,
                            color = color,
                            shape = RoundedCornerShape(
                                topStart = LocalDimensions.current.corners().radius(),
                                topEnd = LocalDimensions.current.corners().radius(),
                            ),
                            paddingValues = PaddingValues(bottom = padding),
                        )
                    }
                }
            }
        }

        // The pin sits in the outer scope, not inside the rounded Box, so it aligns to the bottom
        // of the whole constrained area.
        UserPin(
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInWindow()
                    // This write happens after layout. Since offset.value is read during
                    // composition below, each new position triggers a recomposition, and the first
                    // composition sees the prior value.
                    offset.value = position
                },
            scale = height.value,
        )

        // Reading index, offset and height here subscribes this call to all three, so the items
        // recompose whenever any of them changes.
        TrafficBarReportAheadItems(
            scope = scope,
            items = items,
            currentIndex = index.value,
            padding = padding,
            offset = offset.value,
            itemHeight = height.value,
        )
    }
}
