/*
 * Builds the dashboard: a header card with the current road and country, and below it either a
 * pull-to-refresh report list or a smiley view with a picker sheet and a pro banner.
 * DashboardScreen collects flows from DashboardState, MainViewModel and SmileyViewModel in a
 * lifecycle-aware way. It turns the road info into a label and passes it to DashboardHeader, which
 * resolves the country and users-ahead count itself. User actions leave only through the callback
 * parameters. The only local state is the picker sheet's visibility flag and its sheet state,
 * which the show and hide helpers keep in step.
 */
package dashboard.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.defaults.OnLifecycleEvent
import app.compose.defaults.isLandscape
import app.compose.units.pxToDp
import app.config2.CountryFilter
import composables.texts.ProDashboardBanner
import nl.talririx.fmx.models.data.country.Country
import dimens.bannerBottomPadding
import dimens.headerCornerRadius
import kotlinx.coroutines.launch
import language.stringResourceLocale
import theme3.FMXTheme
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.activities.main.MainViewModel
import android.content.Intent
import app.ui.prostatus.rememberProStatus
import reportlist2.ReportList
import rge.tech.usuarios.R
import smiley.SmileyView
import smiley.SmileyViewModel
import app.grid.SmileyPickerBottomSheet as SmileyBottomSheet
import ui.dialogs.UsersAheadDialog
import dashboard.ScopedResetState
import nl.talririx.pro.presentation.TelveMexActivity
import smiley.ScreenState as SmileyId
import nl.talririx.fmx.models.data.report.Report as IncidentId
import java.util.Locale

/**
 * Wraps DashboardBanner in a card whose shape and end padding depend on orientation.
 */
@Composable
fun DashboardHeader(
    modifier: Modifier = Modifier,
    onUsersAheadClicked: () -> Unit,
    countryCode: Int,
    roadName: String?
) {
    // Reads the shared users-ahead count from ScopedResetState and shows 0 until the first value
    // arrives.
    val usersAheadCount by ScopedResetState.value.collectAsStateWithLifecycle(0)
    // A country code with no matching Country falls back to Country.Unknown.
    val country = Country.fromCode(UserCountries.getCountryCode(countryCode)) ?: Country.Unknown

    // In landscape only the two bottom corners are rounded; in portrait all four are.
    val dashboardBannerShape = if (isLandscape()) {
        RoundedCornerShape(
            0.dp, 0.dp,
            FMXTheme.dimensions.corners.regular,
            FMXTheme.dimensions.corners.regular
        )
    } else {
        RoundedCornerShape(FMXTheme.dimensions.corners.regular)
    }

    // Both a null road and the literal text "null" in any letter case, such as "NULL", show the
    // unknown-road string. The label DashboardScreen builds from a null road with no hectometre
    // reads exactly "null" and is caught here, but "null · 3.2" does not match and is shown as is.
    val display = if (roadName == null || roadName.lowercase(Locale.ROOT) == "null") {
        stringResourceLocale(R.string.unknown_road)
    } else {
        roadName
    }

    // End padding is the large spacing in landscape and the regular spacing in portrait.
    Card(
        modifier = modifier
            .padding(
                end = if (isLandscape()) {
                    FMXTheme.dimensions.spacing.large
                } else {
                    FMXTheme.dimensions.spacing.regular
                }
            )
            .fillMaxWidth(),
        shape = dashboardBannerShape,
        elevation = 4.dp,
        backgroundColor = FMXTheme.colors.palette.main.card
    ) {

        DashboardBanner(
            roadName = display,
            currentCountry = country,
            countryCode = countryCode,
            usersAheadCount = usersAheadCount,
            onUsersAheadClicked = onUsersAheadClicked
        )
    }
}

