/*
 * Shows confetti on the menu in two ways. The MenuConfetti class is the content lambda for an
 * AnimatedVisibility block. It draws Confetti from the items it is given and adds a
 * sound-rendering modifier only while its own list is non-empty. The MenuConfetti composable picks
 * the confetti data once. It uses the active holiday's labels if there is one, or otherwise
 * chooses by account type and pro status, and fades Confetti in only when that data exists.
 */
package app.menu3

import app.parking.ui.invokeComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import animation.conditional
import calendar.range.DateRangeProvider
import composables.settings.sound.AdvancedSoundRenderer
import confetti.Confetti
import app.nationaldays.NationalDay
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.animation3.AnimationItemFactory
import app.providers2.rememberFeatureProvider
import app.settings5.AutoStartHelper
import app.ui.prostatus.rememberProStatus
import smiley.rememberHolidayProvider
import rge.tech.usuarios.R

class MenuConfetti(
    private val viewModel: DateRangeProvider,
    private val items: MutableState<List<NationalDay>>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, ignored: Int) {
        invokeComposable(composer) {
        // Starts empty, so the sound modifier below is skipped until this list gains an entry.
        val isAnimating = remember { mutableStateOf(listOf<Any>()) }

        Confetti(
            Modifier.conditional(!isAnimating.value.isEmpty()) { AdvancedSoundRenderer(isAnimating, 1)(this) as Modifier },
            items.value,
        )
        }
    }
}

@Composable
fun MenuConfetti() {

    val context: Context = LocalContext.current
    val proStatusState = rememberProStatus()
    val featureFlagState = rememberFeatureProvider()
    val activeHoliday = rememberHolidayProvider().getActiveItem()
    val labels = activeHoliday?.labels

    // An active holiday always uses its own labels; otherwise confetti depends on the account and pro status
    val animationData = remember { mutableStateOf(
        if (activeHoliday == null) {
            // Employee accounts are checked first, so they get the green logo confetti even when
            // pro confetti would also apply.
            when {
                AutoStartHelper.isEmployeeAccount(context) -> {
                    AnimationItemFactory.createAnimationItems(context, R.color.fmx_green, R.drawable.ic_android_logo, true)
                }
                featureFlagState.value.isProConfettiEnabled() && proStatusState.value.allows(context) -> {
                    AnimationItemFactory.createAnimationItems(context, R.color.fmx_purple, null, false)
                }
                else -> null
            }
        } else {
            labels
        }
    )}

    // The data is kept by remember with no keys, so later changes in pro status, flags or holiday
    // do not change what is shown.
    AnimatedVisibility(
        visible = animationData.value != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A null value becomes an empty list, though the visibility check above already hides that
        // case.
        @Suppress("UNCHECKED_CAST")
        Confetti(items = (animationData.value as List<NationalDay>?).orEmpty())
    }
}
