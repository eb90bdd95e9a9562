/*
 * Suspend lambda that, when run, starts ApplyMapStyleSecondToggleCoroutine with the captured
 * enabled flag and returns at once without waiting for it. Because the work is launched in
 * viewModelScope, it keeps running after the calling scope ends and is cancelled when the view
 * model is cleared.
 */
package app.bottomsheet;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "nl.talririx.fmx.composables.bottomsheet.SettingsMapStyleBottomSheetKt$SettingsMapStyleBottomSheetContent$1$7$1$1", f = "SettingsMapStyleBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DisableMapStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final MapStyleViewModel $viewModel;

    public DisableMapStyleCoroutine(MapStyleViewModel mapStyleViewModel, boolean enabled, Continuation<? super DisableMapStyleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = mapStyleViewModel;
        this.$enabled = enabled;
    }

    // Builds a fresh copy bound to the given continuation with the same view model and flag; the
    // first argument is ignored.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DisableMapStyleCoroutine(this.$viewModel, this.$enabled, (Continuation) continuation);
    }

    // Creates a new instance and runs it with Unit as the resume value.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisableMapStyleCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result, so nothing is launched in that
        // case.
        ResultKt.throwOnFailure(obj);
        // Launches the actual update in the view model's scope
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new ApplyMapStyleSecondToggleCoroutine(this.$viewModel, this.$enabled, null), 3, null);
        return Unit.INSTANCE;
    }
}
