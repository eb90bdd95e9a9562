package app.main.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.FuelDeepLinkJob
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ParkingIntentJob
import nl.talririx.fmx.activities.main.openParkingFromDeepLinkCoroutine

/**
 * Opens the parking sheet on the map. Whether the user is inside a parking zone decides the
 * sheet's entry.
 */
class OpenParkingTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        openParkingFromDeepLinkCoroutine(activity)
    }
}

/** Opens the fuel prices on the map: the event goes out before the sheet expands. */
class OpenFuelTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FuelDeepLinkJob(activity).run()
    }
}

/**
 * Lays out the secondary sheets once the first layout pass has measured the screen: the route
 * overview (unless the start opened it, as a link does) and favourites sheets start hidden.
 */
class SheetSetupTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.routeOverviewBottomSheetBehavior.isHideable = true
        if (activity.getMainViewModel().currentEvent.value != MainViewModel.Event.RouteOverview) activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        activity.favoriteDestinationBottomSheetBehavior.isHideable = true
        activity.favoriteDestinationBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        activity.updateBottomSheetHeight(requestLayout = true)
    }
}

/** Runs on every start: a first-run user is sent to onboarding (TutorialStarter). */
class StartTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TutorialStarter(activity).start()
    }
}

/** On every resume the destinations and the screen state are brought up to date. */
class ResumeTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getMainViewModel()
        viewModel.refreshFavoriteDestinations()
        activity.updateOverlayState()
        activity.updateBottomSheetHeight()
    }
}

/** Asks for background location (API 34 and up) after the screen has settled. */
class BackgroundLocationPromptTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        if (activity.isFinishing) return
        activity.requestPermissions(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"), 1234614)
    }
}

/** True when a startup prompt (rating or introduction) has to be shown after creation. */
class StartupCheckTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        viewModel.showRatingPrompt.value || viewModel.showIntroduction.value
}

/**
 * The startup prompt's flags (showRatingPrompt, showIntroduction) are composed by no screen here, so
 * the follow-up leaves the main sheet where the start's state put it: raised for a search that the
 * start's action opened, at rest otherwise.
 */
class StartupFollowUpTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/**
 * After a payment method was added from a parking link, the parking sheet opens on its payment
 * step (Twikey mandate or credit card, during onboarding or not).
 */
class ParkingPaymentDeeplinkTask(
    private val activity: MainActivity,
    private val isOnboarding: Boolean,
    private val isTwikey: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ParkingIntentJob(activity, isOnboarding, isTwikey).run()
    }
}
