package dashboard;

import java.util.Comparator;

import nl.talririx.fmx.models.data.report.Report;

public final class ReportComparator<T> implements Comparator {

    // <editor-fold defaultstate="collapsed" desc="compare Comparator">
    // Orders reports by their sort key.
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be Report. Any other type throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Report) first).getSortKey(), ((Report) second).getSortKey());
    }
    // </editor-fold>

}
