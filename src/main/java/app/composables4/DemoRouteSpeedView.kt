/*
 * Shows a settings card for the demo route speed: a label and the current value in km/h on one
 * row, with a slider beneath. The caller owns the speed; the slider reports each change through
 * handleDemoRouteSpeed as an Int, and the view shows a new value only when a new demoRouteSpeed is
 * passed back in.
 */
package app.composables4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui2.fmxSlider
import theme3.FMXTheme

@Composable
internal fun DemoRouteSpeedView(
    handleDemoRouteSpeed: (speed: Int) -> Unit,
    demoRouteSpeed: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = FMXTheme.getColors().getBackgroundColors().cardBackground.value,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(20.dp)
        ) {
            // The weighted label fills the free width so the km/h value sits at the right edge.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .weight(1f),
                    text = "Demo route speed",
                    color = Color.Black,
                    style = FMXTheme.getTypography().bodyLarge
                )
                Text(
                    modifier = Modifier.padding(bottom = 10.dp),
                    text = "$demoRouteSpeed km/h",
                    color = Color.Black,
                    style = FMXTheme.getTypography().bodyLarge
                )
            }

            // With 0..150 and 14 steps the range splits into 15 intervals of 10 km/h, if steps
            // counts the stops between the ends as Material's slider does; toInt() truncates, so
            // 29.9 would be reported as 29.
            fmxSlider(
                modifier = Modifier.semantics {
                    // A fixed identifier string, not readable text, is exposed as the slider's
                    // description.
                    contentDescription = "preferences_settings_demo_speed"
                },
                value = demoRouteSpeed.toFloat(),
                onValueChange = { handleDemoRouteSpeed(it.toInt()) },
                valueRange = 0f..150f,
                thumb = {
                    (ComposableLambdaHolder.demoRouteSpeedLambda as @Composable () -> Unit)()
                },
                steps = 14,
            )
        }
    }
}
