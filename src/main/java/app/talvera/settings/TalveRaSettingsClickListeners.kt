package app.talvera.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import app.talvera.support.TalveRaHelper
import app.vehicle.VehicleProfileStore
import nl.talririx.features.talvera.activation.TalveRaActivateActivity
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import rge.tech.usuarios.R

/** The activate row: opens the trip-logging activation, which leaves the settings behind. */
internal class EnableTalveRaClickListener(
    private val view: View,
    private val fragment: TalveRaSettingsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.context.startActivity(Intent(view.context, TalveRaActivateActivity::class.java))
        fragment.activity?.finish()
    }
}

/** The deactivate row: switches trip logging off and shows the activate row again. */
internal class DisableTalveRaClickListener(
    private val view: View,
    private val fragment: TalveRaSettingsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        TalveRaHelper.updateTalveRaData(view.context, false)
        fragment.updateLayoutForDeviceType()
    }
}

/** The FAQ row: opens the support pages in the browser. */
internal class FaqClickListener(
    private val view: View,
    private val fragment: TalveRaSettingsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.context ?: view.context
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_support))))
    }
}

/** A new default (car) profile, for trip logging when no profile is stored yet. */
internal val VehicleProfileStore.defaultProfile: BaseVehicleProfile
    get() = VehicleProfileStore.createDefaultProfile(VehicleType.CAR)
