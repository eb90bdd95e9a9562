/*
 * Draws the trailing content of the norsavex menu item from the two constructor flags alone;
 * invoke is a composable operator, so a caller holding an instance calls it like a function.
 */
package app.menu3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import androidx.compose.foundation.layout.padding
import rge.tech.usuarios.R
import language.stringResourceLocale
import theme2.LocalFmxColors
import androidx.compose.material3.Text

/**
 * Trailing row content for the norsavex menu item: either a status label or the blue new-item
 * label, never both.
 */
class NorsavexMenuItemContent(
    private val activeState: Boolean?,
    private val isNew: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // With isNew true the active or inactive text is shown; with isNew false the blue
        // label_new text is shown and activeState is ignored.
        if (isNew) {
            when (activeState) {
                true -> {
                    Text(
                        modifier = Modifier.padding(end = LocalDimensions.current.spacing.medium),
                        text = stringResourceLocale(R.string.active),
                        color = LocalFmxColors.current.text.secondary.normal,
                    )
                }

                // The inactive text uses the tertiary text color instead of the secondary normal
                // color used for the active text.
                false -> {
                    Text(
                        modifier = Modifier.padding(end = LocalDimensions.current.spacing.medium),
                        text = stringResourceLocale(R.string.not_active),
                        color = LocalFmxColors.current.text.tertiary,
                    )
                }

                // A null activeState while isNew is true draws nothing.
                null -> Unit
            }
        } else {
            blueTextLabel(
                modifier = Modifier.padding(end = LocalDimensions.current.spacing.medium),
                stringResourceLocale(R.string.label_new)
            )
        }
    }
}
