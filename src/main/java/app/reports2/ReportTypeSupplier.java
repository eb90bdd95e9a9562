package app.reports2;

import nl.talririx.fmcore.models.enums.ReportType;

import functions2.a_2;
import yb.b0_2;
import yb.q;

public final class ReportTypeSupplier implements a_2 {
    public final int type;

    public ReportTypeSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        // Only type 0 yields report types; any other value returns b0_2.a.
        if (i == 0) {
            q groups = ReportTypeGroups.groups;
            // OTHER fills four of the six entries.
            return yc.b.j(new ReportType[]{ReportType.MAX_SPEED, ReportType.TRAFFIC_CAM, ReportType.OTHER, ReportType.OTHER, ReportType.OTHER, ReportType.OTHER});
        }
        return b0_2.a;
    }
}
