/*
 * Handles integer value changes delivered through IntListener. It logs each change and, once the
 * parking locations download has finished, refreshes parking data on the IO dispatcher. The
 * companion's creator builds the SingletonHolder from ParkingDataManagerReference.
 */
package parking.manager

import android.content.Context
import app.config2.CountryFilter
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.listeners.IntListener
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import nl.talririx.parking.domain.repository.ParkingRepository

class ParkingDataManager(val context: Context) : IntListener {
    class ParkingDataManagerCreator constructor(creator: (Context) -> ParkingDataManager) : SingletonHolder<ParkingDataManager>(
        creator
    )

    override fun onValue(value: Int) {
        val msg = "[Parking4411DataManager] onCountryChanged: ${
            UserCountries.getCountryDisplayName(value)
        }"
        AppLog.getLogger()?.info(msg)
        /**
         * FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
         * initialised. Catching it here lets the refresh below still run.
         */
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (ex: java.lang.IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
        }
        val parking4411LaunchTask = Parking4411LaunchTask.getInstance(context)
        val locationsDownloadJob = parking4411LaunchTask.locationsDownloadJob
        if (locationsDownloadJob != null) {
            // The refresh runs only when a download job exists and has completed, and the value is
            // 0 or 1.
            if (locationsDownloadJob.isCompleted
                && (value == 0 || value == 1)
            ) {
                Dispatchers.IO.launchInScope()
                {
                    // The country comes from CountryFilter.country at the moment the coroutine
                    // runs, not from the value received.
                    ParkingRepository.getInstance(context).updateParkingData(
                        false,
                        CountryFilter.country
                    )
                }
            }
        }
    }

    companion object {
        val creator = ParkingDataManagerCreator(ParkingDataManagerReference.instance)
    }
}
