/*
 * Adapts a bound function reference into a two-argument callback: each call casts the stored
 * receiver to AutoStartViewModel and passes the activity, which may be null, and the dialog to
 * handleBackgroundLocationPermission.
 */
package app.settings.navigation

import android.app.Activity
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ActivityRequestFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Activity?, ConfirmationDialogViewModel, Any?> {
    override fun invoke(activity: Activity?, dialog: ConfirmationDialogViewModel): Any? {
        // The result of that call is returned as is, and a receiver of any other type throws
        // ClassCastException here.
        return (this.receiver as AutoStartViewModel).handleBackgroundLocationPermission(activity, dialog)
    }
}
