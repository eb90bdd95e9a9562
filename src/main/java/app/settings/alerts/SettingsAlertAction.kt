/*
 * Runs a no-argument action whose behaviour is chosen by kind. With 0 it passes the TalveRaAlert
 * item to a callback. With 1 it quietly closes a held Closeable. With any other value it opens the
 * licenses URL from a Context.
 */
package app.settings.alerts

import android.content.Context
import app.core.coroutines.openUrl
import ioutil.closeQuietly
import java.io.Closeable
import kotlin.jvm.internal.Ref
import app.settings.navigation.NavItem
import rge.tech.usuarios.R

// Runs one of several deferred actions on [target], selected by [kind].
class SettingsAlertAction(val target: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The target must have the type that kind expects, or invoking throws ClassCastException.
        when (kind) {
            0 -> (target as (NavItem) -> Unit).invoke(NavItem.Alerts.TalveRaAlert.INSTANCE)
            // The Ref's element is read when the action runs, so it closes whatever the Ref holds
            // at that moment.
            1 -> closeQuietly((target as Ref.ObjectRef<*>).element as Closeable?)
            else -> {
                val context = target as Context
                context.openUrl(context.getString(R.string.url_licenses))
            }
        }
    }
}
