/*
 * Returns, on each invoke, a new list of eight report types in fixed order; OTHER appears twice,
 * so the list holds seven distinct values.
 */
package app.reports2;

import nl.talririx.fmcore.models.enums.ReportType;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class MixedReportTypes implements Function0 {
    @Override
    public final Object invoke() {
        return kotlin.collections.CollectionsKt.listOf(new ReportType[]{ReportType.ANIMAL_ON_ROAD, ReportType.PERSON_ON_ROAD, ReportType.GHOST_DRIVER, ReportType.SLIPPERY_ROAD, ReportType.MAX_SPEED, ReportType.TRAFFIC_CAM, ReportType.OTHER, ReportType.OTHER});
    }
}
