/*
 * Draws a settings header as one stacked box: a full-size map preview chosen by the night-mode
 * state, the caller's icon content, a user pin near the bottom, and an optional permission-denied
 * panel that slides in and out. Box draws its children in call order, so each later one sits above
 * the earlier ones.
 */
package settings.warnings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R

private class SettingsHeaderItemContent(
        val iconContent: @Composable BoxScope.() -> Unit,
        val extraPadding: Float,
        val settingsItemContent: PermissionDeniedAction?,
        val showRejectedRequirementLayout: Boolean,
        val isNightMode: State<Boolean>,
                                       ) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Box(
                Modifier,
                Alignment.TopStart,
           ) {
            // Reading isNightMode.value here makes the header recompose and swap between the night
            // and day map when that state changes, and Crop fills the box while trimming any
            // overflow.
            Image(
                    painter = painterResource(
                            id = if (isNightMode.value) R.drawable.map_preview_night
                            else R.drawable.map_preview
                                             ),
                    contentDescription = "",
                    modifier = Modifier
                            .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

            iconContent()

            // The bottom padding adds extraPadding to a fixed 16dp, so an extraPadding of 8 lifts
            // the pin 24dp above the box's bottom edge.
            Image(
                    painter = painterResource(id = R.drawable.user_pin_map),
                    contentDescription = "",
                    modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp + extraPadding.dp)
                )

            if (settingsItemContent != null) {
                // The panel enters from a quarter of its own height below its place, so a 200px
                // panel starts 50px down, and it leaves by sliding a full height down; without
                // settingsItemContent nothing is composed.
                AnimatedVisibility(
                        visible = showRejectedRequirementLayout,
                        enter = slideInVertically(initialOffsetY = { it / 4 }),
                        exit = slideOutVertically(targetOffsetY = { it })
                                  ) {
                    SettingsPermissionDeniedLayout(settingsItemContent)
                }
            }
        }
    }
}
