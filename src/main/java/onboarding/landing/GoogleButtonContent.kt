/*
 * Draws the inner row of the Google sign-in button. It switches between an idle layout and a
 * loading layout based on the loading flag fixed at construction. The Duration argument is never
 * read.
 */
package onboarding.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import fuel.ui.DimensionModifiers.sizeModifier
import language.stringResourceLocale
import rge.tech.usuarios.R
import kotlin.time.Duration

internal class GoogleButtonContent(
  private val loading: Boolean,
) : @Composable (BoxScope, Duration) -> Unit {

  @Composable
  override fun invoke(
    scope: BoxScope,
    it: Duration,
  ) = with(scope) {
    // Spacing and sizes come from the composition-local dimensions, so they follow whatever the
    // enclosing theme provides.
    val dimensions = LocalDimensions.current
    Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = if (loading) Arrangement.SpaceBetween else Arrangement.spacedBy(
        dimensions.spacing().itemGap(),
        Alignment.Start,
      ),
      verticalAlignment = Alignment.CenterVertically,
    ) {

      Image(painterResource(R.drawable.ic_logo_google), "Google logo")
      if (loading) {
        // The spinner takes the current content color and a transparent track, so only the moving
        // arc is drawn. It is sized from the same dimensions as the rest of the row.
        CircularProgressIndicator(
          modifier = sizeModifier(dimensions, Modifier),
          color = LocalContentColor.current,
          trackColor = Color.Transparent,
        )
        Box(contentAlignment = Alignment.TopStart) { }
      } else Text(stringResourceLocale(R.string.continue_with_google))
    }
  }
}
