/*
 * Fetches a country's data set over the network with retries and stores it in the reports database
 * of the given ReportsDataManager. The invoke call returns true only when a response with data was
 * saved; it then writes the save time to ReportsDataManager's shared lastUpdateMillis and
 * updateFlow and clears the warning state. Every other outcome returns false: a skipped country
 * id, an error or exception result, or a thrown exception. Most of these failure paths also call
 * resetUpdateState on the manager.
 */
package app.data.sync

import app.fuel2.DataWarning
import app.log2.AppLog
import app.network.retry.callWithRetry
import app.vehicle.VehicleProfileStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.data.api.TalririxData3Api
import nl.talririx.fmcore.data.api.util.saveToDatabase
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import kotlinx.coroutines.ensureActive
import locale.LocaleResolver

class UpdateCountryData(
    private val countryId: Int,
    private val service: ReportsDataManager
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val context = service.context

        return when (countryId) {
            // Country id 37 is never fetched and returns false without resetting the update state.
            37 -> false
            else -> try {
                // The API client is created inside the retried block, so each attempt builds a
                // fresh one.
                val response = callWithRetry {
                    val api = TalririxData3Api.create(context)
                    api.getTalririxData3(UserCountries.getCountryCodeForGMP(context, countryId))
                }
                when (response) {
                    is ResultWrapper.Success.ResponseWithData -> {
                        val data = response.data
                        val currentLanguage = LocaleResolver.resolveLocale(context).languageCode()
                        val vehicleType = VehicleProfileStore.getInstance(context).currentProfile.vehicleType
                        data.saveToDatabase(service.reportsDatabase, countryId, currentLanguage, vehicleType)
                        // One timestamp goes to both the stored field and the flow, so readers and
                        // observers see the same value.
                        val now = System.currentTimeMillis()
                        ReportsDataManager.lastUpdateMillis = now
                        ReportsDataManager.updateFlow.value = now
                        ReportsDataManager.Companion.setWarningState(DataWarning.NO_WARNING)
                        true
                    }
                    is ResultWrapper.Exception -> {
                        AppLog.i("FMData3 call exception: ${response.exception} #", null)
                        service.resetUpdateState()
                        false
                    }
                    is ResultWrapper.Error -> {
                        AppLog.i("FMData3 call error: [code ${response.code}] [message ${response.message}] [errorBody ${response.errorBody}]", null)
                        service.resetUpdateState()
                        false
                    }
                    else -> {
                        AppLog.i("FMData3 call failed: ${response.debugMessage()}", null)
                        service.resetUpdateState()
                        false
                    }
                }
            } catch (e: CancellationException) {
                // If the caller's scope is itself cancelled, ensureActive throws again and the
                // cancellation propagates; otherwise the cancellation counts as a plain failure
                // that returns false.
                scope.coroutineContext.ensureActive()
                false
            } catch (e: Exception) {
                AppLog.i("[DATAMANAGER] Error loading data for $countryId reason: $e", e)
                service.resetUpdateState()
                false
            }
        }
    }
}
