package dot.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty actions slot of the onboarding top app bar
@Composable
fun RowScope.DotOnboardingTopBarSlot() {
}
