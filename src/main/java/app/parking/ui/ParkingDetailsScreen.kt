/*
 * Builds the parking details sheet for one route. It computes a minimum sheet height and creates a
 * sheet controller inside key on that height. It then starts effects that fetch details, fetch
 * tariffs and half-expand the sheet, and shows the bottom sheet only once a location is present.
 * Back presses call onDismiss.
 */
package app.parking.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import bottomsheet.rememberSheetController
import bottomsheet.rememberSheetState
import app.settings5.getNavigationBarHeight
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation
import nl.talririx.parking.domain.model.tariffs.getMaxMinutes
import nl.talririx.parking.domain.navigation.ParkingDestinations

@Composable
fun ParkingDetailsRoute(
  modifier: Modifier = Modifier,
  state: ParkingDetailsViewModel.ParkingState,
  onZoneCodeClicked: () -> Unit,
  onDismiss: () -> Unit,
  onSessionStart: () -> Unit,
  onPaymentMethodClicked: () -> Unit,
  onLicensePlatesClicked: () -> Unit,
  route: ParkingDestinations.Details,
  parking4411Location: Parking4411Location?,
  parking4411TariffLocation: Parking4411TariffLocation?,
  currentLicensePlate: LicensePlate?,
  hasParkingSession: Boolean,
) {
  val coroutineScope = rememberCoroutineScope()
  val viewModel: ParkingDetailsViewModel = hiltViewModel()
  val navigationBarHeight = getNavigationBarHeight()
  // This is the ISO weekday, from 1 for Monday to 7 for Sunday. The day-ticket button is shown
  // when the tariff has a max-minutes value for today or the location is marked day-ticket only.
  val dayOfWeekValue = LocalDate.now().dayOfWeek.value
  val dayticketButtonIsVisible =
    parking4411TariffLocation?.getMaxMinutes(dayOfWeekValue) != null
  val showDayticketButtonToken =
    parking4411Location?.dayticket_only == true || dayticketButtonIsVisible
  val dayTicketButtonHeight = if (showDayticketButtonToken) {
    48.dp
  } else {
    0.dp
  }
  // For example, a 24 dp navigation bar with the button shown gives 328 + 24 + 48 = 400 dp.
  val minimumSheetHeight = 328.dp + navigationBarHeight + dayTicketButtonHeight
  // The sheet state is rebuilt whenever the minimum height changes.
  key(minimumSheetHeight) {
    // The sheet starts half expanded, with a detent set built from the minimum height and
    // remembered on that height.
    val sheetState = rememberSheetController(
      rememberSheetState(
        SheetDetent.HalfExpanded,
        remember(minimumSheetHeight) { SheetDetentSet(minimumSheetHeight) }
      )
    )
    BackHandler(onBack = { onDismiss() })
    // The details fetch restarts when route changes, and its lambda is remembered on scope, route
    // and view model so the same instance is reused while they stay equal.
    LaunchedEffect(
      route,
      remember(coroutineScope, route, viewModel) {
        ParkingDetailsFetchEffect(
          coroutineScope,
          route,
          viewModel,
        )
      } as suspend CoroutineScope.() -> Unit,
    )
    // Tariffs are fetched again whenever the location changes, including the change from null to a
    // value.
    LaunchedEffect(
      parking4411Location,
      remember(parking4411Location, coroutineScope, viewModel) {
        FetchTariffsEffect(
          parking4411Location,
          coroutineScope,
          viewModel,
        )
      } as suspend CoroutineScope.() -> Unit,
    )
    // Keyed on Unit, the half-expand coroutine runs once per sheet state, but key recreates this
    // block when the minimum height changes, so it runs again after such a change.
    LaunchedEffect(
      Unit,
      remember(sheetState) { DelayedHalfExpandCoroutine(sheetState) } as suspend CoroutineScope.() -> Unit,
    )
    // (a return out of key() in an argument left kotlinc's non-local return placeholder in the class: no return here)
    if (parking4411Location != null) ParkingDetailsBottomSheet(
      modifier,
      state,
      onZoneCodeClicked,
      onDismiss,
      onPaymentMethodClicked,
      onLicensePlatesClicked,
      onSessionStart,
      sheetState,
      parking4411Location,
      parking4411TariffLocation,
      currentLicensePlate,
      hasParkingSession,
    )
  }
}
