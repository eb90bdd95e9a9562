package ui.listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A section header whose upper-casing the caller sets: `headerItem(modifier, text, false)` keeps
 * the text as written; see [HeaderItem].
 */
@Composable
fun headerItem(modifier: Modifier, text: String, upperCase: Boolean) {
    HeaderItem(modifier = modifier, text = text, upperCase = upperCase)
}
