/*
 * Shows a check-mark pop animation a short time after a rating button enters composition. A
 * coroutine waits 0.32 seconds and then sets a flag, and the recomposition that follows replaces
 * an optional 80 dp placeholder with PopEffect wrapping a filled circle and a check icon.
 */
package app.ratingbuttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animations.ParticleConfig
import app.animations.PopEffect
import app.animations.PopEffectConfig
import theme3.FMXTheme
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun LikeButtonAnimation(
    modifier: Modifier = Modifier,
    size: Dp = FMXTheme.dimensions.iconButton.containerSize,
    iconSize: Dp = FMXTheme.dimensions.iconButton.iconSize,
    placeholder: Boolean = true,
) {
    // Kept in remembered state so every recomposition reuses one configuration of ten particles,
    // each 1.75 dp.
    val config = remember {
        mutableStateOf(
            PopEffectConfig(
                particleConfig = ParticleConfig(size = 1.75.dp, count = 10)
            )
        )
    }
    val showEffect = remember { mutableStateOf(false) }
    // With Unit as the key this runs once each time the composable enters composition; if it
    // leaves before 0.32 seconds pass, the coroutine is cancelled and the effect is never shown.
    LaunchedEffect(
      key1 = Unit, block = {
          delay(0.32.toDuration(DurationUnit.SECONDS))
          showEffect.value = true
      }
    )
    if (showEffect.value) {
        // Height is capped at 80 dp, the same as the placeholder, so the layout keeps about the
        // same height when the swap happens.
        PopEffect(modifier = modifier.heightIn(max = 80.dp), config = config.value, color = FMXTheme.colors.accent.primary.fill, 0) {
            Box(
                modifier = Modifier.size(size)
                    .clip(CircleShape)
                    .background(FMXTheme.colors.accent.primary.fill), contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(FMXTheme.iconography.checkIcons.value.strong.intValue),
                    contentDescription = "check",
                    modifier = Modifier.size(iconSize).semantics { this.hideFromAccessibility() },
                    tint = FMXTheme.colors.textSecondary
                )
            }
        }
    } else {
        if (placeholder) {
            // Reserves 80 dp until the effect appears so nearby content does not jump; with
            // placeholder false, nothing takes up space until then.
            Box(modifier = modifier.size(80.dp).fillMaxWidth())
        }
    }
}
