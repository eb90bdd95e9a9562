/*
 * Updates the note's character counter on every text change, and marks the trip's note as changed
 * when the text differs from the saved note.
 */
package tripdetail

import app.databinding.TalveRaBottomsheetContentBinding
import nl.talririx.triphistory.domain.model.FMTrip

internal class NoteCounterWatcher(
    private val trip: FMTrip,
    private val host: TalveRaBottomsheetContentFragment,
    private val binding: TalveRaBottomsheetContentBinding
) : (String) -> Unit {
    override fun invoke(s: String) {
        if (s != trip.note) {
            host.tripViewModel.noteChanged = true
        }
        binding.textCount.text = "${s.length}/120"
    }
}
