/*
 * Wraps signal header content in a fade from and to full transparency as showHeaderContent
 * changes, and forwards the index, profile flags and edit callback to SignalHeaderContent.
 */
package settings.warnings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

private class SettingsSignalHeaderItemContent(
        val showHeaderContent: Boolean,
        val headerContent: @Composable BoxScope.() -> Unit,
        val index: Int,
        val isProfileSelected: Boolean,
        val hasMoreThanOneProfile: Boolean,
        val onEditClicked: () -> Unit
                                             ) :
        @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Animated visibility for the header content
        AnimatedVisibility(
                visible = showHeaderContent,
                enter = fadeIn(initialAlpha = 0f),
                exit = fadeOut(targetAlpha = 0f)
                          ) {
            // The outer BoxScope is passed on explicitly because invoke takes it as a plain
            // parameter, not a receiver, and the animated content runs in its own scope.
            SignalHeaderContent(
                    headerContent = headerContent,
                    scope = scope,
                    index = index,
                    isProfileSelected = isProfileSelected,
                    hasMoreThanProfile = hasMoreThanOneProfile,
                    onEditClicked = onEditClicked
                               )
        }
    }
}
