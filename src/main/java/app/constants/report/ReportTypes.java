/*
 * Holds the default report type as a shared integer constant, zero.
 */
package app.constants.report;

public final class ReportTypes
{
    public static final int defaultType = 0;
}
