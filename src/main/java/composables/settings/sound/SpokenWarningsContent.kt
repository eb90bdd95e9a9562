/*
 * Fills an animated visibility block with the sound pack picker for spoken warnings. It passes in
 * the selected pack, plus list copies of the packs to download and the purchased packs from the UI
 * state. A pick is handled by an ElbeNiaSelectHandler built with the constant 1.
 */
package composables.settings.sound

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import elbenia.ElbeNiaViewModel
import nightmode.text.ElbeNiaSelectHandler

class SpokenWarningsContent(
    private val uiState: SpeechAndSoundPacksViewModel.SpeechAndSoundPacksUIState,
    private val screen: SpeechAndSoundPacksViewModel,
    private val dialogViewModel: ElbeNiaViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        elbeNiaSelectLayout(
            modifier = Modifier,
            selectedElbeNia = uiState.selectedWarningsElbeNia,
            soundPacksToDownload = uiState.soundPacksToDownload.toList(),
            purchasedSoundPacks = uiState.purchasedSoundPacks.toList(),
            onElbeNiaSelected = remember(screen, dialogViewModel) {
                // Because remember is keyed on screen and dialogViewModel, one handler lasts
                // across recompositions and is rebuilt only when either of them changes.
                ElbeNiaSelectHandler(1, screen, dialogViewModel)
            }
        )
    }
}
