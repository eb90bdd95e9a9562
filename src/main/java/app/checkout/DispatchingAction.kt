/*
 * Wraps one of three actions behind a no-argument function. Kind 0 opens the privacy-policy page
 * in a custom tab, with a plain VIEW intent passed as the fallback. Kind 1 hands the NightMode
 * item to a listener. Any other kind builds a MaxSpeedDaoImpl over the given database. The target
 * is cast to the type its branch needs, so a mismatched pair throws a ClassCastException.
 */
package app.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.maxspeed.db.MaxSpeedDaoImpl
import app.settings.navigation.NavItem
import app.settings5.CustomTabsHelper
import nl.talririx.fmcore.data.databases.max_speed.MaxSpeedDatabase_Impl

// kind selects which action invoke() performs on target.
class DispatchingAction(val target: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when(kind) {
            0 -> {
                val context = target as Context
                val url = "https://company.example/en-be/privacy-policy"
                val uri = Uri.parse(url)
                
                CustomTabsHelper.launchCustomTabOrFallback(
                    context,
                    uri,
                    { context.startActivity(Intent(Intent.ACTION_VIEW, uri)) },
                    null
                )
                // The side-effect branches return Unit because invoke must produce Any.
                return Unit
            }
            1 -> {
                val listener = target as (NavItem.Displays.NightMode) -> Unit
                listener.invoke(NavItem.Displays.NightMode.INSTANCE)
                return Unit
            }
            else -> return MaxSpeedDaoImpl(target as MaxSpeedDatabase_Impl)
        }
    }
}
