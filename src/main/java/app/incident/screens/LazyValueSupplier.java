/*
 * Runs one of three deferred actions over a single stored value. Variants 0 and 1 send obstacle
 * events to a callback and return Unit; any other variant returns the ReportsService its factory
 * gives for a report data manager's context.
 */
package app.incident.screens;

import app.data.report.BaseReportDataManager;
import app.settings.navigation.NavItem;
import app.settings.navigation.ObstacleReportType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import calvino.ReportsService;

public final class LazyValueSupplier implements Function0 {
    public final int variant;
    /**
     * Its type must match the variant: a Function1 for 0 and 1 and a BaseReportDataManager
     * otherwise, or the cast throws ClassCastException.
     */
    public final Object value;

    public LazyValueSupplier(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override // functions2.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.value).invoke(ObstacleReportType.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.value).invoke(NavItem.Obstacles.INSTANCE);
                return Unit.INSTANCE;
            default:
                BaseReportDataManager baseReportDataManager = (BaseReportDataManager) this.value;
                return (ReportsService) ReportsService.factory.getInstance(baseReportDataManager.context);
        }
    }
}
