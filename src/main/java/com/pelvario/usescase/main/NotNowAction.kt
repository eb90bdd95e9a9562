/*
 * Shows the ad when the activity has an ad manager, clearing mapReadyPending; otherwise only sets
 * mapReadyPending to true.
 */
package com.pelvario.usescase.main

class NotNowAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val adManager = activity.adManager
        if (adManager != null) {
            activity.mapReadyPending = false
            adManager.show(activity)
        } else {
            activity.mapReadyPending = true
        }
    }
}
