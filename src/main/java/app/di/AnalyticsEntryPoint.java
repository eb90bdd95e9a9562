/*
 * Interface with a single accessor that hands out an AnalyticsEvent.
 */
package app.di;

import analytics.events.AnalyticsEvent;

public interface AnalyticsEntryPoint {
    AnalyticsEvent analytics();
}
