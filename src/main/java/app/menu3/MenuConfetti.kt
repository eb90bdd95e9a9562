package app.menu3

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

class MenuConfetti(
    private val viewModel: DateRangeProvider,
    private val items: MutableState<List<Any>>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, ignored: Int) {
        // remember keeps this list across recompositions; it starts empty, so the conditional
        // modifier is skipped until it gains an entry.
        val isAnimating = remember { mutableStateOf(listOf<Any>()) }

        // items.value is read during composition, so replacing the list recomposes this block.
        Confetti(
            Modifier.conditional(!isAnimating.value.isEmpty(), AdvancedSoundRenderer(isAnimating, 1)),
            items.value,
        )
    }
}
