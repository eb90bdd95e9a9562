/*
 * Builds the Compose UI for a parking-session history bottom sheet. A nav host starts on the list
 * graph and also registers a details graph. The paged list shows a placeholder skeleton while
 * refreshing, an illustration when there are no items, and otherwise a lazy column. The details
 * screen stacks a header, a start/stop time card, an optional plate row and a cost breakdown, with
 * costs stored in cents and shown as euros. Many formatted strings are cached with keyless
 * `remember`, so they are computed once when the composable enters composition.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.valsaza.SpacingValsaZa
import app.ui.compose3.ContentPadding
import app.util2.LicensePlate
import app.util3.Currency
import app.util3.PriceFormatter
import language.stringResourceLocale
import theme3.AppTheme
import theme3.FMXTheme
import timespan.TimeSpan
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411SessionDetails
import nl.talririx.parking.domain.navigation.ParkingHistoryDestinations
import rge.tech.usuarios.R
import app.ui.compose3.roundedClip
import theme3.spacedByTheme

@Composable
fun ParkingHistoryBottomSheetContent(navController: NavHostController) {
    // The list and details graph builders both receive this same controller, and the host opens on
    // the list destination.
    NavHost(
        navController = navController,
        startDestination = ParkingHistoryDestinations.List
    ) {
        parkingHistoryListNavGraph(navController)
        parkingHistoryDetailsNavGraph(navController)
    }
}

@Composable
fun ParkingHistoryBottomSheetContentEmptyState(showShimmer: Boolean) {
    // true draws a grey skeleton of the loaded layout: a short label bar, a 152 dp card, another
    // label bar, then two more cards. false draws the empty-state illustration and text.
    if (showShimmer) {
        // Placeholder blocks shown while the history is loading
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = ContentPadding.horizontal()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // With `spacedBy(24.dp)` this spacer adds its own height plus one 24 dp gap above the
            // first placeholder bar.
            Spacer(modifier = Modifier.height(FMXTheme.dimensions.spacing.medium))
            Box(modifier = Modifier
                .size(80.dp, 18.dp)
                .clip(RoundedCornerShape(FMXTheme.dimensions.corners.medium))
                .background(FMXTheme.colors.surface.container))
            Box(modifier = Modifier.fillMaxWidth().height(152.dp).roundedClip()
                .background(FMXTheme.colors.surface.container))
            Box(modifier = Modifier
                .size(80.dp, 18.dp)
                .clip(RoundedCornerShape(FMXTheme.dimensions.corners.medium))
                .background(FMXTheme.colors.surface.container))
            Box(modifier = Modifier.fillMaxWidth().height(152.dp).roundedClip()
                .background(FMXTheme.colors.surface.container))
            Box(modifier = Modifier.fillMaxWidth().height(152.dp).roundedClip()
                .background(FMXTheme.colors.surface.container))
        }
    } else {
        // `spacedBy` with `CenterVertically` keeps the 24 dp gap and centres the image and text as
        // a group in the full height.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = ContentPadding.horizontal()),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // A null content description marks the illustration as decorative, so accessibility
            // services skip it and the text below carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_parking_history_empty_state),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(R.string.parking_history_empty_state_desc),
                color = FMXTheme.colors.textPrimary,
                style = FMXTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    lineHeight = 27.sp
                )
            )
        }
    }
}

/**
 * Lays out the details top to bottom: header, time card, the plate row only when `session.details`
 * is non-null, then a tinted card with session cost, transaction cost, a divider and a bold total.
 */
