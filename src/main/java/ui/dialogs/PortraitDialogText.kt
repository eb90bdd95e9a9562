/*
 * Draws the portrait dialog title as centered text labelled with the dialog title description. It
 * takes labelLarge straight from the current typography rather than going through AppTypography.
 */
package ui.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import theme3.LocalTypography

/** Portrait dialog: centered label-large text. */
@Composable
private fun PortraitDialogText(text: String) {
    // Uses the same title description string as LandscapeDialogText, so both orientations expose
    // one label.
    Text(
        text = text,
        modifier = Modifier.semantics { contentDescription = "roadbuddy dialog title" },
        textAlign = TextAlign.Center,
        style = LocalTypography.current.labelLarge,
    )
}
