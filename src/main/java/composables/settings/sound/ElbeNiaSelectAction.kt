package composables.settings.sound

import nl.talririx.models.enums.SoundPacks
import elbenia.ElbeNiaViewModel
import app.reports.actions.ReportAction

class ElbeNiaSelectAction(
    private val screen: SpeechAndSoundPacksViewModel,
    private val elbeNia: SoundPacks,
    private val dialogViewModel: ElbeNiaViewModel
) : (() -> Unit) {
    override operator fun invoke() {
        // The selection goes through the dialog view model, with this screen wrapped in a
        // ReportAction.
        dialogViewModel.selectElbeNia(
            elbeNia,
            ReportAction(screen, 2)
        )
    }
}