@Composable
fun ParkingHistoryBottomSheetDetailsContent(modifier: Modifier, session: Parking4411Session) {
    Column(
        modifier = modifier.padding(horizontal = ContentPadding.horizontal()).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        ParkingHistoryDetailsHeader(
            session = session
        )
        ParkingHistoryDetailsTimeInfo(session)
        session.details?.let { details ->
            ParkingHistoryDetailsLicensePlate(details)
        }
        // Each amount is in cents and is divided by 100.0 before formatting with two decimals and
        // the euro symbol. For example, 250 becomes 2.5. A null amount stays null, and the row
        // below then shows the common "unknown" string. The keyless `remember` keeps these strings
        // for as long as this call stays in composition, even if a different session is passed in.
        val sessionCost = remember { session.sessionCost?.let { cents -> PriceFormatter.formatPrice(Currency.EUR.symbol, 2, cents / 100.0) } }
        val transactionCost = remember { session.transactionCost?.let { cents -> PriceFormatter.formatPrice(Currency.EUR.symbol, 2, cents / 100.0) } }
        val cost = remember { session.cost?.let { cents -> PriceFormatter.formatPrice(Currency.EUR.symbol, 2, cents / 100.0) }  }
        Column(
            modifier = Modifier.fillMaxWidth().roundedClip()
                    .background(FMXTheme.colors.permissions.abstracts.low).padding(FMXTheme.dimensions.spacing.medium),
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResourceLocale(R.string.parking_4411_parking_cost),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyMedium
                )
                // The formatted price, or the shared unknown label when the session has no cost
                // value.
                Text(
                    text = sessionCost ?: stringResource(R.string.common_unknown),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyMedium
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResourceLocale(R.string.common_transaction_cost),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyMedium
                )
                Text(
                    text = transactionCost ?: stringResource(R.string.common_unknown),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyMedium
                )
            }
            // Separates the two part costs from the total. The total comes from `session.cost` as
            // given and is not computed as their sum here.
            HorizontalDivider(thickness = 1.dp, color = FMXTheme.colors.divider.primary.color)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // W700 on bodyLarge sets the total row apart from the two bodyMedium rows above
                // it.
                Text(
                    text = stringResourceLocale(R.string.common_total_cost),
                    color = FMXTheme.colors.textPrimary,
                    fontWeight = FontWeight.W700,
                    style = FMXTheme.typography.bodyLarge
                )
                Text(
                    text = cost ?: stringResource(R.string.common_unknown),
                    color = FMXTheme.colors.textPrimary,
                    fontWeight = FontWeight.W700,
                    style = FMXTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Decides between three states from the paging data: a refresh in progress shows the skeleton,
 * otherwise zero items show the empty state, and otherwise a lazy column shows the pages.
 */
@Composable
fun ParkingHistoryBottomSheetListContent(
    onItemClicked: (Parking4411Session) -> Unit,
    modifier: Modifier = Modifier,
    items: LazyPagingItems<Parking4411Session>
) {
    // The date formatter sits in a remembered state holder, and that holder is passed into the
    // list content. Its pattern gives the full weekday, two-digit day, full month name and
    // four-digit year in the device locale.
    val simpleDateFormat = remember { mutableStateOf(SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault())) }
    val loadState = items.loadState
    // Recomputed whenever paging emits a new `loadState`. Only the refresh state counts, so append
    // or prepend loading at the list ends does not bring back the skeleton.
    val isShowingShimmer = remember(loadState) {
        loadState.refresh is LoadState.Loading
    }
    val itemCount = remember(items.itemCount) { items.itemCount }
    // Loading is checked before the item count, so an empty list during a refresh shows the
    // skeleton instead of the empty illustration. After a refresh that ends in error with no
    // items, the count is 0 and the empty state appears.
    if (isShowingShimmer) {
        ParkingHistoryBottomSheetContentEmptyState(true)
    } else {
        if (itemCount != 0) {
            LazyColumn(
                modifier = modifier.padding(horizontal = FMXTheme.dimensions.spacing.medium),
                content = remember(loadState, items, onItemClicked) {
                    ParkingPagedListContent(
                        items,
                        loadState,
                        simpleDateFormat,
                        onItemClicked
                    )
                }
            )
        } else {
            // Reached only when refresh is not loading and there are zero items.
            ParkingHistoryBottomSheetContentEmptyState(false)
        }
    }
}

/**
 * A centred column: a row with a 32 dp pin and the location code, then the partner name below.
 * Each text is left out when `details` or that field is null, so the pin can appear on its own.
 */
@Composable
fun ParkingHistoryDetailsHeader(
    modifier: Modifier = Modifier,
    session: Parking4411Session
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = spacedByTheme(Arrangement)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_parking_pin_new),
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
            // Chained safe calls skip the text when either `details` or `locationCode` is null.
            session.details?.locationCode?.let { name ->
                Text(
                    text = name,
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.titleMedium
                )
            }
        }
        session.details?.partner?.let { name ->
            Text(
                text = name,
                color = FMXTheme.colors.textPrimary,
                style = FMXTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows the car icon next to the plate in the same tinted rounded card style used by the time and
 * cost cards.
 */
@Composable
fun ParkingHistoryDetailsLicensePlate(details: Parking4411SessionDetails) {
    Row(
        modifier = Modifier.fillMaxWidth().roundedClip()
                .background(FMXTheme.colors.permissions.abstracts.low).padding(FMXTheme.dimensions.spacing.medium),
        horizontalArrangement = spacedByTheme(Arrangement),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_car_simplified),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = FMXTheme.colors.iconTint
        )
        // Passes `details.licensePlate` unchanged to `LicensePlate` for display.
        LicensePlate(details.licensePlate)
    }
}

