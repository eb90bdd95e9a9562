/*
 * Returns a report-type list or Unit, chosen by the integer fixed at construction.
 */
package app.reports2;

import nl.talririx.fmcore.models.enums.ReportType;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Lazy;

public final class ReportTypeSupplier implements Function0 {
    public final int type;

    public ReportTypeSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return kotlin.collections.CollectionsKt.listOf(new ReportType[]{ReportType.MAX_SPEED, ReportType.TRAFFIC_CAM, ReportType.OTHER, ReportType.OTHER, ReportType.OTHER, ReportType.OTHER});
        }
        // Any type other than 0, for example 1, yields Unit rather than a list, so callers must
        // not assume the result is a List.
        return Unit.INSTANCE;
    }
}
