/*
 * Renders a Cancel label, styled as an accent-coloured button, that passes null to the view
 * model's setBirthDate when tapped.
 */
package app.ui.dialogs

import androidx.compose.foundation.clickable
import theme3.FMXTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.ThemeUtils
import app.ui.typography.TextSizes
import language.stringResourceLocale
import rge.tech.usuarios.R

/**
 * The click lambda is remembered with state as the key, so it is rebuilt only when a different
 * view model is passed in. Padding comes before clickable, so the padded margin is not part of the
 * tap area.
 */
@Composable
internal fun BirthDateCancelButton(modifier: Modifier, state: EditBirthDateViewModel) {
    Text(
        text = stringResourceLocale(R.string.action_cancel),
        modifier = modifier.padding(bottom = ThemeUtils.spacing, end = ThemeUtils.spacing)
            .clickable(onClick = remember(state) { { state.setBirthDate(null) } }),
        color = FMXTheme.colors.palette.accent.primary,
        fontSize = TextSizes.button,
        fontWeight = FontWeight.W500,
    )
}
