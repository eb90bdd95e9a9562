/*
 * Zero-argument callback that dispatches on kind, with target cast to the type that kind expects.
 * Kind 0 runs a wrapped function and kind 1 starts a BRIDGE_OPEN incident test. Any other kind
 * opens the support URL from string resources in a viewing activity.
 */
package bledevices.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import nl.talririx.fmcore.data.model.reports.IncidentType
import app.reports.actions.TestMeisterViewModel as IncidentTestViewModel
import rge.tech.usuarios.R

class SettingsActionCallback(
    private val target: Any,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (target as Function0<Unit>).invoke()
            1 -> (target as IncidentTestViewModel).runIncidentTest(incidentType = IncidentType.BRIDGE_OPEN)
            else -> {
                val context = target as Context
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_dot_support))).apply {
                    // startActivity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, and this code cannot know which kind of context it
                    // holds.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }
    }
}
