/*
 * Shows the onboarding Rive animation in Compose, drives it from a DotRiveState value and reports
 * the animation's state changes and taps back to the caller. AndroidView's factory builds the
 * native view once, and update pushes the current state into it when the composable recomposes.
 */
package app.rive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import dot.DotRiveState
import rge.tech.usuarios.R

@Composable
fun DotOnboardingRiveAnimation(
    modifier: Modifier,
    dotRiveState: DotRiveState,
    riveStateChanged: (String) -> Unit,
    riveClicked: () -> Unit,
) {
    // Preview and inspection tools get an empty box 100 dp high in place of the native Rive view.
    if (LocalInspectionMode.current) {
        Box(
                modifier.fillMaxWidth().height(100.dp),
        )
    } else {
        // The clickable transparent Box is drawn after the AndroidView, so it sits on top and gets
        // the touches. matchParentSize sizes it to the animation.
        Box(
                modifier,
        ) {
            // update fires the input named after the DotRiveState constant in the
            // DotOnboardingAnimations state machine, so each constant name must match an input in
            // the raw file.
            AndroidView(
                    factory = {
                        RiveAnimationView(it)
                                .apply {
                                    // The listener is registered only here, so it keeps the
                                    // riveStateChanged that was passed when the view was created.
                                    registerListener(
                                        StateChangeListener(
                                            onStateChanged = riveStateChanged,
                                        ),
                                    )
                                    setRiveResource(
                                            resId = R.raw.dot_onboarding_rive_v4_0,
                                            autoplay = true,
                                            artboardName = "DotOnboardingAnimations",
                                    )
                                }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = {
                        it.fireState("DotOnboardingAnimations", dotRiveState.name)
                    },
            )
            // Transparent overlay that takes the clicks without showing an indication
            Box(
                    Modifier
                            .fillMaxWidth()
                            .matchParentSize()
                            .background(Color.Transparent)
                            .clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                            ) { riveClicked() },
            )
        }
    }
}
