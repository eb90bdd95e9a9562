/*
 * A suspend block that, when run, starts MapStyleSecondUpdateCoroutine in the view model's scope
 * with the captured visibility flag, then returns without waiting for it. create copies the
 * captured view model and flag into a new instance for each run, and invoke creates one and runs
 * invokeSuspend with Unit. The launched job is a child of viewModelScope, not of the caller, so it
 * outlives cancellation of the caller and ends when the view model is cleared.
 */
package app.bottomsheet;

import androidx.lifecycle.ViewModelKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.bottomsheet.SettingsMapStyleBottomSheetKt$SettingsMapStyleBottomSheetContent$1$5$1$1", f = "SettingsMapStyleBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MapStyleSheetSecondCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MapStyleViewModel $viewModel;
    public final boolean $visible;

    public MapStyleSheetSecondCoroutine(MapStyleViewModel $viewModel, boolean $visible, kotlin.coroutines.Continuation<? super MapStyleSheetSecondCoroutine> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.$viewModel = $viewModel;
        this.$visible = $visible;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MapStyleSheetSecondCoroutine(this.$viewModel, this.$visible, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapStyleSheetSecondCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure the block was resumed with before launching anything.
        kotlin.ResultKt.throwOnFailure(obj);
        MapStyleViewModel viewModel = this.$viewModel;
        // Launches the update in the view model's own scope
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new MapStyleSecondUpdateCoroutine(viewModel, this.$visible, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
