package composables.settings.sound

import nl.talririx.models.enums.SoundPacks
import elbenia.ElbeNiaViewModel

class ElbeNiaSelectAction(
    private val screen: SpeechAndSoundPacksViewModel,
    private val elbeNia: SoundPacks,
    private val dialogViewModel: ElbeNiaViewModel
) : (() -> Unit) {
    override operator fun invoke() {
        // The selection goes through the dialog view model, which refreshes this screen once done.
        dialogViewModel.selectElbeNia(
            elbeNia,
            { screen.refreshState() }
        )
    }
}
