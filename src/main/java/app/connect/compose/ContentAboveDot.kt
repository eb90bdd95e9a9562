/*
 * Animates the area above the dot between onboarding states, drawing each state through
 * aboveDotContent.
 */
package app.connect.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import app.animation2.DotOnboardingState

@Composable
internal fun ContentAboveDot(
    dotOnboardingState: DotOnboardingState,
) {
    AnimatedContent(
        targetState = dotOnboardingState,
        content = aboveDotContent,
    )
}
