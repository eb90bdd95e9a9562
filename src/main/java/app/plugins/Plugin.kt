/*
 * Describes a feature module that is initialised with a context, checks its availability against
 * the application and shows itself through a fragment manager.
 */
package app.plugins

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

interface Plugin {
    val id: String

    fun initialize(context: Context)

    fun isAvailable(context: Application): Boolean

    fun show(activity: Activity, manager: FragmentManager)
}
