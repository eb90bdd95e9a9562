/*
 * Builds a composable lambda whose receiver and captured value are untyped. The caller must pair
 * them with the kind. Kind 0 needs a RowScope receiver and a State<DeviceReportTypes>. Every other
 * kind needs an AnimatedVisibilityScope receiver and a () -> Unit. A wrong pairing throws
 * ClassCastException during composition, before anything is drawn.
 */
package bledevices.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.composables3.styledTextItem
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

// Kind 0: report type label with its icon in a row. Other kinds: the install TTS data item.
fun ReportItemOrVolumeLabel(
  kind: Int,
  captured: Any?,
): @Composable Any.() -> Unit = {
  when (kind) {
    0 -> {
      @Suppress("UNCHECKED_CAST")
      val reportTypeState = captured as State<DeviceReportTypes>
      // The cast is required because weight is only available inside RowScope.
      with(this as RowScope) {
        // The outer weight takes the space left in the parent row. The Text's own weight then
        // fills everything before the icon. End alignment keeps the title beside the icon, and a
        // long title is cut to one line with an ellipsis.
        Row(
          modifier = Modifier.weight(1f),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Title before the icon
          Text(
            text = stringResourceLocale(reportTypeState.value.stringRes),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FMXTheme.typography.labelMedium.copy(
              color = FMXTheme.colors.palette.text.secondary,
            ),
          )

          // Icon at the end, sized by the theme's icon dimension
          Image(
            painter = painterResource(reportTypeState.value.bigIconRes),
            contentDescription = "",
            modifier = Modifier.height(FMXTheme.dimensions.icon.large),
          )
        }
      }
    }

    else -> {
      @Suppress("UNCHECKED_CAST")
      val onClick = captured as () -> Unit
      // Used as a statement, this cast both checks the receiver and smart-casts this for the rest
      // of the branch.
      this as AnimatedVisibilityScope
      styledTextItem(
        text = stringResourceLocale(R.string.install_tts_data),
        onClick = onClick,
      )
    }
  }
}
