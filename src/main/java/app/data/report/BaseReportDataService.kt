package app.data.report

import android.content.Context
import androidx.annotation.WorkerThread
import app.config2.CountryFilter
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.settings4.ServiceLocator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Service that monitors the user's country and downloads the latest report data.
 *
 * @param context The context used to get the [BaseReportDataManager].
 */
abstract class BaseReportDataService(context: Context) {
    init {
        // Make sure the shared report data manager is created
        BaseReportDataManager.getInstance(context)
    }

    // Set to true once updating has started
    private var stopped = false

    // Job that periodically downloads report data
    private var job: Job? = null

    // Number of update rounds left before the other countries are updated again
    private var remainingRetries = 0

    // Holds the subscriptions made by this service
    private val disposables = SubscriptionManager()

    /**
     * Start downloading the latest report data.
     */
    fun startUpdating() {
        // Do nothing if updating has already started
        if (stopped) return
        // Set before launching, so a second call returns early and never starts a second loop or
        // subscription.
        stopped = true

        // Stop any existing job
        job?.cancel()

        // Create a job that periodically updates the current country
        // It also updates all the other countries if there are no retries left
        job = launchInScope(Dispatchers.IO) {
            // Only run when stopped is true
            if (!stopped) return@launchInScope

            // Download data for current country as priority
            updateCountry(CountryFilter.country)

            // Every round updates the current country. Other countries are updated only when
            // remainingRetries reaches zero. With getMaxRetries() of 3 they are updated in rounds
            // 1, 5, 9 and so on.
            while (true) {
                if (remainingRetries > 0) {
                    remainingRetries--
                } else {
                    // Reset retries
                    remainingRetries = getMaxRetries()

                    // Update all other countries than the current country
                    CountryFilter.countries.filter { it != CountryFilter.country }.forEach {
                        updateCountry(it)
                    }
                }

                // Wait for the configured retry delay before doing the next update
                delay(getRetryDelay())

                // Only run when stopped is true
                if (!stopped) break

                // Download data for current country
                updateCountry(CountryFilter.country)
            }
        }

        // Flag to signal whether the initial update should still be skipped
        val initialUpdate = Ref.BooleanRef()
        // The loop above already downloads the current country, so the first country event the
        // callback receives is skipped.
        initialUpdate.element = true

        // Subscribe to country updates
        val subscription = ServiceLocator.getStore().subscribe(SkipInitialUpdateCallback(initialUpdate, this))

        // Keep track of the subscription
        disposables.add(subscription)

        // Signal that we've started the update
        onUpdateStarted()
    }

    /**
     * Called when the update has started.
     */
    open fun onUpdateStarted() {
        // Default empty implementation
    }

    /**
     * Called from the periodic loop and from the country callback, both on IO, so calls can
     * overlap.
     */
    @WorkerThread
    abstract suspend fun updateCountry(countryId: Int)

    abstract fun getMaxRetries(): Int

    /**
     * Passed to delay(), so it is in milliseconds between update rounds.
     */
    abstract fun getRetryDelay(): Long
}
