/*
 * Builds Android for Cars alerts and shows them through the AppManager car service. It covers road
 * reports, early warnings, rating prompts, a test alert and a Norsavex activation notice. Each
 * public builder first compares the car app API level with MIN_CAR_API_LEVEL_FOR_ALERTS and, below
 * it, only writes a debug log and returns. It then fills an Alert.Builder with a title, icon,
 * optional subtitle, actions and a callback that logs the cancel reason. All alerts go through
 * showAlert, which records the time in the file-level latestAlertShownAt that getLatestAlertShown
 * returns.
 */
package nl.talririx.services.car.util

import android.text.TextUtils
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.Alert
import androidx.car.app.model.AlertCallback
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarText
import androidx.core.graphics.drawable.IconCompat
import app.account2.AccountManager
import app.util3.getReportTitle
import app.config2.LocationCache
import app.log2.AppLog
import app.report.RateReportManager
import app.report.ViewType
import app.strings.StringResolver
import app.core.coroutines.ReportUtils
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.isNotNullOrEmpty
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import rge.tech.usuarios.R

/**
 * A util to generate and show alerts on the CarContext
 *
 */

const val MIN_CAR_API_LEVEL_FOR_ALERTS = 5 // Min api level required for alerts
/**
 * Epoch milliseconds of the most recent showAlert call; stays 0 until the first alert is shown.
 */
private var latestAlertShownAt: Long = 0

const val ALERT_DURATION = 15_000L // 15 sec
/**
 * Used for wrong-way driver reports, giving them twice the default 15 s.
 */
const val ALERT_DURATION_WDW = 30_000L // 30 sec
/**
 * Used here by showTestAlert.
 */
const val ALERT_DURATION_SHORT = 10_000L // 10 sec

// Alert IDs
const val ALERT_FOR_RATING_ID = 1
/**
 * Shared by showAlertForBaseReport and showAlertForEarlyWarning, so both kinds of alert carry the
 * same ID.
 */
const val ALERT_FOR_REPORT_ID = 2
const val ALERT_FOR_NORSAVEX_ID = 3

/**
 * The timestamp is written only after AppManager.showAlert returns, so a throwing call leaves
 * latestAlertShownAt unchanged.
 */
fun showAlert(carContext: CarContext, alert: Alert) {
    carContext.getCarService(AppManager::class.java).showAlert(alert)
    latestAlertShownAt = System.currentTimeMillis() // Keep track of the time alert was last shown
}

/**
 * Builds the alert, then delegates so the timestamp is updated in only one place.
 */
fun showAlert(carContext: CarContext, alertBuilder: Alert.Builder) {
    val alert = alertBuilder.build()
    showAlert(carContext, alert)
}

/**
 * Returns 0 if no alert has been shown yet.
 */
fun getLatestAlertShown(): Long = latestAlertShownAt

/**
 * Picks a subtitle in two stages: first type-specific text, then the cause for Incident and
 * TrafficJam. Returns null when neither gives text, e.g. a SpeedCam of type TRAFFIC_CAMERA gets no
 * subtitle at all.
 */
private fun getSubtitleForBaseReport(context: CarContext, report: BaseReport, isAvgSpeedFinished: Boolean = false) : CarText? {
    val localizedContext = context.getLocalizedContext()

    // Descriptions and reasons here use the localized context, while the cause lookups below use
    // the plain context.
    val textValue: String? = when {
        report is SpeedCam -> if (report.speedCamType != SpeedCamType.TRAFFIC_CAMERA) report.getShortDescription(localizedContext) else null
        report is TrafficJam -> report.getReason(localizedContext)
        report is AvgSpeedCheck -> report.getShortDescription(localizedContext)
        // Only these three incident types use the reason; every other incident type falls through
        // to the cause lookup.
        report is Incident -> when (report.incidentType) {
            IncidentType.ALRAREX -> report.getReason(localizedContext)
            IncidentType.ACCIDENT -> report.getReason(localizedContext)
            IncidentType.SLIPPERY_ROAD -> report.getReason(localizedContext)
            else -> null
        }
        else -> null
    }

    // Any non-null text is used as is, an empty string included; the cause fallbacks are reached
    // only on null.
    if (textValue != null) {
        return CarText.create(textValue)
    }

    // Fallback for incidents whose type gave no reason; the cause is used only when it is
    // non-empty.
    if (report is Incident) {
        val subtitle: String? = report.getCause(context)
        if (!subtitle.isNullOrEmpty()) {
            return CarText.create(subtitle)
        }
    }

    // Reached for a traffic jam only when getReason returned null.
    if (report is TrafficJam) {
        val subtitle: String? = report.getCause(context)
        if (!subtitle.isNullOrEmpty()) {
            return CarText.create(subtitle)
        }
    }

    // Callers leave the subtitle unset on null.
    return null
}

