/*
 * Fills the trailing slot of a search field. A 24 dp close icon appears when both conditions hold,
 * and clicking it calls clearText with an empty string; otherwise the caller's optional
 * trailingIcon is shown. Clicks use the caller's interactionSource with indication set to null, so
 * no ripple is drawn.
 */
package composables.texts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun SearchTextFieldClearIcon(
    isErasableText: String,
    eraseableTextIcon: Boolean,
    modifierIcon: Modifier,
    interactionSource: MutableInteractionSource,
    clearText: (String) -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
) {
    // Both must hold: for text "ab" with eraseableTextIcon false, the else branch runs.
    if (isErasableText.isNotEmpty() && eraseableTextIcon) {
        Icon(
            painterResource(R.drawable.ic_close_search),
            contentDescription = "delete input",
            modifier = modifierIcon
                .size(24.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { clearText("") }
                ),
            tint = FMXTheme.colors.e().b().copy(alpha = 0.3f)
        )
    } else {
        // A null trailingIcon leaves the slot empty.
        trailingIcon?.invoke()
    }
}
