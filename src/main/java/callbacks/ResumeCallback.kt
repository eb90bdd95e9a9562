package callbacks

import accountactions.AccountActionListener
import android.os.Handler
import android.os.Looper
import app.progress.PrefKeys
import nl.talririx.controllers.fragments.achievements.AchievementFragment
import nl.talririx.fmcore.models.enums.AccountActionResult
import kotlin.math.roundToInt

/**
 * The statistics fetch that AchievementFragment starts on resume: once the fetched statistics are
 * stored, the fragment's statistics rows are read again from them, as onViewCreated reads them.
 */
class ResumeCallback(private val fragment: AchievementFragment) : AccountActionListener {

    override fun onResult(result: AccountActionResult) {
        if (result != AccountActionResult.RESULT_OK) return
        Handler(Looper.getMainLooper()).post {
            val context = fragment.context ?: return@post
            fragment.setHighestSpeed(PrefKeys.fmProHighestSpeed.getInt(context))
            fragment.setZeroToHundred((PrefKeys.fmProZerotohundred.getFloat(context, null) * 1000).toLong())
            fragment.setTotalTimeDriven(PrefKeys.journeyMillisecondsTraveled.getLong(context))
            fragment.setTotalDistanceDriven((PrefKeys.userKilometersDriven.getFloat(context, null) / 1000).roundToInt())
        }
    }
}
