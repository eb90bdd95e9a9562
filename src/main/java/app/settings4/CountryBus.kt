/*
 * Holds the current country id in a state flow seeded from getConfigVersion(). update sets the new
 * value first, then reloads that country's max speeds on the IO dispatcher through
 * CountryFlowUpdate.
 */
package app.settings4

import android.content.Context
import app.analytics.getConfigVersion
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

object CountryBus {

    val countryFlow: MutableStateFlow<Int> = MutableStateFlow(getConfigVersion())
    val countryFlowRef = countryFlow

    fun update(value: Int, context: Context) {
        countryFlow.value = value

        Dispatchers.IO.launchInScope {
            CountryFlowUpdate(context, value).run()
        }
    }

}
