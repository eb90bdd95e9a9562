/*
 * Loads report statistics for one country and publishes three values to the menu view model: a
 * traffic-jam figure, a speed-trap count and a colour resource for traffic intensity. When the API
 * succeeds with data, each figure comes from its result. Non-positive API numbers, and any other
 * result, are replaced by figures read from BaseReportDataManager for timeWindow on the IO
 * dispatcher. Without API data, the colour is cleared by posting null.
 */
package app.menu

import app.data.report.BaseReportDataManager
import app.network.retry.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.services.report_stats.ReportStats
import nl.talririx.services.report_stats.ReportStatsAPI
import rge.tech.usuarios.R

class ObtainReportDataForCountry(private val viewModel: MenuViewModel, private val countryCode: String, private val timeWindow: Int) {

    suspend fun invokeSuspend() {
        val applicationContext = viewModel.application
        val licensePlateCarSuspendList = viewModel.licensePlateLiveData
        val fetchPaymentMethodsResult = viewModel.pendingPaymentLiveData
        val licensePlateLiveData = viewModel.selectedSetLiveData

        // The manager is built only when a fallback figure is needed, so if the API supplies both
        // positive numbers, getInstance is never called on the success path.
        val reportDataManagerLazy = lazy { BaseReportDataManager.getInstance(applicationContext) }
        // Only ResponseWithData counts as success; every other ResultWrapper variant from
        // safeApiCall takes the fallback branch.
        val content = safeApiCall { ReportStatsAPI.create(applicationContext).getReportStats(countryCode) }
        when (content) {
            is ResultWrapper.Success.ResponseWithData<*> -> {
                // The payload is cast with as, so a payload of another type throws
                // ClassCastException here.
                val reportStats: ReportStats = content.data as ReportStats
                // Values of zero or less from the API fall back to the locally collected stats
                val trafficKilometers: Int = if (reportStats.trafficJamStats.km > 0) {
                    val trafficJamGraph: Int = reportStats.trafficJamStats.km
                    trafficJamGraph
                } else {
                    fetchTrafficJamSeconds(timeWindow, reportDataManagerLazy)
                }

                // The traffic figure is always posted to pendingPaymentLiveData, whether it came
                // from the API or from local data.
                fetchPaymentMethodsResult.postValue(trafficKilometers)


                // A positive API count is used as is; zero or less falls back to the local count,
                // and the result goes to selectedSetLiveData.
                val maxItemsToShowInTrafficJamGraphCount = if (reportStats.speedTrapStats.count > 0) {
                    val maxItemsToShowInTrafficJamGraphCount: Int = reportStats.speedTrapStats.count
                    maxItemsToShowInTrafficJamGraphCount
                } else {
                    fetchSpeedTrapCount(reportDataManagerLazy, timeWindow)
                }
                licensePlateLiveData.postValue(maxItemsToShowInTrafficJamGraphCount)

                // The percentage is mapped to a colour: 75 to 100 is red (80 gives red), 50 to 74
                // is orange (60 gives orange), and anything below 50 or above 100 is green (120
                // gives green).
                val speedTrapStats = reportStats.trafficIntensity
                val speedTrapAmount: Int = speedTrapStats.percentage
                val licensePlateCount: Int
                if (75 <= speedTrapAmount) {
                    val intValue: Int = speedTrapAmount
                    licensePlateCount = if (intValue <= 100) R.color.fmx_red else R.color.fmx_green
                } else {
                    licensePlateCount = if (50 <= speedTrapAmount) {
                        val intValue: Int = speedTrapAmount
                        if (intValue <= 75) R.color.fmx_orange else R.color.fmx_green
                    } else {
                        R.color.fmx_green
                    }
                }
                licensePlateCarSuspendList.postValue(licensePlateCount)

            }
            else -> {
                val reportDataManager: BaseReportDataManager = BaseReportDataManager.getInstance(applicationContext)
                // No intensity percentage exists without API data, so the colour is cleared rather
                // than left at an earlier value.
                licensePlateCarSuspendList.postValue(null)

                // Both figures come only from local data here, each loaded on the IO dispatcher.
                val trafficKilometers: Int = fetchTrafficJamSeconds(timeWindow, reportDataManagerLazy)
                fetchPaymentMethodsResult.postValue(trafficKilometers)

                val speedTrapCount: Int = fetchSpeedTrapCount(reportDataManagerLazy, timeWindow)
                licensePlateLiveData.postValue(speedTrapCount)
                return
            }
        }
    }

    private suspend fun fetchTrafficJamSeconds(timeWindow: Int, reportDataManagerLazy: Lazy<BaseReportDataManager>): Int {
        val reportDataManager = reportDataManagerLazy.value
        val trafficJamSecondsValue: Float = withContext(Dispatchers.IO) { reportDataManager.getTrafficJamSeconds(timeWindow) }
        // The stored value is divided by 1000 and toInt truncates toward zero, so 2500f becomes
        // 2.5 and then 2.
        val trafficJamSeconds: Float = (trafficJamSecondsValue / 1000)
        val trafficJamInteger: Int = trafficJamSeconds.toInt()
        return trafficJamInteger
    }

    private suspend fun fetchSpeedTrapCount(reportDataManagerLazy: Lazy<BaseReportDataManager>, timeWindow: Int): Int {
        val reportDataManager = reportDataManagerLazy.value
        // The count is returned unchanged, with no scaling.
        val speedTrapCount: Int = withContext(Dispatchers.IO) { reportDataManager.getSpeedTrapCount(timeWindow) }
        return speedTrapCount
    }
}
