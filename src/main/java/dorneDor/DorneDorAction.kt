package dorneDor

import android.net.Uri
import android.view.View
import app.settings5.CustomTabsHelper
import app.dialog4.InfoDialog
import app.log2.AppLog

/**
 * Kind 0 needs a SheetAnimationConfig target; any other kind needs a View target and an InfoDialog
 * event, or the casts throw.
 */
class DorneDorAction(val target: Any, private val kind: Int) : (Any?) -> Unit {
	override fun invoke(event: Any?) {
		when (kind) {
			// Reset the banner scale once the bounce animation has finished
			0 -> {
				val config = target as SheetAnimationConfig
				AppLog.debugTagged("scale", "reset scale")
				config.progress.value = 1f
			}
			// Open the OpenStreetMap copyright page and close the dialog
			else -> {
				val view = target as View
				val dialog = event as InfoDialog
				CustomTabsHelper.openCustomTab(view.context, null, Uri.parse("http://www.openstreetmap.org/copyright"))
				dialog.cancel()
			}
		}
	}
}
