/*
 * Holds the default report state as a shared integer constant, zero.
 */
package app.constants.report;

public final class ReportStates
{
    public static final int defaultState = 0;
}
