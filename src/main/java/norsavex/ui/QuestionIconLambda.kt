/*
 * Supplies row content that draws the filled question-mark icon at a fixed 24 dp size, tinted with
 * the surface icon colour from the current app colour scheme.
 */
package norsavex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import theme2.ColorResources

/**
 * The fixed 24 dp size keeps the icon the same whatever the drawable's own dimensions, and the
 * colour filter replaces its original colours with the theme tint.
 */
val QuestionIconLambda: @Composable RowScope.() -> Unit = {
    Image(
        modifier = Modifier.size(24.dp),
        painter = painterResource(id = R.drawable.ic_question_filled),
        contentDescription = "",
        colorFilter = ColorFilter.tint(
            color = ColorResources.LocalAppColors.current.surface().icon().tint()
        )
    )
}
