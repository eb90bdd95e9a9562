/*
 * Asks the driver whether a reported hazard is still there, using a message template with Yes and
 * No actions, and records the answer. The No action goes to ReportNoClickListener, which calls
 * submitVerification with false. The Yes action goes to RefreshClickListener. submitVerification
 * sends the rating only when a last location is cached. It then shows a thank-you toast, with the
 * user's name when the signed-in user has a first name, and returns to the root screen.
 */
package app.car.screens

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.account2.AccountManager
import app.car.parking.AppFlags
import app.config2.LocationCache
import app.report.RateReportManager
import app.report.ViewType
import app.strings.StringResolver
import nl.talririx.fmcore.data.model.reports.BaseReport
import rge.tech.usuarios.R

class ReportVerifyScreen(carContext: CarContext, private val report: BaseReport) : Screen(carContext) {

    private fun createIcon(context: CarContext, @DrawableRes iconRes: Int): CarIcon {
        return CarIcon.Builder(IconCompat.createWithResource(context, iconRes)).build()
    }

    override fun onGetTemplate(): Template {
        val ctx = carContext
        // pop() and finish() remove screens, but neither condition returns early, so the template
        // below is still built and returned for this call.
        if (!AppFlags.enableRatings) {
            carContext.getCarService(ScreenManager::class.java).pop()
            finish()
        }
        if (!report.isReportRateable()) {
            carContext.getCarService(ScreenManager::class.java).pop()
            finish()
        }
        // The prompt depends on the report kind: the speed-camera check comes first, then the
        // speed trap, and any other rateable report gets the generic prompt.
        val message = if (report.isSpeedCam()) {
            StringResolver.resolve(carContext, R.string.common_speedcam_still_there)
        } else if (report.isSpeedTrap()) {
            StringResolver.resolve(carContext, R.string.common_are_they_still_there)
        } else {
            StringResolver.resolve(carContext, R.string.common_klopt_dit)
        }
        val messageBuilder = MessageTemplate.Builder(message)
        // The template icon is the report's own drawable resource, so each report kind shows its
        // own image.
        messageBuilder.setIcon(createIcon(ctx, report.icon))
        // Yes gets the primary background colour, which marks it as the main choice. No keeps the
        // default styling.
        val yesAction = Action.Builder()
            .setBackgroundColor(CarColor.PRIMARY)
            .setIcon(createIcon(ctx, R.drawable.ic_car_action_yes))
            .setTitle(StringResolver.resolve(ctx, R.string.action_yes))
            .setOnClickListener(RefreshClickListener(this))
            .build()
        messageBuilder.addAction(yesAction)
        val noAction = Action.Builder()
            .setIcon(createIcon(ctx, R.drawable.ic_car_action_close))
            .setTitle(StringResolver.resolve(ctx, R.string.action_no))
            .setOnClickListener(ReportNoClickListener(this))
            .build()
        messageBuilder.addAction(noAction)
        // The BACK header action lets the driver leave without answering, and then nothing is
        // submitted.
        messageBuilder.setHeaderAction(Action.BACK)
        return messageBuilder.build()
    }

    /**
     * verified is true for Yes and false for No. An unrateable report returns at once, so there is
     * no rating, toast or navigation.
     */
    fun submitVerification(ctx: CarContext, verified: Boolean) {
        if (!report.isReportRateable()) {
            return
        }
        // Without a cached location the rating is skipped, but the toast and popToRoot below still
        // run, so the driver is thanked either way.
        val carLocation = LocationCache.lastLocation
        if (carLocation != null) {
            RateReportManager.getInstance(ctx).rateReport(
                report,
                verified, ViewType.ANDROID_AUTO, carLocation
            )
        }
        // This is the default thanks text. It is replaced by the name-formatted version only when
        // a user exists and has a non-empty first name.
        var toastMsg = StringResolver.resolve(ctx, R.string.verify_thanks_aa)
        val accountManager = AccountManager.getInstance(ctx)
        val user = accountManager.user
        if (user != null) {
            val name = user.getFirstName()
            if (!name.isNullOrEmpty()) {
                toastMsg = StringResolver.resolveFormatted(ctx, R.string.verify_thanks_name_aa, name)
            }
        }
        CarToast.makeText(ctx, toastMsg, CarToast.LENGTH_SHORT).show()
        // popToRoot removes this screen and everything stacked above the root, not just one level.
        ctx.getCarService(ScreenManager::class.java).popToRoot()
    }
}
