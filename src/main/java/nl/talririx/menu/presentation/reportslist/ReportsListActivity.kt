/*
 * Shows the reports list screen built by ReportsListContent and passes the country and tab chosen
 * through intent extras to the view model. handleIntent runs on create and on every new intent. A
 * "reportListBundle" extra that holds both a country and a tab name wins. Otherwise the
 * defaultReportType and defaultCountry extras, as Launcher writes them, are used.
 * RestoreScrollPosition scrolls the list back once to a position saved in such a bundle and then
 * clears scrollPending, after which ScrollToTopEffect may jump to the top.
 */
package nl.talririx.menu.presentation.reportslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.AnalyticsLogger
import dagger.hilt.android.AndroidEntryPoint
import app.reports.ui.AlertType
import app.reports.ui.ReportsListContent
import app.reports.ui.ReportsListViewModel
import rge.tech.usuarios.R
import app.util3.overrideTransition
import nl.talririx.fmx.models.data.country.Country

@AndroidEntryPoint
class ReportsListActivity : nl.talririx.menu.presentation.reportslist.Hilt_ReportsListActivity() {

    companion object {
        /** The list's first visible item when no position was handed over. */
        const val DEFAULT_INDEX = 0
    }

    internal var reportListArgs: Bundle? = null
    val viewModel: ReportsListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        overrideTransition(
            this,
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom
        )

        super.onCreate(savedInstanceState)

        val intent = this.intent
        // Runs before setContent, so the view model already holds the country and tab when the
        // content is first composed.
        handleIntent(intent)

        this.observeDarkTheme()

        setContent {
            ReportsListContent(this)
        }

        AnalyticsLogger.logEvent(this, "Meldingen", emptyMap())
    }

    /**
     * The activity's intent property still returns the first intent here, because setIntent is not
     * called; only the view model is updated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if(intent.hasExtra("reportListBundle")){
            reportListArgs = intent.getBundleExtra("reportListBundle")
            // getInt gives 0 for a missing key, so this is null only when the bundle itself is
            // null.
            val selectedCountry = reportListArgs?.getInt("selectedCountry")
            val selectedTabName = reportListArgs?.getString("selectedTab")

            // Without a tab name, the code falls through to the plain extras below, while
            // reportListArgs stays set.
            if(selectedCountry != null && selectedTabName != null){
                viewModel.setCountry(Country.CountryLookup.fromIndex(selectedCountry))
                // valueOf throws IllegalArgumentException if the name matches no AlertType
                // constant.
                viewModel.setReportTabType(AlertType.valueOf(selectedTabName))
                return
            }
        }

        if (intent.hasExtra("defaultReportType")) {
            // Any value other than 1 selects speed traps; with no extra at all, the current tab is
            // left unchanged.
            if (intent.getIntExtra("defaultReportType", 0) == 1) { // traffic jams
                viewModel.setReportTabType(AlertType.TRAFFIC_JAMS)
            } else {
                viewModel.setReportTabType(AlertType.SPEED_TRAPS) // by default speed traps
            }
        }

        if (intent.hasExtra("defaultCountry")) {
            viewModel.setCountry(
                Country.CountryLookup.fromIndex(
                    intent.getIntExtra(
                        "defaultCountry",
                        0
                    )
                )
            )

        } else {
            // A new intent without this extra also resets the country to index 0.
            viewModel.setCountry(Country.CountryLookup.fromIndex(0))
        }

    }

    object Launcher {

        @JvmStatic
        fun launch(context: Context, reportTabType: AlertType, chosenCountry: Int) {
            val intent = Intent(context, ReportsListActivity::class.java)
            when (reportTabType) {
                AlertType.SPEED_TRAPS -> {
                    intent.putExtra("defaultReportType", 0) // by default
                    intent.putExtra("defaultCountry", chosenCountry)
                }

                AlertType.TRAFFIC_JAMS -> {
                    intent.putExtra("defaultReportType", 1)
                    intent.putExtra("defaultCountry", chosenCountry)
                }
            }
            context.startActivity(intent)
        }
    }

    class ScrollToTopEffect(
        private val listState: LazyListState,
        private val scrollPending: MutableState<Boolean>,
    ) {
        suspend operator fun invoke(){
            val defaultIndex = 0
            val defaultOffset = 0
            // Skips the jump while a restore is pending, so it does not undo the saved position.
            if(!scrollPending.value){
                listState.scrollToItem(
                    defaultIndex,
                    defaultOffset
                )
            }
        }
    }

    class RestoreScrollPosition(
        private val bundle: Bundle?,
        private val listState: LazyListState,
        private val scrollPending: MutableState<Boolean>,
        private val country: State<Country>,
    ) {
        suspend operator fun invoke(){
            val defaultIndex = 0
            val defaultOffset = 0
            if(scrollPending.value){
                bundle?.also {
                    // Restores only when the current country matches the saved index (0 if
                    // missing). For example, saved 2 and current 0 means no scroll and
                    // scrollPending stays true, so a later call after switching to country 2
                    // restores.
                    if (country.value.index == bundle.getInt("selectedCountry", defaultIndex)){
                        listState.scrollToItem(
                            bundle.getInt("firstVisibleItemIndex", defaultIndex),
                            bundle.getInt("firstVisibleItemScrollOffset", defaultOffset)
                        )
                        // Clearing the flag makes the restore happen only once and lets
                        // ScrollToTopEffect act afterwards.
                        scrollPending.value = false
                    }
                }
            }
        }
    }
}
