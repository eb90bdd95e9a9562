/*
 * Shows a non-null plugin through the activity's fragment manager, then resets whatsNewState to
 * null in both cases.
 */
package app.main.ui

import nl.talririx.fmx.activities.main.MainActivity
import app.plugins.Plugin

class WhatsNewObserver(private val activity: MainActivity) {

    fun observe(plugin: Plugin?) {
        if (plugin != null) {
            plugin.show(activity, activity.supportFragmentManager)
        }
        activity.getMainViewModel().whatsNewState.value = null
    }
}