fun showAlertForBaseReport(carContext: CarContext, baseReport: BaseReport, isAvgSpeedFinished: Boolean = false) {
    if (carContext.carAppApiLevel < MIN_CAR_API_LEVEL_FOR_ALERTS) {
        AppLog.debug("Car Alert: car api level < $MIN_CAR_API_LEVEL_FOR_ALERTS; It's: ${carContext.carAppApiLevel}")
        return
    }

    // A finished average speed check shows a long toast instead of an alert; both conditions must
    // hold, otherwise a normal alert is built.
    if (baseReport.isAvgSpeedCheck() && isAvgSpeedFinished) {
        CarToast.makeText(carContext, StringResolver.resolve(carContext, R.string.tts_end_of_avg_speed_check), CarToast.LENGTH_LONG).show()
        return
    }

    val title = getReportTitle(baseReport, carContext, false)
    // Example: a wrong-way driver report stays up for 30 000 ms, any other report for 15 000 ms.
    val durationMillis = if(baseReport.isWrongWayDriver()) ALERT_DURATION_WDW else ALERT_DURATION
    val alertBuilder = Alert.Builder(ALERT_FOR_REPORT_ID, CarText.create(title), durationMillis) // Creation of Alert

    // The icon is the report's own drawable resource.
    alertBuilder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, baseReport.icon)).build())

    // When no subtitle is found, the alert shows only title and icon.
    val subtitle = getSubtitleForBaseReport(carContext, baseReport, isAvgSpeedFinished)
    subtitle?.let { alertBuilder.setSubtitle(subtitle) }

    // Cancel reasons are mapped to text only for the debug log; dismissal does nothing.
    alertBuilder.setCallback(object : AlertCallback {
        override fun onCancel(reason: Int) {
            val response: String = when (reason) {
                AlertCallback.REASON_TIMEOUT -> "timeout"
                AlertCallback.REASON_USER_ACTION -> "user action"
                AlertCallback.REASON_NOT_SUPPORTED -> "not supported"
                else -> "idk"
            }
            AppLog.debug("Car Alert for BaseReport: cancel; reason: $response")
        }

        override fun onDismiss() {
        }
    })

    val alert = alertBuilder.build()
    showAlert(carContext, alert)
}

/**
 * Same flow as report alerts but with a fixed 15 s duration and the title, icon and subtitle taken
 * straight from the early warning.
 */
fun showAlertForEarlyWarning(carContext: CarContext, earlyWarning: EarlyWarning) {
    if (carContext.carAppApiLevel < MIN_CAR_API_LEVEL_FOR_ALERTS) {
        AppLog.debug("Car Alert: car api level < $MIN_CAR_API_LEVEL_FOR_ALERTS; It's: ${carContext.carAppApiLevel}")
        return
    }

    val title = earlyWarning.title
    val alertBuilder = Alert.Builder(ALERT_FOR_REPORT_ID, CarText.create(title), ALERT_DURATION) // Creation of Alert
    alertBuilder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, earlyWarning.iconResource)).build())

    val subTitle = earlyWarning.subTitle
    // The subtitle is set only when the early warning has one.
    subTitle?.let { alertBuilder.setSubtitle(CarText.create(subTitle)) }

    alertBuilder.setCallback(object : AlertCallback {
        override fun onCancel(reason: Int) {
            val response: String = when (reason) {
                AlertCallback.REASON_TIMEOUT -> "timeout"
                AlertCallback.REASON_USER_ACTION -> "user action"
                AlertCallback.REASON_NOT_SUPPORTED -> "not supported"
                else -> "idk"
            }

            AppLog.debug("Car Alert for EW: cancel; reason: $response")
        }

        override fun onDismiss() {
        }
    })

    val alert = alertBuilder.build()
    showAlert(carContext, alert)
}

