/*
 * Deletes all stored trip history from the privacy settings. It logs the request to the app log
 * and Crashlytics, records an analytics event, then posts the repository's delete result to
 * resultLiveData.
 */
package app.talvera.settings

import app.analytics2.AnalyticsLogger
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun PrivacySettingsViewModel.deleteTripHistory(context: FragmentContextWrapper) {
  val message = "$logTag deleteTripHistory()"
  AppLog.getLogger()?.info(message)
  // A Crashlytics IllegalStateException is only logged locally, so the deletion still runs.
  try {
    FirebaseCrashlytics.getInstance().log(message)
  } catch (e: IllegalStateException) {
    AppLog.error("Exception logging to firebase crashlytics", e)
  }
  AnalyticsLogger.logEvent(context, "trip_logging_delete_all_data", emptyMap())
  resultLiveData.postValue(repository.deleteTrips("", "", "", false))
}
