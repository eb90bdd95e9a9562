/*
 * Renders a header whose text fades in and out inside a column, depending on whether the given
 * string is empty.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AnimatedHeaderContent(val headerText: String) {
    @Composable
    operator fun invoke() {
        Column {
            // With an empty headerText, the Text is not shown at all.
            AnimatedVisibility(
                visible = headerText.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
                content = { Text(headerText) }
            )
        }
    }
}
