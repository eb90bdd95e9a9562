/*
 * Draws the trailing marker of one sound pack row. The marker is a checked round checkbox when the
 * pack is selected, a rounded download badge when it needs downloading, and nothing otherwise. The
 * branches of the when are tried in order, so a selected pack never shows the badge, even if
 * needsDownload is true.
 */
package composables.settings.sound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import app.ui2.RoundedCheckBox
import language.stringResourceLocale
import app.ui.composables3.ThemeColors
import app.ui.compose3.defaultFontSize
import theme3.FMXTheme
import rge.tech.usuarios.R
import nl.talririx.models.enums.SoundPacks

class ElbeNiaItemContent(
    private val selected: Boolean,
    private val onSelect: (SoundPacks) -> Unit,
    private val elbeNia: SoundPacks,
    private val needsDownload: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        when {
            // The box is always drawn as checked. Changing it calls onSelect with this same pack
            // again; it does not clear the choice.
            selected -> RoundedCheckBox(
                modifier = Modifier,
                selected = true,
                onChange = { onSelect(elbeNia) }
            )

            // Clip comes before background and padding, so the circle shape and its fill take in
            // the padded space around the text and form a pill behind it.
            needsDownload -> Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(FMXTheme.colors.semantic.badge.background.value)
                    .padding(
                        horizontal = FMXTheme.dimensions.spacing.medium,
                        vertical = FMXTheme.dimensions.spacing.small
                    )
            ) {
                Text(
                    text = stringResourceLocale(R.string.download),
                    color = FMXTheme.colors.textPrimary,
                    fontSize = defaultFontSize(),
                    fontWeight = FontWeight.Bold
                )
            }

            else -> Unit
        }
    }
}
