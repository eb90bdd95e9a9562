/*
 * Shows a paged history of past sessions: each entry is a card with highway name, location, time
 * of day, license plate and three euro cost lines, headed by a full written date. The screen shows
 * one of three layouts: two grey placeholder bars while the paging refresh is loading, an
 * empty-state picture and message when there are no items, or a lazy list of cards. On every
 * composition it tells the caller whether the list has been scrolled off its top. It jumps back to
 * the first item whenever the refresh state changes.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.compose3.ThemeUtils
import app.valsaza.ThemeValsaZa
import content.presentation.readThemeValue
import language.stringResourceLocale
import parking.LicensePlateSize
import parking.licensePlate
import theme3.FMXTheme

import java.text.SimpleDateFormat
import java.util.Locale

import nl.talririx.parking.domain.model.session.NorsavexHistoryItem
import nl.talririx.parking.domain.util.LicensePlateUtil

import rge.tech.usuarios.R
import app.ui.compose3.roundedClip
import theme3.spacedByTheme

/**
 * Lays out one history entry as a rounded card: a highway label and location name, a time and
 * plate row, a divider, then session, transaction and total cost rows. Only the item's fields are
 * read, so the card has no state of its own.
 */
@Composable
fun NorsavexHistoryItemView (item: NorsavexHistoryItem) {
    // Pattern "HH:mm" gives a 24-hour time with no date, for example 14:05. The device's default
    // locale is used.
    val df = SimpleDateFormat("HH:mm", Locale.getDefault())

    // The bottom padding comes before the clip and background, so the gap between stacked cards
    // stays outside the coloured area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = FMXTheme.dimensions.spacing.medium).roundedClip()
            .background(color = FMXTheme.colors.permissions.abstracts.low),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(horizontal = ThemeUtils.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier
                    .padding(vertical = ThemeUtils.spacing),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // The highway name sits in its own rounded chip with a fill colour, which sets it
                // apart from the plain location text beside it.
                Box(modifier = Modifier
                    .padding(end = ThemeValsaZa.getThemeFloat())
                    .clip(shape = RoundedCornerShape(size = FMXTheme.dimensions.corners.medium))
                    .background(color = FMXTheme.colors.card.background.fill.value),
                    contentAlignment = Alignment.TopStart) {
                    // Vertical padding is a fixed 2.5 dp rather than a theme value, which keeps
                    // the chip shorter than the location text's padding.
                    Text(
                        text = item.highwayName,
                        modifier = Modifier
                            .padding(horizontal = FMXTheme.dimensions.spacing.small, vertical = 2.5.dp),
                        style = FMXTheme.typography.labelSmall.copy(
                            color = FMXTheme.colors.textPrimary,
                            fontWeight = FontWeight.W700))
                }
                Text(
                    text = item.locationName,
                    modifier = Modifier.padding(all = FMXTheme.dimensions.spacing.small),
                    style = FMXTheme.typography.labelSmall.copy(color = FMXTheme.colors.textPrimary))
            }
            // Holds the time and the license plate, each preceded by a tinted icon with no content
            // description.
            Row(
                modifier = Modifier.padding(bottom = FMXTheme.dimensions.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.large),
                    colorFilter = ColorFilter.tint(color = FMXTheme.colors.textPrimary))
                // Shows only the hour and minute of item.date; the day is shown by the date
                // heading the screen draws above each card.
                Text(
                    text = df.format(item.date),
                    modifier = Modifier
                        .padding(end = ThemeUtils.spacing),
                    style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary))
                Image(
                    painter = painterResource(id = R.drawable.ic_car),
                    contentDescription = null,
                    modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.medium),
                    colorFilter = ColorFilter.tint(color = FMXTheme.colors.textPrimary))
                // The plate text is first formatted using the plate's country, and the same
                // country is passed on so the plate can be drawn for that country at small size.
                licensePlate(licensePlate = LicensePlateUtil.formatLicensePlateString(
                    item.licensePlateNumber, item.licensePlateCountry),
                    country = item.licensePlateCountry,
                    size = LicensePlateSize.SMALL)
            }
            // A full-width box whose only content is its background colour, at the separator
            // height, used as a divider line.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = FMXTheme.colors.divider.primary.color)
                    .height(height = FMXTheme.dimensions.spacing.separatorHeight))
            // SpaceBetween puts the label at the left edge and the amount at the right. The three
            // cost rows share this layout and differ only in padding, label and amount.
            Row(
                modifier = Modifier
                    .padding(top = ThemeUtils.spacing,
                        bottom = ThemeValsaZa.getThemeFloat())
                    .fillMaxWidth()
                    .height(height = FMXTheme.dimensions.sizes.rowHeight),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResourceLocale(R.string.norsavex_history_cost_toll),
                    style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary))
                // The amount is joined after a euro sign and a space exactly as the field converts
                // to text, with no number formatting here.
                Text(
                    text = ("€ " + item.sessionCost),
                    style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary))
            }
            Row(
                modifier = Modifier
                    .padding(bottom = FMXTheme.dimensions.spacing.small)
                    .fillMaxWidth()
                    .height(height = FMXTheme.dimensions.sizes.rowHeight),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResourceLocale(R.string.common_transaction_cost),
                    style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary))
                Text(
                    text = ("€ " + item.transactionCost),
                    style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary))
            }
            Row(
                modifier = Modifier
                    .padding(bottom = FMXTheme.dimensions.spacing.medium)
                    .fillMaxWidth()
                    .height(height = FMXTheme.dimensions.sizes.rowHeight),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // Only the total row is bold, in both the label and the amount, so it stands out
                // from the two rows above it.
                Text(
                    text = stringResourceLocale(R.string.common_total_cost),
                    style = FMXTheme.typography.bodyMedium.copy(
                        color = FMXTheme.colors.textPrimary,
                        fontWeight = FontWeight.W700))
                Text(
                    text = ("€ " + item.totalCost),
                    style = FMXTheme.typography.bodyMedium.copy(
                        color = FMXTheme.colors.textPrimary,
                        fontWeight = FontWeight.W700))
            }
        }
    }
}

