/*
 * Combine transform for DoNotDisturbSettingsViewModel. Each call receives the permission flag, the
 * enabled flag and a state value, and returns a new DoNotDisturbUIState built from the two flags.
 * invoke makes a fresh instance per call, stores the arguments in its fields and runs
 * invokeSuspend, which returns the state without suspending.
 */
package app.settings.extra;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "nl.talririx.fmx.composables.settings.advanced.DoNotDisturbSettingsViewModel$uiState$1", f = "DoNotDisturbSettingsViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DoNotDisturbUiStateCollector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean permissionGranted;
    public boolean enabled;
    public DoNotDisturbSettingsViewModel.DoNotDisturbUIState state;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        DoNotDisturbSettingsViewModel.DoNotDisturbUIState doNotDisturbUIState = (DoNotDisturbSettingsViewModel.DoNotDisturbUIState) obj3;
        Continuation continuation2 = (Continuation) obj4;
        // A new instance per call keeps concurrent combinations from sharing the argument fields.
        DoNotDisturbUiStateCollector doNotDisturbUiStateCollector = new DoNotDisturbUiStateCollector(4, continuation2);
        doNotDisturbUiStateCollector.permissionGranted = booleanValue;
        doNotDisturbUiStateCollector.enabled = booleanValue2;
        doNotDisturbUiStateCollector.state = doNotDisturbUIState;
        return doNotDisturbUiStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DoNotDisturbSettingsViewModel.DoNotDisturbUIState doNotDisturbUIState;
        boolean z = this.permissionGranted;
        boolean z6 = this.enabled;
        DoNotDisturbSettingsViewModel.DoNotDisturbUIState doNotDisturbUIState2 = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // This is only a null check; the incoming state's fields are not read.
        doNotDisturbUIState2.getClass();
        // The arguments swap order here because the constructor takes enabled first. So permission
        // true with enabled false gives isEnabled false and isPermissionGranted true.
        doNotDisturbUIState = new DoNotDisturbSettingsViewModel.DoNotDisturbUIState(z6, z);
        return doNotDisturbUIState;
    }

    // The int is the arity passed to SuspendLambda; the view model passes 4 and a null
    // continuation.
    public DoNotDisturbUiStateCollector(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
