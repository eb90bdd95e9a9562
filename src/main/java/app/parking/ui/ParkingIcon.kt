package app.parking.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import parking.ParkingIcon
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Shows the parking icon with a check badge that scales in from 0. The tint animates from the
 * default to the completed color over 250 ms.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ParkingCompleteIcon(
    sharedTransitionScope: SharedTransitionScope?,
    modifier: Modifier,
) {
    // The check starts at scale 0, so it stays invisible until the effect animates it.
    val verifiedIconSize = remember { Animatable(0f) }
    val completed = remember { mutableStateOf(false) }
    // Both colors are read on every composition, before the target is chosen.
    val defaultColor = FMXTheme.colors.c().b().a.value
    val completedColor = FMXTheme.colors.j().b().b()
    val backgroundColor by animateColorAsState(
        targetValue = if (completed.value) {
            completedColor
        } else {
            defaultColor
        },
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )

    // The key is a Boolean, so the effect runs on first composition and restarts whenever the
    // value flips, for example when the shared transition ends. The completion step only plays
    // once no shared transition is active; a null scope gives true, and it plays once.
    val transitionDone = sharedTransitionScope == null || !sharedTransitionScope.isTransitionActive
    LaunchedEffect(transitionDone) {
        if (transitionDone) {
            ParkingCompleteIconEffect(
                verifiedIconSize = verifiedIconSize,
                completed = completed
            )
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ParkingIcon(
            color = backgroundColor,
            size = FMXTheme.dimensions.d().a(),
            modifier = Modifier.padding(
                horizontal = 5.5.dp,
                vertical = 4.dp
            )
        )
        // Drawn after the parking icon, so the check sits on top of it in the bottom-end corner.
        Image(
            modifier = Modifier
                .size(FMXTheme.dimensions.d().c())
                .align(Alignment.BottomEnd)
                .scale(verifiedIconSize.value),
            painter = painterResource(R.drawable.ic_check_norsavex),
            contentDescription = null
        )
    }
}

/**
 * The completion step of [ParkingCompleteIcon]: the icon turns to its completed tint and the check
 * badge scales in from nothing to full size, over the same 250 ms as the tint.
 */
private suspend fun ParkingCompleteIconEffect(
    verifiedIconSize: Animatable<Float, AnimationVector1D>,
    completed: MutableState<Boolean>,
) {
    completed.value = true
    verifiedIconSize.animateTo(1f, tween(durationMillis = 250, easing = FastOutSlowInEasing))
}