/**
 * Takes the paging items and a callback from the caller. The lazy list state is created here, so
 * scroll position is kept across recompositions of this screen but not outside it.
 */
@Composable
fun NorsavexHistoryScreen(
    modifier: Modifier = Modifier,
    onUserIsScrolling: (Boolean) -> Unit,
    items: LazyPagingItems<NorsavexHistoryItem>
) {
    // Gives the full date heading, for example a weekday name, day, month name and four-digit year
    // in the device locale.
    val df = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault())

    val listState = rememberLazyListState()
    // True once the first item has moved up at all. At index 0 with offset 0 it is false; at index
    // 0 with offset 5 px, or at any index above 0, it is true.
    val isScrolling = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0

    // Called directly in the composable body, so the callback runs on every recomposition,
    // including ones where the value has not changed.
    onUserIsScrolling(isScrolling)

    val loadState = items.loadState

    // Keyed on the whole load state, so a new state holder is built each time any part of it
    // changes. Only the refresh state decides the value.
    val isLoading = remember(loadState) {
        // Only a refresh in progress counts as loading. An error or a finished refresh both give
        // false, so a failed first load with no items falls through to the empty state.
        mutableStateOf(loadState.refresh is LoadState.Loading)
    }

    // Rebuilt whenever itemCount changes.
    val itemsCount = remember(items.itemCount) {
        mutableIntStateOf(items.itemCount)
    }

    // Re-run whenever the refresh state changes
    LaunchedEffect(loadState.refresh) {
        // A refresh moves the list back to the first item; a later page arriving does not.
        listState.scrollToItem(0)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = readThemeValue()),
        contentAlignment = Alignment.TopStart) {
        // The branches are checked in order: loading wins even if older items exist, and the empty
        // state appears only after loading has stopped with a count of zero.
        if(isLoading.value) {
            // Two fixed 60 dp rounded bars act as a skeleton. Their number does not depend on how
            // many items will arrive.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = ThemeUtils.spacing),
                verticalArrangement = spacedByTheme(Arrangement),
                horizontalAlignment = Alignment.Start) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 60.dp).roundedClip()
                        .background(color = FMXTheme.colors.placeholder.primary.color))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 60.dp).roundedClip()
                        .background(color = FMXTheme.colors.placeholder.primary.color))
            }
        } else if (itemsCount.intValue == 0) {
            // spacedBy with CenterVertically keeps 24 dp between the picture and the message and
            // centres the pair vertically on the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = ThemeUtils.spacing),
                verticalArrangement = Arrangement.spacedBy(space = 24.dp, alignment = Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = R.drawable.ic_norsavex_history_empty_state),
                    contentDescription = null,
                    modifier = Modifier
                        .width(238.dp),
                    contentScale = ContentScale.FillWidth)
                Text(
                    text = stringResource(id = R.string.norsavex_history_empty_description),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center))
            }
        } else {
            // Gets the remembered listState, so the scroll check and the scroll-to-top effect
            // above act on this list.
            LazyColumn (
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = ThemeUtils.spacing),
                state = listState,
                verticalArrangement = Arrangement.Top) {
                // The this. prefix makes the call resolve to the list scope's items function
                // rather than the items parameter of the same name. Reading items[index] returns
                // null for an entry that has not been loaded yet, and such an entry draws nothing.
                this.items(count = items.itemCount) { index ->
                    items[index]?.let { item ->
                        Column {
                            // Every item gets its own date heading, with no grouping, so two
                            // sessions on the same day each show the same date.
                            Text(
                                text = df.format(item.date),
                                style = FMXTheme.typography.bodyMedium)
                            NorsavexHistoryItemView(item = item)
                        }
                    }
                }
            }
        }
    }
}
