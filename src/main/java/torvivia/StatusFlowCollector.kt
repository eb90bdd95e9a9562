/*
 * Receives pairs of a Boolean and a preference key and recomputes the view model's warning status
 * only when the key is one of four subscription or activation keys. The Boolean is ignored.
 */
package torvivia

import app.settings5.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.features.talvera.main.TalveRaViewModel

class StatusFlowCollector(private val viewModel: TalveRaViewModel) : FlowCollector<Pair<Boolean, String>> {

    override suspend fun emit(value: Pair<Boolean, String>) {
        val key = value.second
        if (key == PreferenceKeys.proSubscriptionExpireDate.key ||
            key == PreferenceKeys.talveRaActivated.key ||
            key == PreferenceKeys.proSubscriptionTier.key ||
            key == PreferenceKeys.talveRaAutomaticallySaveTrips.key
        ) {
            viewModel.warningStatus.value = viewModel.getWarningStatus()
        }
    }

}
