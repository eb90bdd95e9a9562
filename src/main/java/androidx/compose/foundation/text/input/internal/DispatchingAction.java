/*
 * Packs seven unrelated no-argument actions into one Function0. The constructor captures a target
 * and a case number, and invoke casts the target to the type that case expects and then runs that
 * case. Cases 0, 1, 3 and 5 return a value computed from the target. Cases 2, 4 and the default
 * perform a side effect and return Unit. A target that does not match its case number fails with
 * ClassCastException when invoke runs, not at construction.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.room.SharedSQLiteStatement;

import app.alerts2.AlertReportsManager;
import app.core.coroutines.NavControllerKt;
import app.distance.BaseReportTask;
import app.fuel3.FuelModelCommand;
import app.sheet2.WarningSheetState;

import java.util.List;

import kotlin.Pair;

import map.MapFragment;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

import kotlin.Unit;

public final class DispatchingAction implements Function0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 5 falls to the default branch, which
     * expects a MapFragment.
     */
    public final int caseId;
    public final Object this$0;

    public DispatchingAction(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.a_2
    public final Object invoke() {
        Object obj;
        int i = this.caseId;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode) obj2);
            case 1:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) obj2);
            case 2:
                NavControllerKt.navigateSafelyToRoute((NavHostController) obj2, ParkingSubDestinations.ActivateVerifyCode.INSTANCE, null);
                obj = Unit.INSTANCE;
                break;
            case 3:
                BaseReportTask baseReportTask = (BaseReportTask) obj2;
                // Builds a new AlertReportsManager from the task's report flow and enabled flow on
                // every call, so callers do not share one instance.
                return new AlertReportsManager<>(baseReportTask.reportFlow(), baseReportTask.enabledFlow());
            case 4:
                int tag_none = MainActivity.TAG_NONE;
                ((MainActivity) obj2).favoriteDestinationsAdapter().state.setValue(WarningSheetState.Hidden.INSTANCE);
                obj = Unit.INSTANCE;
                break;
            case 5:
                // Returns the state's current value cast to Boolean. A state holding another type
                // fails with ClassCastException.
                return (Boolean) ((MutableState) obj2).getValue();
            default:
                List<Pair<String, Integer>> tag_none2 = MapFragment.TAG_NONE;
                ((MapFragment) obj2).getFuelModel().send(FuelModelCommand.SHOW);
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