/**
 * Asks the driver to confirm a report with Yes/No actions that submit a rating and then show a
 * thank-you toast.
 */
fun showAlertForRatingBaseReport(carContext: CarContext, baseReport: BaseReport) {

    if (carContext.carAppApiLevel < MIN_CAR_API_LEVEL_FOR_ALERTS) {
        AppLog.debug("Car Alert: car api level < $MIN_CAR_API_LEVEL_FOR_ALERTS; It's: ${carContext.carAppApiLevel}")
        return
    }

    // Reports that are not rateable or are hidden for this user are skipped without a log.
    if (!baseReport.isReportRateable() || ReportUtils.isReportHidden(carContext, baseReport)) return

    // Chooses the question in order: speed cam first, then speed trap, otherwise a generic one.
    val text = if (baseReport.isSpeedCam()) StringResolver.resolve(carContext, R.string.common_speedcam_still_there)
    else if (baseReport.isSpeedTrap()) StringResolver.resolve(carContext, R.string.common_are_they_still_there)
    else StringResolver.resolve(carContext, R.string.common_klopt_dit)
    // Uses the rating ID, which differs from the ID used for report alerts.
    val alertBuilder = Alert.Builder(ALERT_FOR_RATING_ID, CarText.create(text), ALERT_DURATION) // Creation of Alert

    alertBuilder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, baseReport.icon)).build())

    val actionForYes = Action.Builder()
            .setTitle(CarText.create(StringResolver.resolve(carContext, R.string.action_yes)))
            .setEnabled(true)
            .setOnClickListener {

                // The rating is sent only when a last location is cached; without one it is
                // skipped, yet the pending report is still cleared and the toast still shown.
                LocationCache.lastLocation?.let { location ->
                    RateReportManager.getInstance(carContext).rateReport(baseReport, true, ViewType.ANDROID_AUTO, location)
                }
                // Clears the report queued for display ahead, so it is not shown again after the
                // driver answers.
                CarNotificationUtil.reportToShowAhead = null

                // Starts with the generic thanks and switches to the personalised text only when
                // the account has a non-empty first name.
                var confirmationMessage: String = StringResolver.resolve(carContext, R.string.verify_thanks_aa)
                val accountManager: AccountManager? = AccountManager.getInstance(carContext)

                accountManager?.user?.getFirstName()?.let {
                    if (TextUtils.isEmpty(it).not()) confirmationMessage = StringResolver.resolve(carContext, R.string.verify_thanks_name_aa, it)
                }

                CarToast.makeText(carContext, confirmationMessage, CarToast.LENGTH_SHORT).show()
            }.build()
    alertBuilder.addAction(actionForYes)

    // Mirrors the Yes action, but submits the rating as false.
    val actionForNo = Action.Builder()
            .setTitle(CarText.create(StringResolver.resolve(carContext, R.string.action_no)))
            .setEnabled(true)
            .setOnClickListener {
                // No was pressed
                LocationCache.lastLocation?.let { location ->
                    RateReportManager.getInstance(carContext).rateReport(baseReport, false, ViewType.ANDROID_AUTO, location)
                }
                CarNotificationUtil.reportToShowAhead = null

                // Show thank you message
                var confirmationMessage: String = StringResolver.resolve(carContext, R.string.verify_thanks_aa)
                val accountManager: AccountManager? = AccountManager.getInstance(carContext)

                accountManager?.user?.getFirstName()?.let {
                    if (TextUtils.isEmpty(it).not()) confirmationMessage = StringResolver.resolve(carContext, R.string.verify_thanks_name_aa, it)
                }

                CarToast.makeText(carContext, confirmationMessage, CarToast.LENGTH_SHORT).show()
            }.build()
    alertBuilder.addAction(actionForNo)

    // Logging only; the rating itself happens only through the two actions above.
    alertBuilder.setCallback(object : AlertCallback {
        override fun onCancel(reason: Int) {
            val response: String = when (reason) {
                AlertCallback.REASON_TIMEOUT -> "timeout"
                AlertCallback.REASON_USER_ACTION -> "user action"
                AlertCallback.REASON_NOT_SUPPORTED -> "not supported"
                else -> "idk"
            }
            AppLog.debug("Car Alert for Rating: cancel; reason: $response")
        }

        override fun onDismiss() {
        }
    })

    val alert = alertBuilder.build()
    showAlert(carContext, alert)
}

