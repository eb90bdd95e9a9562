/*
 * Runs one of two actions chosen by the id given at construction, casting target to the type that
 * id expects. Id 0 pads a sound section by 32 dp top and 16 dp bottom when its content is shorter
 * than its anchor. Any other id opens the app's system details settings.
 */
package app.talvera.onboarding

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.core.coroutines.dpToPixels
import app.databinding.DeviceSoundSection
import app.settings.extra.OverlaySettingsViewModel

internal class OnboardingAction(private val target: Any, private val id: Int) : Function0<Unit> {

	override fun invoke() {
		when (id) {
			0 -> {
				val target = target as DeviceSoundSection
				val anchor = target.anchor
				if (target.content.measuredHeight < anchor.measuredHeight) {
					target.padded.setPadding(0, dpToPixels(32), 0, dpToPixels(16))
				}
			}

			else -> {
				val target = target as OverlaySettingsViewModel
				val intent = Intent(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.parse("package:" + target.application.packageName)
				).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				target.application.startActivity(intent)
			}
		}
	}
}
