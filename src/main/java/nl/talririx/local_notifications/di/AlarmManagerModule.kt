/*
 * Fetches the system AlarmManager from a Context, throwing if the lookup gives null.
 */
package nl.talririx.local_notifications.di

import android.app.AlarmManager
import android.content.Context

object AlarmManagerModule {

    fun provideAlarmManager(context: Context): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
