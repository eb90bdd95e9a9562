/*
 * Keeps shared report state in static fields: a count, an optional average-speed check, a checked
 * flag, a current incident, and an observable count flow starting at 0.
 */
package app.config2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck;
import nl.talririx.fmcore.data.model.reports.Incident;

public final class ReportState {

    public static int count = 0;

    public static AvgSpeedCheck avgSpeedCheck = null;

    public static boolean checked = false;

    public static Incident incident = null;

    public static final MutableStateFlow<Integer> countState = StateFlowKt.MutableStateFlow(0);

    /**
     * Same object as countState, so a value set through either name is seen through both.
     */
    public static final MutableStateFlow<Integer> countStateAlias = countState;
}
