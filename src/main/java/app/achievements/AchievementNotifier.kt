/*
 * Shows each newly achieved achievement to the user once. The constructor loads the achievement
 * list from an injected provider a single time. notifyNewAchievements then walks that list and
 * marks each newly achieved entry as notified. It then either records the entry as a pop-up, which
 * is only logged, or posts a system notification, stamps the achieved date and sends an analytics
 * event. Every outcome goes to the app log and Crashlytics through trackAchievement, and the
 * shared instance comes from the companion SingletonHolder.
 */
package app.achievements

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.analytics2.AnalyticsLogger
import app.di.component.ComponentProvider
import app.lazy.SingletonHolder
import app.listeners.ListProvider
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.progress.PrefKeys
import app.settings5.createAchievementNotification
import di.components.DataComponentProvider
import dagger.hilt.android.EntryPointAccessors
import app.guard.ContextGuard
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.achievement.Achievement
import org.slf4j.Logger

class AchievementNotifier(private val context: Context) {
	private val achievementStore: ContextGuard
	/**
	 * Read only in init to fill achievements.
	 */
	private val achievementRepository: ListProvider
	val achievements: List<Achievement>
	/**
	 * An entry is marked shown before either branch runs, so later calls skip it even if a later
	 * step throws. When showPopUp is true, the notification, achieved date and unlock_badge event
	 * are all skipped for that entry.
	 */
	fun notifyNewAchievements(showPopUp: Boolean) {
		for (achievement in achievements) {
			if (achievement.isAchieved(context) && !achievement.isNotificationShown(context)) {
				achievement.setNotificationShown(context, true)
			} else {
				continue
			}
			if (showPopUp) {
				achievement.setPopUpShown(context, true)
				val logMessage = """[TripStatistics] Achieved achievement synced with backend: ${achievement.id} (${achievement.getCurrentScore(context)}/${achievement.getAchievableScore(context)}"""
				trackAchievement(logMessage)
				continue
			}
			// Every post uses the same notification id, so a newer achievement notification
			// replaces one that is still showing instead of stacking next to it.
			if (PrefKeys.achievementNotificationsEnabled.getBoolean(context)) {
				NotificationManagerCompat.from(context)
					.notify(6386, createAchievementNotification(context, achievement))
			}
			achievement.setAchievedDate(context)
			AnalyticsLogger.logEventWithParams(
				context, "unlock_badge", StringParam("id", achievement.id)
			)
			val logMessage =
				"""[TripStatistics] User achieved a new achievement! ${achievement.id} (${achievement.getCurrentScore(context)}/${achievement.getAchievableScore(context)}"""
			trackAchievement(logMessage)
		}
	}

	// Writes the message to the app log and to Crashlytics.
	private fun trackAchievement(message: String) {
		val logger: Logger? = AppLog.getLogger()
		logger?.info(message)
		// An IllegalStateException from Crashlytics is sent to AppLog.logError instead of
		// propagating, so a logging failure does not abort the notify loop.
		try {
			FirebaseCrashlytics.getInstance().log(message)
		} catch (e: IllegalStateException) {
			AppLog.logError("Exception logging to firebase crashlytics", e)
		}
	}

	companion object : SingletonHolder<AchievementNotifier>(AchievementNotifierFunction.FACTORY) {
		val FACTORY: SingletonHolder<AchievementNotifier>
			get() = this
	}

	init {
		achievementStore = EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java)
			.provideDataComponent()
		achievementRepository = EntryPointAccessors.fromApplication(context, ComponentProvider::class.java)
			.provideComponent2()
		// achievementRepository must be assigned before this line. The list is fetched once at
		// construction and kept for the life of the instance.
		achievements = achievementRepository.getList() as List<Achievement>
	}

	/**
	 * A holder that builds its instance from any creator function, unlike the companion, which is
	 * fixed to the constructor.
	 */
	class AchievementNotifierFactory(creator: Function1<Context, AchievementNotifier>) :
		SingletonHolder<AchievementNotifier>(creator)
}
