/*
 * Supplies, on each invoke, a new list of eight report types in fixed order, from SPEED_TRAP
 * through OBSTACLE, with no duplicates.
 */
package app.reports2;

import nl.talririx.fmcore.models.enums.ReportType;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class SpeedReportTypes implements Function0 {
    @Override
    public final Object invoke() {
        return kotlin.collections.CollectionsKt.listOf(new ReportType[]{ReportType.SPEED_TRAP, ReportType.SPEED_CAM, ReportType.STATIONARY_VEHICLE, ReportType.ACCIDENT, ReportType.ALRAREX, ReportType.TRAFFIC_JAM, ReportType.BUMPY_ROAD, ReportType.OBSTACLE});
    }
}