/**
 * Shows start date and time on the left, an arrow in the middle and the stop date and time
 * right-aligned. Below a divider comes a duration row, which appears only when a stop time exists.
 */
@Composable
fun ParkingHistoryDetailsTimeInfo(session: Parking4411Session) {
    // "HH:mm" gives 24-hour time, such as 14:05. "d MMMM" gives an unpadded day and a full month
    // name in the device locale, such as 3 March, which is then lowercased for display.
    val formatTime = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val formatDate = remember { SimpleDateFormat("d MMMM", Locale.getDefault()) }
    Column(
        modifier = Modifier.fillMaxWidth().roundedClip()
                .background(FMXTheme.colors.permissions.abstracts.low).padding(FMXTheme.dimensions.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.gap),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Formatted once, on first composition, with no key on `session`.
                val startTimeString = remember { formatTime.format(session.timeStart) }
                val startDateString = remember { formatDate.format(session.timeStart) }
                // Lowercasing turns a date like "3 March" into "3 march".
                Text(
                    text = startDateString.lowercase(),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyMedium
                )
                Text(
                    text = startTimeString,
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.titleLarge
                )
            }
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    painterResource(R.drawable.ic_parking_history_arrow_right),
                    contentDescription = "",
                    tint = FMXTheme.colors.textPrimary,
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // A null `timeStop` yields empty strings, which leaves the right column blank
                // while it keeps its place in the row. The `?: Date()` fallback is reached only in
                // the non-null branch, so it never substitutes the current time here.
                val endTimeString = remember {
                    if (session.timeStop == null) {
                        ""
                    } else {
                        formatTime.format(session.timeStop ?: Date())
                    }
                }
                val endDateString = remember {
                    if (session.timeStop == null) {
                        ""
                    } else {
                        formatDate.format(session.timeStop ?: Date())
                    }
                }
                // Right alignment keeps the stop date flush with the card's end edge, mirroring
                // the start column.
                Text(
                    text = endDateString.lowercase(),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyMedium,
                    textAlign = TextAlign.Right
                )
                Text(
                    text = endTimeString,
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.titleLarge,
                    textAlign = TextAlign.Right
                )
            }
        }
        HorizontalDivider(thickness = 1.dp, color = FMXTheme.colors.divider.primary.color)
        // `it` is the non-null stop date, so the duration row appears only for sessions with a
        // stop time.
        session.timeStop?.let {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResourceLocale(R.string.common_duration),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyLarge
                )
                // Both dates are turned from epoch milliseconds into `Duration`s and the start is
                // subtracted from the stop. For example, 10:00 to 11:30 gives 90 minutes. That
                // difference is handed to `TimeSpan(0).format` with minute precision, and the
                // result is cached without a key.
                val duration = remember { TimeSpan(0).format(it.time.toDuration(DurationUnit.MILLISECONDS) - session.timeStart.time.toDuration(DurationUnit.MILLISECONDS), TimeSpan.DurationUnit.MINUTE) }
                Text(
                    text = duration,
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyLarge,
                    textAlign = TextAlign.Right
                )
            }
        }
    }
}