/**
 * Assembles the full dashboard from three state sources and forwards every user action to the
 * callbacks.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Suppress("CyclomaticComplexMethod")
@Composable
fun DashboardScreen(
    modifier: Modifier,
    smileyViewModel: SmileyViewModel,
    mainViewModel: MainViewModel,
    updateSmileyContent: (SmileyId) -> Unit,
    onRefresh: (Boolean) -> Unit,
    onUsersAheadClicked: (Boolean) -> Unit,
    onReportClick: (IncidentId) -> Unit,
    state: DashboardState
) {
    // The initial values passed to the collect calls are shown until each flow first emits, so the
    // screen starts with no reports, no road and no dialog.
    val proStatus by rememberProStatus()
    val currentCountry by state.currentCountry.collectAsStateWithLifecycle(CountryFilter.country)
    val reports by state.reports.collectAsStateWithLifecycle(emptyList())
    val hasReports by state.hasReports.collectAsStateWithLifecycle(false)
    val location by state.roadInfo.collectAsStateWithLifecycle(null)
    val shouldShowUserAheadDialog by state.showDialog.collectAsStateWithLifecycle(false)
    val signalModelPadding by state.signalModelPadding.collectAsStateWithLifecycle(0)

    val shouldShowSmileyScreen by mainViewModel.shouldShowSmiley.collectAsStateWithLifecycle()
    val smileyPadding by mainViewModel.smileyPadding.collectAsStateWithLifecycle()

    val refreshing by state.refreshing.collectAsStateWithLifecycle(false)
    // A pull calls onRefresh(true), and the spinner follows state.refreshing rather than any local
    // flag.
    val pullRefreshState = rememberPullRefreshState(refreshing, { onRefresh(true) })

    val smileyBackground by smileyViewModel.state.collectAsStateWithLifecycle()
    // Keyed on smileyBackground, so this holder is rebuilt with the new value each time the view
    // model state changes.
    val smileyContent by remember(smileyBackground) { mutableStateOf(smileyBackground) }

    val bitmapWithoutBackground by smileyViewModel.bitmapWithoutBackground.collectAsStateWithLifecycle(null)

    val configuration = LocalConfiguration.current

    val coroutineScope = rememberCoroutineScope()
    // Skipping the partial state means the sheet moves only between hidden and expanded, and every
    // value change is accepted.
    val smileySheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    // rememberSaveable keeps the flag across configuration changes.
    var isSmileySheetVisible by rememberSaveable { mutableStateOf(false) }

    // The flag is set first so the sheet is composed before its show animation starts.
    fun showSmileySheet() {
        isSmileySheetVisible = true
        coroutineScope.launch { smileySheetState.show() }
    }

    // The flag is cleared only when the hide job completes, including on cancellation. This keeps
    // the sheet composed while it animates away.
    fun hideSmileySheet() {
        coroutineScope.launch { smileySheetState.hide() }.invokeOnCompletion {
            isSmileySheetVisible = false
        }
    }

    // Closes the sheet, then reports the chosen smiley to the caller.
    fun selectSmiley(smiley: SmileyId) {
        hideSmileySheet()
        updateSmileyContent(smiley)
    }

    // Close the smiley picker when the screen goes to the background
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Pausing the screen hides an open picker.
            hideSmileySheet()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Recomputed only when location changes. For road "A2" with hectometre 12.5 the label is
        // "A2 · 12.5". With hectometre 0 or null it is just "A2", and a null location gives a null
        // label.
        val roadName by remember(location) {
            mutableStateOf(
                location?.let {
                    val hmp = it.hmp
                    var hmpIndication = ""
                    if ((hmp?.hectometre ?: 0f) > 0) {
                        hmpIndication = " · ${it.hmp?.hectometre}"
                    }
                    "${it.road}$hmpIndication"
                }
            )
        }

        Column(
            modifier = Modifier
                .background(
                    Color.Transparent,
                    RoundedCornerShape(
                        0.dp,
                        0.dp,
                        headerCornerRadius(),
                        headerCornerRadius()
                    )
                )
        ) {
            // The header animates out whenever signalModelPadding is positive.
            AnimatedVisibility(
                modifier = Modifier.zIndex(1f),
                visible = signalModelPadding <= 0
            ) {
                DashboardHeader(
                    onUsersAheadClicked = { onUsersAheadClicked(true) },
                    countryCode = currentCountry,
                    roadName = roadName
                )
            }
        }

        // Dismissing the dialog calls onUsersAheadClicked(false).
        if (shouldShowUserAheadDialog) {
            UsersAheadDialog { onUsersAheadClicked(false) }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(0F)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // Reports replace the smiley view entirely, so the picker and pro banner appear only
            // when there are none.
            if (hasReports) {
                ReportList(
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.fmx_report_list_horizontal_padding)),
                    reports = reports,
                    onReportClick = onReportClick
                )
            } else {
                val extraPadding = pxToDp(smileyPadding)
                // Takes 60 dp off the smiley padding and never goes below zero. For example, 100
                // dp gives 40 dp of bottom padding, and 50 dp gives 0.
                val paddingBottom = (extraPadding - 60.dp).coerceAtLeast(0.dp)

                SmileyView(
                    modifier = Modifier.padding(bottom = paddingBottom),
                    shouldShowSmileyScreen,
                    onClick = ::showSmileySheet,
                    onAnimationDone = {},
                    smileyContent,
                    bitmapWithoutBackground
                )

                // The sheet is composed only while the flag is set, and both its dismiss callbacks
                // hide it the same way.
                if (isSmileySheetVisible) {
                    SmileyBottomSheet(
                        Modifier,
                        ::hideSmileySheet,
                        ::selectSmiley,
                        ::hideSmileySheet,
                        smileySheetState
                    )
                }

                // The banner appears only when the pro status does not allow the current context,
                // and tapping it starts TelveMexActivity.
                if (!proStatus.allows(LocalContext.current)) {
                    Box(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .padding(bottom = bannerBottomPadding())
                    ) {
                        val context = LocalContext.current
                        ProDashboardBanner(
                            Modifier,
                            stringResourceLocale(R.string.become_talririx_pro),
                            { context.startActivity(Intent(context, TelveMexActivity::class.java)) }
                        )
                    }
                }
            }

            // The indicator is drawn only during a pull or while a refresh is running.
            if (pullRefreshState.progress > 0 || refreshing) {
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = FMXTheme.colors.palette.main.primary,
                    contentColor = FMXTheme.colors.palette.main.onPrimary
                )
            }
        }
    }
}
