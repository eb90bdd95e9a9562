/*
 * Holds only an integer constant, DEFAULT_VALUE, whose value is zero.
 */
package app.reports.actions;

public final class ReportLimits {
    public static final int DEFAULT_VALUE = 0;
}
