/*
 * Runs once as a singleton launch task. It waits for a country code from the store and downloads
 * parking data on the IO dispatcher when the code is 0 or 1. onExecute registers the store
 * subscription, then loads the customer's license plates in the background and keeps only the
 * norsavex-enabled ones. finish(true) is called right after this work is scheduled, so the task
 * reports done before either coroutine ends. The callback and the download job share valreTecFound
 * and subscriptionManager.
 */
package nl.talririx.parking.domain.launchtask

import app.analytics.getConfigurationManager
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.lazy.SingletonHolder
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.di.LicensePlateRepositoryEntryPoint
import nl.talririx.parking.domain.model.LicensePlateNew
import nl.talririx.parking.domain.repository.ParkingRepository
import app.settings4.ServiceLocator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.LaunchTask

class Parking4411LaunchTask private constructor(val context: Context) : LaunchTask() {

    var locationsDownloadJob: Job? = null

    companion object : SingletonHolder<Parking4411LaunchTask>(::Parking4411LaunchTask)

    override fun getName(): String = Parking4411LaunchTask::class.java.simpleName

    private val repository = ParkingRepository.getInstance(context)

    private val subscriptionManager = SubscriptionManager()

    /**
     * Blocks a second download. It is set true before the download job starts and reset only after
     * updateParkingData returns. While it is true, new country callbacks just clear the
     * subscriptions.
     */
    private var valreTecFound = false

    private fun onCountryChanged(country: Int) {
        Dispatchers.Main.launchInScope {

            // Every branch clears the subscriptions. For example, country 2 clears them after 10 s
            // without downloading, and a 0 that arrives during that delay still starts a download.
            if (valreTecFound) {
                subscriptionManager.clear()
                return@launchInScope
            } else if (country != 0 && country != 1) {
                // Only countries 0 and 1 get parking data: wait, then stop listening
                delay(10000)
                subscriptionManager.clear()
                return@launchInScope
            }

            valreTecFound = true
            subscriptionManager.clear()

            val msg = "[Parking4411LaunchTask] found country: ${UserCountries.getCountryDisplayName(country)}, getting parking data"

            AppLog.getDefaultLogger()?.info(msg)
            // An IllegalStateException from Crashlytics logging is caught and logged, so the
            // download below still starts.
            FirebaseCrashlytics.getInstance()
                .let {
                    try {
                        it.log(msg)
                    } catch (ex: IllegalStateException) {
                        AppLog.logErrorThrowable(
                            "Exception logging to firebase crashlytics",
                            ex
                        )
                    }
                }

            // The handle is kept in a public field, so code holding this instance can reach the
            // running download.
            locationsDownloadJob =  Dispatchers.IO.launchInScope {

                repository.updateParkingData(false, country)
                valreTecFound = false

            }
        }
    }

    override fun onExecute() {

        // Subscribes to the store first, so country updates are heard while the plate work below
        // runs.
        subscriptionManager.add(ServiceLocator.getStore().subscribe(::onCountryChanged))

        Dispatchers.IO.launchInScope {
            if (getConfigurationManager().isParkingEnabled(context)) {
                ParkingRepository.getInstance(context).let { it.getLicensePlatesForCustomerNumber(it.getCustomerNumber()) }
            }

            // Stops here when parking is disabled or there is no customer account, so no customer
            // or plates are fetched.
            if (!getConfigurationManager().isParkingEnabled(context) || !getConfigurationManager().hasCustomerAccount(context)) {
                return@launchInScope
            }

            val customerRepository =
                EntryPointAccessors.fromApplication(
                    context,
                    CustomerRepositoryEntryPoint::class.java
                ).customerRepository()

            // A failed customer fetch ends the coroutine before any plate request.
            val customer = customerRepository.fetchInitialCustomer().getOrElse { return@launchInScope }

            val licensePlateResult = EntryPointAccessors.fromApplication(
                context,
                LicensePlateRepositoryEntryPoint::class.java
            ).licensePlateRepository().fetchLicensePlates(customer)

            if (licensePlateResult.isSuccess) {
                // Only plates with norsavex enabled are saved. A failed fetch saves nothing.
                val licensePlates = licensePlateResult.getOrThrow().filter { it.norsavexEnabled }

                LicensePlateNew.saveLicensePlatesTemp(appContext = context, licensePlates = licensePlates)
            }
        }

        // Called without waiting: both launched coroutines keep running after the task reports
        // success.
        finish(true)
    }
}
