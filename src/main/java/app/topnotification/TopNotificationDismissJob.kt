package app.topnotification

import app.config2.RoadInfo
import domain.model.EventSource
import java.util.Calendar
import dagger.hilt.android.EntryPointAccessors

private class TopNotificationDismissJob(private val manager: TopNotificationManager) {

	suspend operator fun invoke() {
		val context = manager.context
		val maxSpeedFlow = manager.maxSpeedFlow

		// 1. Only continue while the settings allow it
		val uiSettings = manager.uiSettings
		if (!uiSettings.isEnabled()) {
			return
		}

		// 2. Stop when the road has changed
		val roadInfo = manager.roadInfo
		if (roadInfo?.isRoadChanged() == true) {
			return
		}

		// 3. The current camera index must match the one the manager tracks
		if (RoadInfo.cameraIndex != manager.retryCount) {
			return
		}

		// 4. Stop when the warning count equals the camera index
		if (RoadInfo.warningCount == RoadInfo.cameraIndex) {
			return
		}

		// 5. Stop when a value is already set
		if (maxSpeedFlow.value != null) {
			return
		}

		// 6. Check if dismissal is already active and not expired
		val dismissTime =
			EntryPointAccessors.fromApplication(context, EventSource::class.java).preferences().dismissTimePreference.get()
		// A stored 0 means no dismissal is recorded; a time already past lets the job dismiss
		// again.
		if (dismissTime != 0L && System.currentTimeMillis() <= dismissTime) {
			return // Already dismissed and cooldown not yet expired.
		}

		// Setting this before saving the cooldown makes step 5 stop any later run even if the save
		// has not happened yet.
		maxSpeedFlow.value = manager.retryCount

		// Set the dismissal time to 23:59 today
		val calendar = Calendar.getInstance()
		// Seconds and milliseconds keep their current values, so the cooldown ends during the last
		// minute of today, local time.
		calendar[Calendar.HOUR_OF_DAY] = 23
		calendar[Calendar.MINUTE] = 59
		val dismissalTime = calendar.timeInMillis

		val topNotificationPreference =
			EntryPointAccessors.fromApplication(context, EventSource::class.java).preferences().dismissTimePreference
		topNotificationPreference.save(dismissalTime)
	}
}
