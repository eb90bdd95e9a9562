package androidx.compose.foundation

import app.analytics2.AnalyticsLogger
import android.app.Dialog
import android.graphics.Bitmap
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.parse.ParseCloud
import app.dialog.ConfirmationDialog
import nl.talririx.controllers.fragments.achievements.AchievementFragment
import nl.talririx.controllers.fragments.solvotix.SolvotixTakePictureFragment
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.enums.UserStatistic
import rge.tech.usuarios.R
import serialization.TypedSerializer
import statistics2.StatisticResetCallback
import util.navigateSafely

/**
 * Picks one of five callbacks by a: image semantics, a tab indicator value, returning a stored
 * serializer, resetting the top sprint statistic after a confirmation dialog, or moving on once a
 * photo is taken. The last two hold a fragment in b_4. They act only while the fragment has a
 * context or a photo has been taken.
 */
class u0_2(
    @JvmField val b_4: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> ImageKt.b(
                b_4 as String,
                p as SemanticsPropertyReceiver
            )
            1 -> TabRowDefaults.c(
                b_4 as State<*>,
                p as Density
            )
            2 -> {
                // The list is only type-checked, and the stored serializer is returned whatever
                // the list contains.
                p as List<*>
                b_4 as TypedSerializer
            }
            3 -> {
                val fragment = this.b_4 as AchievementFragment
                // The dialog is cancelled first, even when the fragment has no context and nothing
                // else happens.
                val dialog: Dialog = p as ConfirmationDialog
                dialog.cancel()
                val ctx = fragment.context

                ctx?.also {
                    val statistic = UserStatistic.TOP_SPRINT
                    val params = HashMap<String, Any?>()
                    // The fields list holds the single backend name of TOP_SPRINT, which the cloud
                    // function resetStatistic receives.
                    params["fields"] = listOf(statistic.backendType)
                    // The context must be a Hilt FragmentContextWrapper, or the cast inside these
                    // arguments throws before the cloud call is sent.
                    ParseCloud.callFunctionInBackground(
                        "resetStatistic", params,
                        StatisticResetCallback(it as dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, statistic)
                    )
                    // The shown value is set to "-" right away, without waiting for the server
                    // callback.
                    fragment.binding?.fifthValueText?.d("-")
                    fragment.context?.let { context ->
                        AnalyticsLogger.logEventWithParams(context, "reset_driving_statistics", StringParam("statistic", "top sprint"))
                    }
                }
                Unit
            }
            else -> {
                val fragment = this.b_4 as SolvotixTakePictureFragment
                val takenPhoto = p as Bitmap?
                if (takenPhoto != null) {
                    fragment.findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_solvotixTakePictureFragment_to_solvotixUploadPictureFragment)
                    )
                }
                Unit
            }
        }
}
