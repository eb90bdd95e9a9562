/*
 * Chooses a top message for a content state. Each state kind is mapped to AppTopMessage with a
 * palette color from LocalFmxColors and a matching inner content. A hidden item draws nothing, and
 * a counter item draws only while its count is positive. Alert items also receive the animated
 * visibility scope and the shared transition state, dismiss callback and expanded state.
 */
package app.topcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.navigation2.ActivityEvents.ContentState
import theme2.LocalFmxColors

/**
 * transitionState and expandedState reach only the alert branch, and onDismiss reaches only the
 * alert and counter branches; shape is shared by every message drawn.
 */
class StatusBannerContent(
    private val status: ContentState,
    private val shape: RoundedCornerShape,
    private val transitionState: MutableTransitionState<Boolean>,
    private val onDismiss: () -> Unit,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {

        // Smart casts let each branch read its subtype's fields, such as text and tag or count; a
        // status that matches no branch draws nothing.
        when (status) {
            is ContentState.HiddenItem -> Unit
            is ContentState.TextItem -> AppTopMessage(
                shape = shape,
                containerColor = LocalFmxColors.current.primaryPalette.base,
                content = { AppTopDataWarningMessage(text = status.text, tag = status.tag) },
            )

            is ContentState.IconItem -> AppTopMessage(
                shape = shape,
                containerColor = LocalFmxColors.current.secondaryPalette.highlight,
                content = { AppTopHopHopGasEropMessage(status) },
            )

            is ContentState.AlertItem -> {
                // Primary alerts use the primary highlight and secondary alerts the secondary
                // highlight; any other alert subtype falls back to the primary base color.
                val containerColor = when (status) {
                    is ContentState.PrimaryAlertItem -> LocalFmxColors.current.primaryPalette.highlight
                    is ContentState.SecondaryAlertItem -> LocalFmxColors.current.secondaryPalette.highlight
                    else -> LocalFmxColors.current.primaryPalette.base
                }
                // this@invoke passes the enclosing AnimatedVisibilityScope into the alert content,
                // so it can animate within the same visibility transition.
                AppTopMessage(
                    shape = shape,
                    containerColor = containerColor,
                    content = {
                        AlertMessageContent(status, this@invoke, transitionState, onDismiss, expandedState)
                    },
                )
            }

            is ContentState.NoticeItem -> {
                // Highlighted notices use the primary highlight, and every other notice uses the
                // primary base.
                val containerColor = if (status is ContentState.HighlightedNoticeItem) {
                    LocalFmxColors.current.primaryPalette.highlight
                } else {
                    LocalFmxColors.current.primaryPalette.base
                }
                AppTopMessage(
                    shape = shape,
                    containerColor = containerColor,
                    content = { NoticeMessageContent(status) },
                )
            }

            is ContentState.CounterItem -> {
                // Only shown while there is something to count.
                if (status.count > 0) {
                    // Unlike the other branches, no containerColor is given here; a count of 0 or
                    // below skips the message entirely, even though the surrounding scope may
                    // still be visible.
                    AppTopMessage(
                        shape = shape,
                        content = { CounterMessageContent(status, onDismiss) },
                    )
                }
            }

            is ContentState.MessageItem -> AppTopMessage(
                shape = shape,
                containerColor = LocalFmxColors.current.primaryPalette.base,
                content = { MessageItemContent(status) },
            )
        }
    }
}
