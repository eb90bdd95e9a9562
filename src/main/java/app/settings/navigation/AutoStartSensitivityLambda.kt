/*
 * Reports a chosen auto-start sensitivity to analytics. invoke casts the bound receiver to
 * AutoStartViewModel only to get its application context, then logs the integer as a string
 * parameter without storing the value.
 */
package app.settings.navigation

import app.analytics2.AnalyticsLogger
import autostart.AutoStartViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import nl.talririx.fmcore.data.model.StringParam

class AutoStartSensitivityLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Int, Any?> {
    override fun invoke(value: Int) {
        AnalyticsLogger.logEventWithParams(
            (this.receiver as AutoStartViewModel).application,
            "settings_auto_start_sensitivity",
            StringParam(
                "value",
                value.toString()
            )
        )
    }
}
