/*
 * Builds the scrollable warnings settings screen as one column: sections for fines, delays,
 * hazards and other alerts, an experimental section gated by a preference, and a bottom spacer
 * sized from the measured height held in contentSizeInPixels. The sections appear in a fixed
 * top-to-bottom order, and each one receives the same onNavigate callback.
 */
package settings.warnings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.IntSize
import app.flow.DpConverter
import app.preferences.Preferences
import app.ui.dimens.LocalDimensions
import app.compose.units.pxToDp
import theme2.LocalFmxColors
import kotlin.math.max

@Composable
private fun settingsWarningsContent(
        modifier: Modifier,
        scrollState: ScrollState,
        onNavigate: (action: Action?) -> Unit,
        onRefresh: () -> Unit,
        preferences: Preferences,
        context: Context,
        contentSizeInPixels: MutableState<IntSize>
                                   ) {
    // Background comes before padding, so the colour also fills the horizontal padding, and the
    // scroll modifier comes after the padding, so scrolling happens inside the padded area.
    Column(
            modifier = modifier
                    .fillMaxSize()
                    .background(color = LocalFmxColors.current.semantic().background().primary())
                    .padding(horizontal = LocalDimensions.current.spacings().medium())
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {

        /*----------------------------------------------
            Settings - Avoid fines
         ----------------------------------------------*/
        val refresh = remember(onRefresh) { { onRefresh() } }
        // refresh is remembered per onRefresh, so this section receives the same lambda instance
        // across recompositions until onRefresh itself changes.
        settingsPreventFines(onRefresh = refresh, onNavigate = onNavigate)

        /*----------------------------------------------
            Settings - Delays
         ----------------------------------------------*/
        settingsDelays(onNavigate = onNavigate)

        /*----------------------------------------------
            Settings - Hazard situations
         ----------------------------------------------*/
        settingsHazardSituations(onNavigate = onNavigate)

        /*----------------------------------------------
            Other alerts
         ----------------------------------------------*/
        settingsWarningsOther(onNavigate = onNavigate)

        /*----------------------------------------------
            Experimental Other alerts
         ----------------------------------------------*/
        if (preferences.experimentalAlerts().isEnabled()) {
            // The preference is read on each composition, so the experimental section shows only
            // while it reports enabled.
            settingsWarningsExperimental(onNavigate = onNavigate)
        }

        /*----------------------------------------------
            Extra white space at the bottom of the screen
         ----------------------------------------------*/
        val additionalSpace = DpConverter.dpToPx(70, context)
        // The spacer height is the larger of 70dp and 56dp plus the measured content height, both
        // in pixels; for example, where 70dp is 140px and 56dp is 112px, a height of 100px gives
        // max(140, 212) = 212px.
        val calculatedSpace = DpConverter.dpToPx(56, context) + contentSizeInPixels.value.height
        // The pixel result is truncated to an Int before it is converted back to dp.
        Spacer(
                modifier = Modifier.height(max(additionalSpace, calculatedSpace).toInt().pxToDp)
              )
    }
}
