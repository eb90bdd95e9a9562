/*
 * Provides ready-made values for screens: a navigation handler that does nothing, an exit
 * transition that slides out to the right, and semantics that label the test sound icon.
 */
package app.incident.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.models.enums.SignalScreens

val NavigationLambda: (SignalScreens) -> Unit = { }

val SlideOutRightLambda: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
}

/**
 * Gives the icon a fixed description that accessibility services can read.
 */
val PlayTestSoundIconSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "play test sound icon"
}
