/*
 * One-argument callback with two bodies, chosen by a. Id 0 forwards b as an overflow Function3,
 * together with the argument as a FlowLayoutOverflowState, to
 * ContextualFlowColumnOverflow.Companion.d. Any other id ignores its argument: it calls
 * refreshState on the SettingsAlertsViewModel held in b, then sets alertsState to false.
 */
package androidx.compose.foundation.layout;

import app.settings.alerts.SettingsAlertsViewModel;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class w implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;

    public w(Object target, int id) {
        a = id;
        b = target;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                return ((ContextualFlowColumnOverflow.Companion) null).d((Function3) target, (FlowLayoutOverflowState) value);
            default:
                {
                    SettingsAlertsViewModel viewModel = (SettingsAlertsViewModel) target;
                    // refreshState runs first, so false is the last value this callback writes to
                    // alertsState.
                    viewModel.refreshState();
                    kotlinx.coroutines.flow.MutableStateFlow alertsState = viewModel.alertsState;
                    Boolean reset = Boolean.FALSE;
                    alertsState.setValue(reset);
                    return Unit.INSTANCE;
                }
        }
    }
}
