/*
 * Orders BaseReport objects by the city ReportUtils.getReportCity returns for each; Kotlin
 * compareValues puts a null city before any non-null one.
 */
package app.composables3;

import java.util.Comparator;

import app.core.coroutines.ReportUtils;
import kotlin.comparisons.ComparisonsKt;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(ReportUtils.getReportCity((BaseReport) a), ReportUtils.getReportCity((BaseReport) b));
    }
}
