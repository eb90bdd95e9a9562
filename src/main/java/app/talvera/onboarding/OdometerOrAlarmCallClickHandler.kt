/*
 * Click listener for two screens, chosen by the id given at construction. target is cast to the
 * fragment type that id expects, so a mismatched pair throws ClassCastException. Id 0 is for the
 * odometer onboarding fragment. It logs the skip flag, saves the odometer and vehicle information,
 * then navigates to the overview. Any other id opens the dialer with the alarm number and finishes
 * the activity.
 */
package app.talvera.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics2.AnalyticsLogger
import app.base.fragment.BaseBindingFragment
import app.core.coroutines.navigateSafely
import nl.talririx.controllers.fragments.report.ReportGhostDriverCall112Fragment
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingOdometerFragment
import nl.talririx.fmcore.data.model.StringParam
import rge.tech.usuarios.R

internal class OdometerOrAlarmCallClickHandler(private val target: BaseBindingFragment<*>, private val id: Int) : View.OnClickListener {

	override fun onClick(view: View) {
		when (id) {
			0 -> {
				val target = target as TalveRaOnboardingOdometerFragment
				// The analytics value comes from the view model's flag, while the navigation below
				// passes the flag from navArgs.
				AnalyticsLogger.logEventWithParams(
						view.context,
						"trip_logging_onboarding_mileage",
						StringParam("skipped", target.viewModel.skippedAddVehicle.toString())
				)
				target.saveOdometer()
				target.viewModel.saveVehicleInformation()
				target.findNavController().navigateSafely(
						ActionOdometerToOverview(
								target.navArgs.skippedAddVehicle
						)
				)
			}

			else -> {
				val fragment = target as ReportGhostDriverCall112Fragment

				fragment.binding?.let {
					// Resets the call button before the screen is left.
					it.reportBtnCall?.reset()
				}

				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				val intent = Intent(Intent.ACTION_DIAL)
				intent.data = Uri.parse(fragment.getString(R.string.call_alarmnumber_action))
				fragment.startActivity(intent)
				fragment.activity?.finish()
			}
		}
	}
}
