/*
 * Looks up a plate through RdwService with retries, logs the outcome to the app log and
 * Crashlytics, and updates the vehicle profile. A success carrying both make and model fills the
 * profile from the RDW data and saves it on viewModelScope. Other outcomes store only the plate
 * and country. The outcome is posted to the view model's resultLiveData with postValue, so this
 * can run off the main thread.
 */
package app.talvera.settings

import androidx.lifecycle.viewModelScope
import app.progress.DateFormats
import app.core.coroutines.isNotNullOrEmpty
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log2.AppLog
import app.network.retry.callWithRetry as callWithRetryDefault
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import app.rdw.RdwDataFetch
import app.rdw.RdwService
import com.google.firebase.crashlytics.FirebaseCrashlytics
class UpdateLicensePlateCoroutine(
    val viewModel: TalveRaVehicleSettingsViewModel,
    val licensePlate: String,
    val licensePlateCountry: Int
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    val resultLiveData = viewModel.resultLiveData
    val rdwService = RdwService.FACTORY.getInstance(viewModel.application)
    val resultWrapper = callWithRetryDefault {
        RdwDataFetch(rdwService, licensePlate)
    }

    val message = "${viewModel.logTag} Getting vehicle data from license plate: ${resultWrapper.debugMessage()}"
    AppLog.getDefaultLogger()?.info(message)

    // Crashlytics failures, such as an uninitialized Firebase, are logged and do not stop the
    // update.
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
    }

    if (resultWrapper is ResultWrapper.Success.ResponseWithData) {
        val rdwData = resultWrapper.data
        val profile = viewModel.getVehicleProfile()
        if (rdwData.make.isNotNullOrEmpty() && rdwData.model.isNotNullOrEmpty()) {
            profile.licensePlate = licensePlate
            profile.licensePlateCountry = licensePlateCountry
            profile.make = rdwData.make ?: ""
            profile.model = rdwData.model ?: ""
            // A date that fails to parse becomes null and then the current time.
            profile.admissionDate = try {
                DateFormats.isoDateFormat.parse(rdwData.admissionDate ?: "")
            } catch (e: ParseException) {
                null
            } ?: Date()
            // Missing fields get defaults: emission class "0" and an empty fuel type.
            profile.emissionClass = rdwData.emissionClass ?: "0"
            profile.fuelType = rdwData.fuel ?: ""
            profile.isTalveRaProfile = true

            // Fire and forget: the result is posted below and the save may not have completed by
            // then.
            viewModel.viewModelScope.launch(
                block = UpdateRdwProfileCoroutine(
                    viewModel = viewModel,
                    profile = profile
                )
            )
        } else {
            viewModel.updateVehicleProfileWithLicensePlate(licensePlateCountry, licensePlate)
            // Callers see this error instead of the lookup's success result.
            resultLiveData.postValue(ResultWrapper.Error(999, "Not requested"))
            return
        }
    } else {
        // A failed lookup, or one without data, still stores the typed plate.
        viewModel.updateVehicleProfileWithLicensePlate(licensePlateCountry, licensePlate)
    }
    // Posted on every path except a missing make or model, which posts its own error above.
    resultLiveData.postValue(resultWrapper)
}}
