/*
 * Orders alerted reports by the alert radius of their underlying report, ascending, using Kotlin's
 * compareValues, which places a null value before any non-null one.
 */
package app.core.coroutines;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;

public final class AlertedReportComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(ReportUtils.getAlertRadius(((AlertedReport) o).getReport()), ReportUtils.getAlertRadius(((AlertedReport) o1).getReport()));
    }
}
