/*
 * No-argument action with two behaviours chosen by caseIndex, each casting the target to the type
 * it needs.
 */
package vms;

import androidx.compose.runtime.MutableState;

import app.settings.alerts.SettingsAlertsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StateUpdateAction implements Function0 {

    public final int caseIndex;
    public final Object target;

    public StateUpdateAction(Object target, int action) {
        this.caseIndex = action;
        this.target = target;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Case 0 treats target as a MutableState and sets it true; any other index treats it as a
        // SettingsAlertsViewModel and passes null and false to updateState on its alertsState, so
        // a mismatched target throws ClassCastException.
        switch (caseIndex) {
            case 0:
                VmsPortal.setFlagState((MutableState) target, true);
                return unit;
            default:
                MutableStateFlow res = ((SettingsAlertsViewModel) target).alertsState;
                Boolean b = Boolean.FALSE;
                res.updateState(null, b);
                return unit;
        }
    }


}
