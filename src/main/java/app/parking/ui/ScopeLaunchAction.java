package app.parking.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import map.ParkingResetAction;

import nl.talririx.fmx.activities.main.MainViewModel;

/**
 * Every call hands a fresh DeactivateAccountCoroutine to BuildersKt.launch with the captured scope, so no
 * coroutine state carries between calls. The coroutine is built from the captured view model,
 * context and reset action. Always returns Unit.
 */
public final class ScopeLaunchAction implements Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MainViewModel mainViewModel;
    public final Context context;
    public final ParkingResetAction resetAction;

    public ScopeLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, MainViewModel mainViewModel, Context context, ParkingResetAction parkingResetAction) {
        this.scope = coroutineScope;
        this.mainViewModel = mainViewModel;
        this.context = context;
        this.resetAction = parkingResetAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new DeactivateAccountCoroutine(this.mainViewModel, this.context, this.resetAction), 3, null);
        return Unit.INSTANCE;
    }
}
