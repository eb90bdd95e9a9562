package app.config2;

import flow.transform.y1_2;
import flow.transform.z1_2;

import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck;
import nl.talririx.fmcore.data.model.reports.Incident;

public final class ReportState {

    public static int count = 0;

    public static AvgSpeedCheck avgSpeedCheck = null;

    public static boolean checked = false;

    public static Incident incident = null;

    public static final y1_2 countState = z1_2.a(0);

    /**
     * Alias of countState; both fields hold the same object, created from 0.
     */
    public static final y1_2 countStateAlias = countState;
}
