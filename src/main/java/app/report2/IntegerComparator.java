/*
 * Orders boxed numbers by their int values, truncating any fraction, so 2.9 and 2 compare equal.
 */
package app.report2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IntegerComparator<T> implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(Integer.valueOf(((Number)first).intValue()), Integer.valueOf(((Number)second).intValue()));
  }
}
