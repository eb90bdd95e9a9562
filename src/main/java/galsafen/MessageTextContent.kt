package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose3.currentTextColor
import app.ui.compose3.horizontalScreenPadding as horizontalPadding
import theme3.AppTheme
import theme3.FMXTheme

/**
 * Shows a short message centred in a rounded, full-width box.
 */
class MessageTextContent(
  val text: String,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope,
  ) {
    // Padding comes first so the rounded fill is inset, and clip precedes background so the fill
    // follows the rounded corners.
    Box(
      modifier = Modifier
        .padding(horizontal = FMXTheme.dimensions.spacing.medium)
        .fillMaxWidth()
        .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius.large))
        .background(FMXTheme.colors.background.surface.primary)
        .alpha(0.9f),
      contentAlignment = Alignment.Center,
    ) {
      // Text longer than two lines is cut off.
      Text(
        text = text,
        modifier = Modifier
          .padding(horizontal = horizontalPadding(), vertical = AppTheme.dimensions.spacing.small)
          .fillMaxWidth(),
        color = currentTextColor(),
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = AppTheme.typography.bodyMedium,
      )
    }
  }
}