/**
 * Shows a 10 s alert with a fixed speed trap icon and Yes/No actions whose click listeners do
 * nothing.
 */
fun showTestAlert(carContext: CarContext) {

    if (carContext.carAppApiLevel < MIN_CAR_API_LEVEL_FOR_ALERTS) {
        AppLog.debug("Car Alert: car api level < $MIN_CAR_API_LEVEL_FOR_ALERTS; It's: ${carContext.carAppApiLevel}")
        return
    }

    // Passes the literal ID 1, the same value as ALERT_FOR_RATING_ID.
    val alertBuilder = Alert.Builder(1, CarText.create(StringResolver.resolve(carContext, R.string.common_are_they_still_there)), ALERT_DURATION_SHORT)
    val actionForYes = Action.Builder()
            .setTitle(CarText.create(StringResolver.resolve(carContext, R.string.action_yes)))
            .setEnabled(true)
            .setOnClickListener { }
            .build()

    alertBuilder.addAction(actionForYes)

    val actionForNo = Action.Builder()
            .setTitle(CarText.create(StringResolver.resolve(carContext, R.string.action_no)))
            .setEnabled(true)
            .setOnClickListener { }
            .build()
    alertBuilder.addAction(actionForNo)

    alertBuilder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_speed_trap_small)).build())

    alertBuilder.setCallback(object : AlertCallback {
        override fun onCancel(reason: Int) {
            val response : String = when (reason) {
                AlertCallback.REASON_TIMEOUT -> "timeout"
                AlertCallback.REASON_USER_ACTION -> "user action"
                AlertCallback.REASON_NOT_SUPPORTED -> "not supported"
                else -> "idk"
            }
            AppLog.debug("Car Alert: cancel; reason: $response")
        }

        override fun onDismiss() {
        }
    })

    val alert = alertBuilder.build()
    showAlert(carContext, alert)
}

/**
 * Announces Norsavex activation with one Close action whose listener does nothing and no callback.
 */
fun showNorsavexAlert(carContext: CarContext) {

    if (carContext.carAppApiLevel < MIN_CAR_API_LEVEL_FOR_ALERTS) {
        AppLog.debug("Car Alert: car api level < $MIN_CAR_API_LEVEL_FOR_ALERTS; It's: ${carContext.carAppApiLevel}")
        return
    }

    val alertBuilder = Alert.Builder(ALERT_FOR_NORSAVEX_ID, CarText.create(StringResolver.resolve(carContext, R.string.activated_norsavex)), ALERT_DURATION) // Creation of Alert

    alertBuilder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_norsavex)).build())

    val actionForClose = Action.Builder()
            .setTitle(CarText.create(StringResolver.resolve(carContext, R.string.action_close)))
            .setOnClickListener { // Close was pressed
            }.build()

    alertBuilder.addAction(actionForClose)

    // Uses the builder overload, which builds the alert and records the time through showAlert.
    showAlert(carContext, alertBuilder)
}
