/*
 * Supplier whose index selects the result: 0 creates a new EventBus named RequestSent with 0 as
 * its second argument, and any other value builds a fixed list of six report types.
 */
package reports;

import app.eventbus.EventBus;

import nl.talririx.fmcore.models.enums.ReportType;

public final class ReportTypesSupplier implements kotlin.jvm.functions.Function0 {

    public final int index;

    public ReportTypesSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new EventBus<>("RequestSent", 0);
            default:
                // Each call builds a new list, keeping the order shown.
                return kotlin.collections.CollectionsKt.listOf(
                        new ReportType[] {
                            ReportType.SPEED_TRAP,
                            ReportType.SPEED_CAM,
                            ReportType.STATIONARY_VEHICLE,
                            ReportType.ACCIDENT,
                            ReportType.ALRAREX,
                            ReportType.TRAFFIC_JAM
                        });
        }
    }
}
