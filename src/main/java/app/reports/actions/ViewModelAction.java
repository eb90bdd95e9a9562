/*
 * Runs one of two view-model calls behind a Function0, chosen by the variant passed at
 * construction. Variant 0 runs the animal-on-road incident test, and any other value asks a
 * speech-and-sound-packs view model to refresh its state.
 */
package app.reports.actions;

import androidx.lifecycle.ViewModel;
import composables.settings.sound.SpeechAndSoundPacksViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class ViewModelAction implements Function0 {
    public final int variant;
    /**
     * Typed as the common ViewModel base so that both kinds fit. invoke casts it to the type its
     * variant needs, so a mismatched pair fails with ClassCastException.
     */
    public final ViewModel viewModel;

    public ViewModelAction(ViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        ViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                ((TestMeisterViewModel) viewModel).runIncidentTest(IncidentType.ANIMAL_ON_ROAD);
                return Unit.INSTANCE;
            default:
                ((SpeechAndSoundPacksViewModel) viewModel).refreshState();
                return Unit.INSTANCE;
        }
    }
}
