/*
 * Hands ProfileBackgroundTask(2, null) to launchDetached on the main dispatcher, then finishes the
 * context, which must be an Activity.
 */
package app.profile

import android.app.Activity
import android.content.Context
import coroutines.launchDetached
import kotlinx.coroutines.Dispatchers

class CloseActivityAction(
    private val context: Context,
) : Function0<Unit> {

    override fun invoke() {
        launchDetached(Dispatchers.Main, ProfileBackgroundTask(2, null))
        (context as Activity).finish()
    }
}
