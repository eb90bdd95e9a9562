/*
 * Shows a countdown as hours and minutes in one text style, followed by seconds in another, in a
 * single row. The two texts sit on a shared baseline. The seconds text gets a minimum width
 * measured from the string "88" in the seconds style, converted from pixels to dp with the current
 * density.
 */
package composables.texts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens.LocalDimensions

@Composable
fun CountdownText(
    modifier: Modifier,
    hours: String,
    minutes: String,
    seconds: String,
    minutesStyle: TextStyle,
    secondsStyle: TextStyle
) {
  // Both children use alignByBaseline, so their baselines line up even when the two styles have
  // different sizes; the gap between them comes from the app's dimension set.
  Row(
    modifier = modifier,
    verticalAlignment = androidx.compose.ui.Alignment.Bottom,
    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
      space = LocalDimensions.current.spacing.textGap, alignment = androidx.compose.ui.Alignment.Start
    ),
  ) {
    Text(
      text = "$hours:$minutes",
      modifier = Modifier.alignByBaseline(),
      style = minutesStyle,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
    // Reserve the width of two digits so the seconds keep a steady width while they change
    val eightAndEight = rememberTextMeasurer().measure("88", style = secondsStyle)
    // This width is in pixels; widthIn below turns it into dp with LocalDensity.
    val secondsWith = eightAndEight.size.width
    Text(
      text = seconds,
      modifier = Modifier
        .alignByBaseline()
        .widthIn(
          min = with(LocalDensity.current) { secondsWith.toDp() }
        ),
      style = secondsStyle,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
  }
}
