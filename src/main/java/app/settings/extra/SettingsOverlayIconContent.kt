/*
 * Shows the settings overlay icon with the medium icon height and a large top spacing. The null
 * content description makes accessibility services skip it as decorative.
 */
package app.settings.extra

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

@Composable
fun SettingsOverlayIconContent() {
	Image(
			painter = painterResource(R.drawable.ic_settings_overlay),
			contentDescription = null,
			modifier = Modifier
					.padding(top = LocalDimensions.current.spacing.large)
					.height(LocalDimensions.current.icons.medium),
	)
}
