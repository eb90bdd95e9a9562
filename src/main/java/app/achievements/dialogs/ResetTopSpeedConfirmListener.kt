/*
 * Handles the confirm choice for resetting the top speed statistic. It closes the dialog first.
 * Then, only while the fragment has a context, it asks the resetStatistic cloud function to clear
 * the TOP_SPEED backend field. It shows 0 in the top speed view and logs which statistic was
 * reset.
 */
package app.achievements.dialogs

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.analytics2.AnalyticsLogger
import com.parse.ParseCloud
import databinding.ListLayoutBinding
import app.dialog.ConfirmationDialog
import nl.talririx.controllers.fragments.achievements.AchievementFragment
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.enums.UserStatistic
import statistics2.StatisticResetCallback

class ResetTopSpeedConfirmListener(
    private val fragment: AchievementFragment,
) : (ConfirmationDialog) -> Unit {

    override fun invoke(dialog: ConfirmationDialog) {
        dialog.cancel()
        val fragment = this.fragment
        val context = fragment.context
        if (context != null) {
            val statistic = UserStatistic.TOP_SPEED
            val map = HashMap<String, Any?>()
            // The request holds one entry under "fields": a list with the single backend name of
            // TOP_SPEED.
            map["fields"] = listOf(statistic.backendType)
            // Runs in the background. The cast throws unless the fragment's context is Hilt's
            // fragment context wrapper.
            ParseCloud.callFunctionInBackground("resetStatistic", map, StatisticResetCallback(context as FragmentContextWrapper, statistic))
            // The displayed value changes at once, without waiting for the background call to
            // finish. A null binding only skips the update.
            val binding = fragment.binding as ListLayoutBinding?
            if (binding != null) {
                binding.topSpeedView.setValue("0")
            }
            // The context is read again here, and the analytics event is skipped if it is null.
            val context2 = fragment.context
            if (context2 != null) {
                AnalyticsLogger.logEventWithParams(context2, "reset_driving_statistics", StringParam("statistic", "top speed"))
            }
        }
    }
}
