/*
 * Turns two Boolean values into a DeviceSettingsBatteryViewModel.BatteryUiState. The invoke method
 * unboxes both arguments, builds a fresh instance bound to the given continuation, stores the
 * flags in its fields, and runs invokeSuspend at once. invokeSuspend copies the flags into the
 * state object and never suspends, so the state is returned directly.
 */
package app.ble.viewmodels;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "nl.talririx.features.bledevices.viewmodels.DeviceSettingsBatteryViewModel$uiState$1", f = "DeviceSettingsBatteryViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BatteryUiStateCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean autoStartWhileCharging;
    public boolean batteryNotification;

    public BatteryUiStateCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object autoStartObject, Object notificationObject, Object continuationObject) {
        // The cast throws ClassCastException for a non-Boolean argument, and unboxing throws
        // NullPointerException for null.
        boolean autoStart = ((Boolean) autoStartObject).booleanValue();
        boolean notification = ((Boolean) notificationObject).booleanValue();
        // A new instance per call keeps each pair of flags in its own fields. The arity 3 counts
        // the two values plus the continuation.
        BatteryUiStateCollector batteryUiStateCollector = new BatteryUiStateCollector(3, (Continuation) continuationObject);
        batteryUiStateCollector.autoStartWhileCharging = autoStart;
        batteryUiStateCollector.batteryNotification = notification;
        return batteryUiStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean autoStart = this.autoStartWhileCharging;
        boolean notification = this.batteryNotification;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if result is a failure. invoke always passes Unit, so from that path it
        // returns normally.
        ResultKt.throwOnFailure(result);
        // Order matters: the automatic-start flag is first, then the notification flag.
        return new DeviceSettingsBatteryViewModel.BatteryUiState(autoStart, notification);
    }
}
