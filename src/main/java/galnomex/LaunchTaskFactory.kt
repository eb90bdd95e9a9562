/*
 * Supplies a new AppPreferenceLaunchTask for a given Context, used as the Holder's creator.
 */
package galnomex

import android.content.Context

object LaunchTaskFactory : Function1<Context, AppPreferenceLaunchTask> {
    override fun invoke(context: Context): AppPreferenceLaunchTask {
        return AppPreferenceLaunchTask(context)
    }
}
