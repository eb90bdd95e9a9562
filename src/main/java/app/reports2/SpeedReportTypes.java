package app.reports2;

import nl.talririx.fmcore.models.enums.ReportType;

import functions2.a_2;
import yb.q;

/**
 * Eight entries; the last two are also the first two of HazardReportTypes.
 */
public final class SpeedReportTypes implements a_2 {
    @Override
    public final Object invoke() {
        q groups = ReportTypeGroups.groups;
        return yc.b.j(new ReportType[]{ReportType.SPEED_TRAP, ReportType.SPEED_CAM, ReportType.STATIONARY_VEHICLE, ReportType.ACCIDENT, ReportType.ALRAREX, ReportType.TRAFFIC_JAM, ReportType.BUMPY_ROAD, ReportType.OBSTACLE});
    }
}
