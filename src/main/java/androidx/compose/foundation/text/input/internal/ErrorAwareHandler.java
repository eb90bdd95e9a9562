/*
 * Dispatches a one-argument call by the case number fixed at construction. Case 0 passes
 * FillableData to CoreTextFieldSemanticsModifierNode and returns its result. Any other number
 * ignores the argument and starts a background location update for a GasStationTask.
 */
package androidx.compose.foundation.text.input.internal;

import android.location.Location;

import androidx.compose.ui.autofill.FillableData;

import app.core.coroutines.CoroutineScopeKt;
import app.distance.GasStationTask;
import app.distance.LocationUpdateCoroutine;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class ErrorAwareHandler implements Function1 {
    public final int caseId;
    public final Object this$0;

    public ErrorAwareHandler(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        Object unit;
        int i = this.caseId;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.e((CoreTextFieldSemanticsModifierNode) obj2, (FillableData) obj);
            default:
                GasStationTask gasStationTask = (GasStationTask) obj2;
                Location lastLocation = gasStationTask.lastLocation;
                // Without a last known location nothing is launched. Otherwise a
                // LocationUpdateCoroutine for that location runs on the default dispatcher, so
                // invoke returns before the update completes.
                if (lastLocation != null) {
                    gasStationTask.lastLocation = lastLocation;
                    CoroutineScopeKt.launchInScope(Dispatchers.getDefault(), new LocationUpdateCoroutine(gasStationTask, lastLocation, null));
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
