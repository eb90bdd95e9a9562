/*
 * Supplies a fixed list of six report types when invoked; each call builds a new list via listOf,
 * always in the same order.
 */
package app.reports2;

import nl.talririx.fmcore.models.enums.ReportType;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class HazardReportTypes implements Function0 {
    @Override
    public final Object invoke() {
        return kotlin.collections.CollectionsKt.listOf(new ReportType[]{ReportType.BUMPY_ROAD, ReportType.OBSTACLE, ReportType.ANIMAL_ON_ROAD, ReportType.PERSON_ON_ROAD, ReportType.GHOST_DRIVER, ReportType.SLIPPERY_ROAD});
    }
}
