/*
 * On any permission result, asks the view model to refresh permissions for the activity.
 */
package app.settings.extra

import android.app.Activity

class ActivityDismissCallback(
    val handler: PrivacyViewModel,
    val activity: Activity
) : Function2<String, Boolean, Unit> {

    override fun invoke(permission: String, result: Boolean) {
        handler.refreshPermissions(activity)
        Unit
    }
}
