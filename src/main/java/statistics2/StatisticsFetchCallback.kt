/*
 * Handles completion of the fetchStatistics cloud function. On success the result is parsed as
 * StatisticsData with Gson, synced through TripStatisticsManager and reported to the forwarder as
 * RESULT_OK. A parse or sync failure reports ERROR_OTHER, and so does a ParseException, after
 * ParseErrorHandler has logged it. Whatever the outcome, when clearSessionOnFinish is set the
 * current CountryFilter country is recorded as visited, along with its name as a province when
 * that name is known.
 */
package statistics2

import account.AccountActionForwarder
import android.content.Context
import app.config2.CountryFilter
import app.log2.AppLog
import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.ParseException
import nl.talririx.fmcore.models.data.statistics.StatisticsData
import nl.talririx.fmcore.models.enums.AccountActionResult
import tripstats.TripStatisticsManager

/**
 * Callback for the 'fetchStatistics' cloud code function.
 */
class StatisticsFetchCallback(context: Context, callback: AccountActionForwarder, clearSessionOnFinish: Boolean) : FunctionCallback<Any>
{
    private val context: Context = context
    private val callback: AccountActionForwarder = callback
    private val clearSessionOnFinish: Boolean = clearSessionOnFinish

    override fun done(result: Any?, e: ParseException?)
    {
        if (e == null)
        {
            try
            {
                // The result is parsed from its toString() text. Any exception from parsing or
                // syncing is caught below and reported as ERROR_OTHER, so it does not propagate
                // into Parse.
                val dataBody = Gson().fromJson(result.toString(), StatisticsData::class.java)

                TripStatisticsManager.syncStatistics(context, dataBody)
                callback.onResult(AccountActionResult.RESULT_OK)
            }
            catch (exception: Exception)
            {
                AppLog.logException("[TripStatistics] Exception while parsing statistics data: $exception", exception)
                callback.onResult(AccountActionResult.ERROR_OTHER)
            }
        }
        else
        {
            ParseErrorHandler.logParseError(context, e, "fetchStatistics")
            callback.onResult(AccountActionResult.ERROR_OTHER)
        }

        // This runs after the result has been reported, whether the fetch succeeded or failed.
        if (clearSessionOnFinish)
        {
            TripStatisticsManager.addCountryVisited(CountryFilter.country, context)
            val provinceName = CountryFilter.countryName

            // When countryName is null, only the country is recorded.
            if (provinceName != null)
            {
                TripStatisticsManager.addProvinceVisited(context, provinceName)
            }
        }
    }
}
