/*
 * Function object that builds an OrientationAnalyticsService for a given Context.
 */
package analytics

import android.content.Context

internal object AnalyticsServiceConstructor : (Context) -> OrientationAnalyticsService {
    override fun invoke(context: Context) = OrientationAnalyticsService(context)
}
