/*
 * Builds a map view UI state from five inputs: four Boolean flags and a MapViewUiState, which it
 * copies with the flags replaced. invoke takes the five values plus a Continuation, stores them on
 * a fresh instance and runs invokeSuspend at once. invokeSuspend never suspends and returns the
 * copy directly. Because each call gets its own instance, the stored fields of separate calls
 * never mix.
 */
package settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

@DebugMetadata(c = "nl.talririx.fmx.composables.settings.general.MapViewViewModel$uiState$1", f = "MapViewViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MapViewUiStateMapper extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    // Copies of invoke's arguments, written just before invokeSuspend reads them.
    public boolean automaticZoom;
    public boolean enabled;
    public boolean lookAhead;
    public boolean northAlwaysUp;
    public MapViewSettingsViewModel.MapViewUiState settingsState;

    public MapViewUiStateMapper(Continuation<? super MapViewUiStateMapper> continuation) {
        // Arity 6 counts the five values plus the Continuation.
        super(6, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // p1 to p4 must be non-null Booleans and p5 a MapViewUiState, or the cast or the unboxing
        // fails.
        boolean northAlwaysUp = ((Boolean) p1).booleanValue();
        boolean automaticZoom = ((Boolean) p2).booleanValue();
        boolean lookAhead = ((Boolean) p3).booleanValue();
        boolean enabled = ((Boolean) p4).booleanValue();
        MapViewSettingsViewModel.MapViewUiState settingsState = (MapViewSettingsViewModel.MapViewUiState) p5;
        Continuation continuation = (Continuation) p6;
        MapViewUiStateMapper mapViewUiStateMapper = new MapViewUiStateMapper(continuation);
        mapViewUiStateMapper.northAlwaysUp = northAlwaysUp;
        mapViewUiStateMapper.automaticZoom = automaticZoom;
        mapViewUiStateMapper.lookAhead = lookAhead;
        mapViewUiStateMapper.enabled = enabled;
        mapViewUiStateMapper.settingsState = settingsState;
        return mapViewUiStateMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result holds a failure; invoke passes Unit, so a call from invoke goes
        // on.
        ResultKt.throwOnFailure(result);
        boolean northAlwaysUp = this.northAlwaysUp;
        boolean automaticZoom = this.automaticZoom;
        boolean lookAhead = this.lookAhead;
        boolean enabled = this.enabled;
        // copy takes the flags in a different order from invoke. For example, northAlwaysUp=true,
        // automaticZoom=false, lookAhead=true and enabled=false give copy(false, true, true,
        // false).
        return this.settingsState.copy(enabled, lookAhead, northAlwaysUp, automaticZoom);
    }
}
