/*
 * Pairs composable labels with a year-to-range function; isInRange asks that function for the
 * date's own year and checks the date against both bounds.
 */
package calendar.range;

import androidx.compose.runtime.Composable;

import java.time.LocalDate;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

public interface DateRangeProvider {
    @Composable
    List getLabels();

    Function1<Integer, Pair<LocalDate, LocalDate>> getRanges();

    default boolean isInRange(LocalDate date) {
        int year = date.getYear();
        Pair pair = (Pair) getRanges().invoke(Integer.valueOf(year));
        LocalDate localDate = (LocalDate) pair.component1();
        LocalDate localDate2 = (LocalDate) pair.component2();
        // Both ends are inclusive: for a range of 2024-01-01 to 2024-03-31, March 31 passes and
        // April 1 fails.
        return date.compareTo(localDate) >= 0 && date.compareTo(localDate2) <= 0;
    }
}
