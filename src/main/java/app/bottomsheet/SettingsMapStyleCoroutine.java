/*
 * Coroutine body that starts MapStyleApplyCoroutine for the captured view model and enabled flag,
 * then returns at once. Because that work is launched in the view model's own scope, its lifetime
 * follows the view model rather than the scope that ran this body. This coroutine does not wait
 * for it to finish.
 */
package app.bottomsheet;

import androidx.lifecycle.ViewModelKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.bottomsheet.SettingsMapStyleBottomSheetKt$SettingsMapStyleBottomSheetContent$1$8$1$1", f = "SettingsMapStyleBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SettingsMapStyleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final MapStyleViewModel $viewModel;

    public SettingsMapStyleCoroutine(MapStyleViewModel viewModel, boolean enabled, kotlin.coroutines.Continuation<? super SettingsMapStyleCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$viewModel = viewModel;
        this.$enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SettingsMapStyleCoroutine(this.$viewModel, this.$enabled, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SettingsMapStyleCoroutine) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point, so the suspended marker read here is never returned.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MapStyleViewModel viewModel = this.$viewModel;
        // The context and start arguments are left at launch's defaults, so the new job inherits
        // viewModelScope's context and starts right away.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new MapStyleApplyCoroutine(viewModel, this.$enabled, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
