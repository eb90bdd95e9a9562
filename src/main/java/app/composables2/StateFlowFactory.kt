/*
 * Wraps one captured value and a case index into a no-argument function whose call runs the action
 * that the index selects. The captured value must match the type that its case casts to.
 */
package app.composables2

import android.content.Context
import app.about.openUrl
import app.settings.navigation.NavItem
import handlers.StateHandlers
import language.LanguageManager
import rge.tech.usuarios.R
import states.HandledState

class StateFlowFactory(val captured: Any, val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // 0 runs a Function0; 1 passes the alerts navigation item to a Function1; 2 hands a
        // HandledState to StateHandlers; any other index treats captured as a Context and opens
        // the privacy policy URL built with the fallback language code.
        when (this.caseIndex) {
            0 -> (this.captured as Function0<Unit>).invoke()
            1 -> (this.captured as Function1<Any?, Unit>).invoke(NavItem.Alerts.NavigationAlert)
            2 -> StateHandlers.handle(this.captured as HandledState)
            else -> {
                val context = this.captured as Context
                val url = context.getString(R.string.url_privacy_policy, *arrayOf<Any>(LanguageManager.resolveFallbackLocale(context).languageCode()))
                openUrl(context, url)
            }
        }

        // Every case yields Unit.
        return Unit
    }
}
