/*
 * Combining function that turns the latest switch value and the previous UI state into a new
 * AdvertisementUIState. invoke builds a fresh instance for each emission, stores both inputs on it
 * and calls invokeSuspend directly, which finishes without suspending. The flag in the result
 * comes from the flow value, while the description string is chosen by asking the repository
 * again.
 */
package settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import rge.tech.usuarios.R;

@DebugMetadata(c = "nl.talririx.fmx.composables.settings.general.SettingsAdsViewModel$uiState$1", f = "SettingsAdsViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SettingsAdsUiStateFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SettingsAdsViewModel viewModel;
    public boolean advertisementEnabledValue;
    public SettingsAdsViewModel.AdvertisementUIState previousUiState;

    // The arity of 3 matches invoke: two combined values plus the continuation. The instance built
    // in the view model's constructor is used only as a factory for the per-emission copies.
    public SettingsAdsUiStateFunction(SettingsAdsViewModel viewModel, Continuation<? super SettingsAdsUiStateFunction> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object advertisementEnabled, Object previousUiState, Object continuation) {
        // A new object per call keeps each emission's inputs in their own fields; the receiving
        // instance only supplies the view model.
        SettingsAdsUiStateFunction function = new SettingsAdsUiStateFunction(viewModel, (Continuation) continuation);
        function.advertisementEnabledValue = (Boolean) advertisementEnabled;
        function.previousUiState = (SettingsAdsViewModel.AdvertisementUIState) previousUiState;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is built.
        ResultKt.throwOnFailure(object);
        boolean advertisementEnabledValue = this.advertisementEnabledValue;
        int description;
        // The description follows the repository, not advertisementEnabledValue, and the previous
        // state is stored but never read here. setAdvertisementEnabled writes the repository
        // before it updates the flow, so this read comes after the write. For example, a stored
        // true selects you_receive_general_advertisement.
        if (!viewModel.advertisementRepository.isAdvertisementEnabled(viewModel.application))
            description = R.string.you_do_not_receive_general_advertisement;
        else
            description = R.string.you_receive_general_advertisement;
        return new SettingsAdsViewModel.AdvertisementUIState(advertisementEnabledValue, description);
    }
}
