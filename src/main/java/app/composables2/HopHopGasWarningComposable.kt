/*
 * Draws one gas warning message inside a rounded, tinted card that spans its parent's width. The
 * message gets fixed sample values with preview switched on. The outer padding comes before the
 * clip, so it spaces the card from the surrounding edges. The padding after the background insets
 * the message within the tinted area: medium at the start, small at the end and medium above and
 * below.
 */
package app.composables2

import app.incident.screens.NoOpAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import topcontent.AppTopHopHopGasEropMessage
import app.topcontent.TopContentStyle
import theme3.FMXTheme
import app.ui.compose3.roundedClip

class HopHopGasWarningComposable {
    @Composable
    operator fun invoke() {
        // The Box's TopStart alignment does not place the Column, because the Column sets its own
        // align(Alignment.Center).
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center).padding(FMXTheme.dimensions.spacing.medium).roundedClip()
                    .background(FMXTheme.colors.permissions.abstracts.low)
                    .padding(
                        start = FMXTheme.dimensions.spacing.medium,
                        end = FMXTheme.dimensions.spacing.small
                    )
                    .padding(vertical = FMXTheme.dimensions.spacing.medium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppTopHopHopGasEropMessage(
                    speed = 130,
                    leaveAfter = Duration.ZERO,
                    duration = 5.seconds,
                    dismiss = remember { NoOpAction(1) },
                    height = TopContentStyle.SmallTopContentStyle,
                    preview = true,
                )
            }
        }
    }
}
