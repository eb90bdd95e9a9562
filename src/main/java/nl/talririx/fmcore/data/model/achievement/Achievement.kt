/*
 * Base for achievements identified by a string id, where subclasses supply the current and the
 * target score. Progress counts as achieved once the current score reaches the target. Shown flags
 * and the first achieved time are kept in preferences keyed by id.
 */
package nl.talririx.fmcore.data.model.achievement

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.prefs.PrefKey

import java.util.Date

import app.progress.PrefKeys

abstract class Achievement(
    val id: String,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val achievedMessageRes: Int,
    @DrawableRes val iconRes: Int
) {

    /**
     * -1 marks "not yet achieved"; getAchievedDate treats any value of 0 or less as unset.
     */
    private val achievedDatePreference = PrefKey("ach_date_$id", -1L)

    /**
     * Equality and the hash depend on id alone, so two instances with the same id stand for one
     * achievement in sets and maps.
     */
    override fun equals(other: Any?): Boolean = (other as? Achievement)?.id == id

    override fun hashCode(): Int = id.hashCode()

    open fun isVisible(context: Context): Boolean = true
    abstract fun getCurrentScore(context: Context): Int
    abstract fun getAchievableScore(context: Context): Int

    fun isNotificationShown(context: Context): Boolean {
        return PrefKeys.achievementIdsShown.getStringSet(context).contains(id)
    }

    fun isPopUpShown(context: Context): Boolean {
        return PrefKeys.achievementIdsShownToUser.getStringSet(context).contains(id)
    }

    fun setNotificationShown(context: Context, shown: Boolean) {
        PrefKeys.achievementIdsShown.saveStringSet(
            context,
            PrefKeys.achievementIdsShown.getStringSet(context).toMutableSet().also { set ->
                if (shown) set.add(id) else set.remove(id)
            }
        )
    }

    fun setPopUpShown(context: Context, shown: Boolean) {
        PrefKeys.achievementIdsShownToUser.saveStringSet(
            context,
            PrefKeys.achievementIdsShownToUser.getStringSet(context).toMutableSet().also { set ->
                if (shown) set.add(id) else set.remove(id)
            }
        )
        // Showing the pop-up also marks the notification shown, but hiding it leaves the
        // notification flag unchanged.
        if (shown) setNotificationShown(context, true)
    }

    /**
     * For example, a score of 3 against 5 is not achieved, while a target of 0 is achieved from
     * the start.
     */
    fun isAchieved(context: Context) = getCurrentScore(context) >= getAchievableScore(context)

    fun getAchievedDate(context: Context): Date? = achievedDatePreference.getLong(context).let {
        if (it > 0) Date(it) else null
    }

    fun setAchievedDate(context: Context) {
        // Only the first call stores a time, so later calls keep the original achieved date.
        if (getAchievedDate(context) == null) achievedDatePreference.putLong(
            context,
            System.currentTimeMillis()
        )
    }
}
