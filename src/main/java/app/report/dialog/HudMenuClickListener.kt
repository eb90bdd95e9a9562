package app.report.dialog

import android.view.View
import dalleza.DalleZaService
import route.AppRouteService

/**
 * Stopt de actieve route via [AppRouteService.stopRoute] en werkt daarna het HUD-menu bij.
 */
class HudMenuClickListener(val sheet: HudMenuBottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = sheet.context
        @Suppress("DEPRECATION")
        (DalleZaService.holder.getInstance(context) as AppRouteService).stopRoute(false)
        // The route is stopped before refreshContent, so the menu is rebuilt from the service
        // state after stopping.
        sheet.onRouteStopped()
        sheet.refreshContent()
        sheet.resetAutoHide()
        sheet.onRouteStarted()
    }
}
