/*
 * Shows any eligible what's-new content half a second after being called, unless the activity or
 * its fragment manager has been destroyed in the meantime.
 */
package app.main.ui

import kotlinx.coroutines.delay
import app.log2.AppLog
import nl.talririx.fmx.activities.main.MainActivity
import app.whatsnew3.WhatsNewManager

class ShowWhatsNewCoroutine(
    private val activity: MainActivity
) {

    suspend fun invoke() {
        delay(500)

        if (activity.isDestroyed
            || activity.supportFragmentManager.isDestroyed
        ) return

        // An IllegalStateException, such as one from an activity torn down mid-show, is logged
        // instead of thrown.
        try {
            WhatsNewManager(activity).showEligibleWhatsNew(
                activity = activity,
                fragmentManager = activity.supportFragmentManager
            )
        } catch (e: IllegalStateException) {
            AppLog.logException(
                "[MainActivity] Trying to show dynamic whats-new but activity was destroyed.",
                e
            )
        }
    }
}
