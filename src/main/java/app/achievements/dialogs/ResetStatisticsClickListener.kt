/*
 * Shows a reset-choice dialog when the statistics view is clicked, then logs the tap. One listener
 * resets the top sprint statistic inline, another hands off to ResetTopSpeedConfirmListener, and a
 * third only cancels. Each reset closes the dialog and, while the fragment still has a context,
 * runs the resetStatistic cloud function in the background with the statistic's backend field. It
 * then blanks the shown value and logs which statistic was reset.
 */
package app.achievements.dialogs

import app.analytics2.AnalyticsLogger
import android.content.Context
import android.view.View
import com.parse.ParseCloud
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import databinding.ListLayoutBinding
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.enums.UserStatistic
import statistics2.StatisticResetCallback
import app.dialog.ConfirmationDialog
import nl.talririx.controllers.fragments.achievements.AchievementFragment
import rge.tech.usuarios.R

class ResetStatisticsClickListener(
    private val view: View,
    private val fragment: AchievementFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context: Context = this.view.context
        val fragment = this.fragment
        val string = fragment.getString(R.string.reset)
        val string2 = fragment.getString(R.string.reset_choice)
        val string3 = fragment.getString(R.string.reset_sprint)
        val string4 = fragment.getString(R.string.reset_topspeed)
        val string5 = fragment.getString(R.string.action_cancel)
        // If the fragment is detached, its context is null and this listener only closes the
        // dialog.
        val sprintListener: (ConfirmationDialog) -> Unit = { dialog ->
            dialog.cancel()
            fragment.context?.also {
                val statistic = UserStatistic.TOP_SPRINT
                val params = HashMap<String, Any?>()
                // The cloud function gets a list of backend field names under "fields"; here the
                // list holds the single TOP_SPRINT field.
                params["fields"] = listOf(statistic.backendType)
                // The context is cast to Hilt's fragment context wrapper for the callback, so any
                // other context type throws here, before the view is blanked.
                ParseCloud.callFunctionInBackground("resetStatistic", params, StatisticResetCallback(it as FragmentContextWrapper, statistic))
                (fragment.binding as ListLayoutBinding?)?.fifthValueText?.setValue("-")
                fragment.context?.let { context ->
                    AnalyticsLogger.logEventWithParams(context, "reset_driving_statistics", StringParam("statistic", "top sprint"))
                }
            }
        }

        // The dialog is built and shown on every click. The top speed path is delegated to its own
        // listener, holding the same fragment.
        ConfirmationDialog(context, string, string2, true, string3, string4, string5, sprintListener, ResetTopSpeedConfirmListener(fragment), { dialog -> dialog.cancel() }).show()
        // The tap is logged after the dialog is shown. The log is skipped when the fragment has no
        // context.
        val context2 = fragment.context
        if (context2 != null) {
            AnalyticsLogger.logEvent(context2, "tap_driving_statistics", emptyMap())
        }
    }
}
