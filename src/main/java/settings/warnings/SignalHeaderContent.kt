/*
 * Draws a signal header over an enclosing box. The caller's optional content comes first, then a
 * full-size overlay with a fixed icon near the bottom centre and a small tappable sound toggle
 * beside it. The toggle fades with the visible flag, shows an on or off picture from soundOn, and
 * reports taps to onClick. Every value is fixed at construction, so the caller changes what is
 * shown by composing a new instance.
 */
package settings.warnings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class SignalHeaderContent(
    private val boxContent: (@Composable BoxScope.() -> Unit)?,
    private val boxScope: BoxScope,
    private val iconRes: Int,
    private val visible: Boolean,
    private val soundOn: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    fun Content() {
        // Emitted before the overlay so the overlay draws on top of it; when the content is null,
        // nothing is added here.
        boxContent?.invoke(boxScope)

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Main icon, 48dp square, raised 120dp above the bottom edge.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 120.dp)
                    .size(48.dp),
                painter = painterResource(iconRes),
                contentDescription = "",
            )

            // The 85dp start padding widens this centred box to 133dp, so the 48dp slot begins
            // 18.5dp right of the centre line, 10dp lower than the main icon.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 85.dp, bottom = 110.dp)
                    .size(48.dp),
            ) {
                // When faded out, the toggle leaves composition, so it cannot be tapped while
                // hidden.
                AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The 24dp toggle sits in the slot's top-start corner, clipped to a circle so
                    // its ripple is drawn round; the remembered interaction source outlives
                    // recompositions.
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    radius = LocalDimensions.current.ripple().radius().dp,
                                ),
                                onClick = onClick,
                            ),
                        painter = painterResource(
                            if (soundOn) {
                                // Chosen anew on each recomposition; a tap only calls onClick and
                                // does not flip this picture by itself.
                                R.drawable.ic_sound_alert_on
                            } else {
                                R.drawable.ic_sound_alert_off
                            },
                        ),
                        contentDescription = "",
                    )
                }
            }
        }
    }
}
