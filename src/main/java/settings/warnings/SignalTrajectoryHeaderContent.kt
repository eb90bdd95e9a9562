/*
 * Draws a header inside a full-size box: two images centred at the bottom and two small
 * sound-alert toggles placed to the right of and above them. The constructor values fix the icons,
 * their size, which toggles are shown and whether each shows the on or off sound drawable. The
 * visibility of each toggle fades in or out on its own. A tap on either toggle goes to the single
 * onSoundToggle callback, and the Boolean passed tells which toggle was tapped.
 */
package settings.warnings

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme3.FMXTheme
import rge.tech.usuarios.R

/**
 * The soundOn and secondSoundOn flags only choose which drawable is shown. The caller must rebuild
 * this object with new values for a tap to change the picture, because nothing here keeps state.
 */
internal class SignalTrajectoryHeaderContent(
    private val scope: BoxScope,
    @DrawableRes private val iconResId: Int,
    private val iconSize: Dp,
    @DrawableRes private val secondIconResId: Int,
    private val firstVisible: Boolean,
    private val soundOn: Boolean,
    private val onSoundToggle: (Boolean) -> Unit,
    private val secondVisible: Boolean,
    private val secondSoundOn: Boolean,
) {
    /**
     * The two header images share BottomCenter alignment and a 60dp bottom padding, so they are
     * drawn on top of each other. The second is drawn last and is forced to iconSize. The toggle
     * boxes pad 85dp at the start before sizing, so each box is iconSize plus 85dp wide and its
     * centred icon area lands about 42.5dp right of centre. The bottom paddings of 50dp and 125dp
     * lift the second toggle 75dp above the first.
     */
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope){
        //region First Content
        Box(modifier = Modifier.fillMaxSize()) {
        //Header icon
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 60.dp),
            )
        // Second Drawable
            Image(
                painter = painterResource(id = secondIconResId),
                modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 60.dp)
                    .size(iconSize),
                contentDescription = "",
            )
        // first Toggle Sound
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 85.dp, bottom = 50.dp)
                    .size(iconSize),
            ) {
                //region Sound Toggle
                AnimatedVisibility(
                    visible = firstVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The 24dp image is clipped to a circle before it becomes clickable, so the
                    // bounded ripple, with the theme's icon-button radius, stays inside the
                    // circle. The remembered interaction source survives recomposition. Passing
                    // true marks a tap on the first toggle, not a new on or off value.
                    Image(
                        painter = painterResource(
                            id = if (soundOn) R.drawable.ic_sound_alert_on else R.drawable.ic_sound_alert_off
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    radius = FMXTheme.dimensions.iconButton.rippleRadius.dp,
                                ),
                                onClick = { onSoundToggle(true) },
                            ),
                    )
                }
                //endregion
            }
            // second Toggle Sound
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 85.dp, bottom = 125.dp)
                    .size(iconSize),
            ) {
                //region Sound Toggle
                AnimatedVisibility(
                    visible = secondVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // This matches the first toggle but reads secondVisible and secondSoundOn and
                    // passes false, so the shared callback can tell the lower toggle from the
                    // upper one.
                    Image(
                        painter = painterResource(
                            id = if (secondSoundOn) R.drawable.ic_sound_alert_on else R.drawable.ic_sound_alert_off
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    radius = FMXTheme.dimensions.iconButton.rippleRadius.dp,
                                ),
                                onClick = { onSoundToggle(false) },
                            ),
                    )
                }
                //endregion
            }
        }
        //endregion
    }
}
