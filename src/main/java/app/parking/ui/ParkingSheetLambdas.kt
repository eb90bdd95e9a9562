/*
 * Renders one of two small composable bodies, chosen by an integer kind.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import language.stringResourceLocale
import theme2.LocalFmxColors
import rge.tech.usuarios.R

class ParkingSheetLambdas(val kind: Int) {
  @Composable
  operator fun invoke(p1: Any?) {
    // Kind 0 draws the close-search icon. Any other kind draws the save label in the theme's
    // gray100 colour.
    when (kind) {
      0 -> {
        // Unchecked cast: a p1 that is not an AnimatedVisibilityScope throws ClassCastException.
        // The scope itself is not used afterwards.
        val it: androidx.compose.animation.AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
        Icon(
          painter = painterResource(R.drawable.ic_close_search),
          contentDescription = "delete input",
        )
      }
      else -> {
        // Same cast rule for RowScope: the receiver must be passed in, but it is only cast, never
        // used.
        val rowScope = p1 as RowScope
        Text(
          text = stringResourceLocale(R.string.action_save),
          color = LocalFmxColors.current.gray100,
        )
      }
    }
  }
}
