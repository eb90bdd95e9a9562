package app.avatar.badge

import android.content.Context
import android.hardware.Sensor
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.core.coroutines.getSensorManager
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The auto-start settings the settings screens read: whether this phone can detect movement, and
 * whether a notification follows an automatic close.
 */
class AppComponent @Inject constructor() {

    /** Starting on movement rests on the significant-motion sensor. */
    fun isDeviceCompatible(context: Context): Boolean =
        context.getSensorManager().getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION) != null

    fun observeNotificationAfterAutoClose(context: Context): Flow<Boolean> =
        Preference(
            AppDataStore.getDataStore2(context),
            booleanPreferencesKey("pref_notification_after_auto_close"),
            true,
        ).flow()
}
