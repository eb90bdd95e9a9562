/*
 * Suspend lambda that, when run, starts ApplyMapStyleToggleCoroutine with the captured enabled
 * flag and returns immediately without waiting for it. Since the launch uses viewModelScope, the
 * update outlives the caller's scope and stops when the view model is cleared.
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

@DebugMetadata(c = "nl.talririx.fmx.composables.bottomsheet.SettingsMapStyleBottomSheetKt$SettingsMapStyleBottomSheetContent$1$6$1$1", f = "SettingsMapStyleBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class EnableMapStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final MapStyleViewModel $viewModel;

    public EnableMapStyleCoroutine(MapStyleViewModel mapStyleViewModel, boolean enabled, Continuation<? super EnableMapStyleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = mapStyleViewModel;
        this.$enabled = enabled;
    }

    // Returns a new copy tied to the given continuation that carries the same view model and flag;
    // the first argument is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnableMapStyleCoroutine(this.$viewModel, this.$enabled, (Continuation) continuation);
    }

    // Each call creates a fresh instance and resumes it with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnableMapStyleCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if the resume value is a failure, before anything is
        // launched.
        ResultKt.throwOnFailure(obj);
        // Launches the actual update in the view model's scope
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new ApplyMapStyleToggleCoroutine(this.$viewModel, this.$enabled, null), 3, null);
        return Unit.INSTANCE;
    }
}
