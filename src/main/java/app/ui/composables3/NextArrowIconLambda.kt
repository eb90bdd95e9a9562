/*
 * A reusable RowScope slot that draws the right-arrow icon, tinted with the theme's iconTint and
 * labelled "Next" for accessibility.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

val NextArrowIconLambda: (@Composable RowScope.() -> Unit) = {
	val colors = LocalFmxColors.current
	Icon(
		painter = painterResource(id = R.drawable.ic_arrow_right),
		contentDescription = "Next",
		modifier = Modifier,
		tint = colors.iconTint
	)
}
