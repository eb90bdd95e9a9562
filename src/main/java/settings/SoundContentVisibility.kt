/*
 * Shows a banner for an optional sound pack and sends its click to the selection callback through
 * an action that survives recomposition.
 */
package settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.talririx.models.enums.SoundPacks
import elbenia.ElbeNiaBanner

/**
 * elbeNia may be null; then no banner shows, else the banner offers that pack.
 */
class SoundContentVisibility(
    private val onElbeNiaSelected: (SoundPacks) -> Unit,
    private val elbeNia: SoundPacks?
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        if (elbeNia == null) return
        // The action is keyed on both the callback and the pack, so changing either one builds a
        // new ElbeNiaSelectAction. Otherwise the same instance is reused.
        val selectAction = remember(onElbeNiaSelected, elbeNia) {
            ElbeNiaSelectAction(
                onElbeNiaSelected,
                elbeNia
            )
        }
        ElbeNiaBanner(
            modifier = Modifier.padding(top = 15.dp),
            packs = elbeNia,
            onClick = { selectAction.invoke() }
        )
    }
}
