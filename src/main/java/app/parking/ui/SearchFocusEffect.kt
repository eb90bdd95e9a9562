/*
 * Requests focus from the given FocusRequester once, when this composable first enters
 * composition.
 */
package app.parking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Composable
private fun SearchFocusEffect(focusRequester: FocusRequester) {
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
}
