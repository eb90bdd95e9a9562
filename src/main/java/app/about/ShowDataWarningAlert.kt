/*
 * Posts a data warning alert to the car screen through the car app library. It takes the active
 * car context and does nothing when none is set. It then resolves the title, subtitle and close
 * action text from string resources and passes the built Alert to showAlert.
 */
package app.about

import androidx.car.app.model.Action
import androidx.car.app.model.Alert
import androidx.car.app.model.CarText
import app.alerts3.DataWarningAlertStatus
import app.alerts3.NoOpClickListener
import app.strings.StringResolver
import nl.talririx.services.car.BaseCarAppService
import nl.talririx.services.car.util.showAlert
import rge.tech.usuarios.R

/**
 * Shows the data warning alert on the connected car screen, if there is one.
 */
class ShowDataWarningAlert : Function0<Unit> {
    override fun invoke() {
        val ctx = BaseCarAppService.activeCarContext ?: return

        // The status is fixed here, so the title always comes from aa_datawarning_title.
        val type = DataWarningAlertStatus.WARNING_WITH_SUBTITLE

        // This when has no else, so a new DataWarningAlertStatus value stops it from compiling until it is
        // handled.
        val text =
            when (type) {
                DataWarningAlertStatus.WARNING, DataWarningAlertStatus.WARNING_WITH_SUBTITLE ->
                    CarText.create(StringResolver.getString(ctx, R.string.aa_datawarning_title))

                DataWarningAlertStatus.RESOLVED ->
                    CarText.create(StringResolver.getString(ctx, R.string.aa_datawarning_resolved))
            }

        // The builder takes the alert id, the title and a duration in milliseconds, so the alert
        // lasts 15 seconds.
        val alert =
            Alert
                .Builder(1234, text, 15000L)
                .apply {
                    // The subtitle is set for every status, with "10:00" filled into the format
                    // string.
                    setSubtitle(
                        CarText.create(StringResolver.getFormattedString(ctx, R.string.aa_datawarning_subtitle, "10:00")),
                    )

                    addAction(
                        Action
                            .Builder()
                            .apply {
                                setTitle(CarText.create(StringResolver.getString(ctx, R.string.action_close)))
                                setEnabled(true)
                                setOnClickListener(NoOpClickListener())
                            }.build(),
                    )
                }

        showAlert(ctx, alert)
    }
}
