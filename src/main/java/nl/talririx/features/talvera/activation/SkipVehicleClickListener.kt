package nl.talririx.features.talvera.activation

import android.content.Intent
import android.view.View
import app.analytics2.AnalyticsLogger
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity
import nl.talririx.fmcore.data.model.StringParam

class SkipVehicleClickListener(val fragment: TalveRaActivatedFragment) : View.OnClickListener {
    /**
     * Opens onboarding and finishes the host right after starting the save; the save runs in the
     * background and may still be running.
     */
    override fun onClick(v: View) {
        AnalyticsLogger.logEventWithParams(v.context, "trip_logging_add_vehicle", StringParam("skipped", "true"))
        fragment.viewModel.saveEmptyVehicleProfile()
        fragment.startActivity(Intent(fragment.requireContext(), TalveRaOnBoardingActivity::class.java))
        fragment.activity?.finish()
    }
}
