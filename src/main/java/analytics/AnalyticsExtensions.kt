/*
 * Lets any Context log an analytics event with string parameters.
 */
package analytics

import android.content.Context
import app.analytics2.AnalyticsLogger
import nl.talririx.fmcore.data.model.StringParam

fun Context.logEvent(name: String, vararg params: StringParam) =
    AnalyticsLogger.logEventWithParams(this, name, *params)
