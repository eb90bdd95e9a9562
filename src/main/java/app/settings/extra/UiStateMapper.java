/*
 * Acts as the combine transform for OverlaySettingsViewModel.uiState. Each invoke copies the three
 * incoming flags into a fresh instance and runs invokeSuspend, which returns a new OverlayUIState
 * built from those flags. The fourth input, a state value, is stored, but the result depends on
 * the three flags alone.
 */
package app.settings.extra;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.settings.advanced.OverlaySettingsViewModel$uiState$1", f = "OverlaySettingsViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UiStateMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public boolean overlayEnabled;
    public boolean canDrawPermission;
    public boolean alwaysLocationPermission;
    public OverlaySettingsViewModel.OverlayUIState uiState;

    // label is passed on as the lambda's arity; 5 matches invoke's four values plus the
    // continuation.
    public UiStateMapper(int label, kotlin.coroutines.Continuation continuation) {
        super(label, continuation);
    }

    @Override
    public final Object invoke(Object overlayPermission, Object canDrawPermission, Object locationPermission, Object initial, Object continuation) {

        // A new instance for each call keeps one emission's fields separate from another's.
        UiStateMapper mapper = new UiStateMapper(5, (kotlin.coroutines.Continuation) continuation);
        mapper.overlayEnabled = ((Boolean) overlayPermission).booleanValue();
        mapper.canDrawPermission = ((Boolean) canDrawPermission).booleanValue();
        mapper.alwaysLocationPermission = ((Boolean) locationPermission).booleanValue();
        mapper.uiState = (OverlaySettingsViewModel.OverlayUIState) initial;
        return mapper.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed value is a failure; invoke always passes Unit, so this step just
        // continues.
        kotlin.ResultKt.throwOnFailure(result);
        boolean enabled = this.overlayEnabled;
        boolean canDraw = this.canDrawPermission;
        boolean alwaysLocation = this.alwaysLocationPermission;
        // Returns a new state directly without suspending, so every combine step completes in one
        // call.
        return new OverlaySettingsViewModel.OverlayUIState(enabled, canDraw, alwaysLocation);
    }
}
