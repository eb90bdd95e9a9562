/*
 * Draws a 24 dp rounded back-arrow drawable, tinted with the theme's primary icon color and padded
 * by the small spacing; RegisterScreenContent places it in the supporting-text slot of the email
 * and password fields.
 */
package onboarding.register

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import theme2.LocalThemeColors

@Composable
internal fun BackButtonIcon() {
  val painter = painterResource(R.drawable.ic_back_rounded)
  val colorFilter = ColorFilter.tint(color = LocalThemeColors.current.content.icon.primary)
  val context =
        Modifier.padding(LocalDimensions.current.spacing.small).size(24.dp).semantics(mergeDescendants = false) { contentDescription = "back" }
  // The Image itself gets an empty description, while the "back" label comes from the semantics
  // modifier held in context.
  Image(painter=painter, contentDescription = "", modifier = context, colorFilter = colorFilter)
}
