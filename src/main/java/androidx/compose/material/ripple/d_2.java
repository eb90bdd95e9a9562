/*
 * Joins start, the string form of value, and end into one new string.
 */
package androidx.compose.material.ripple;

public final class d_2 {
  public static String a(final String start, final Object value, final String end) {
    return new StringBuilder(start).append(value).append(end).toString();
  }
}
