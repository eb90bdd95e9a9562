/*
 * Builds three Compose bottom-sheet bodies: a picker listing every FuelType, a scrollable list of
 * fuel stations, and a detail view for one station. None of them keeps selection or navigation
 * state. The chosen fuel type, the station list and the station come in as parameters, and taps go
 * back out through callbacks, so a checkmark or list changes only when the caller recomposes with
 * new values. The list and the detail view both take the selected FuelType to pick the price shown
 * for a station. The detail view also fills gaps in a station's fuels with a zero-priced
 * placeholder Fuel.
 */
package fuel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.valsaza.SpacingValsaZa
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import app.ui.buttons.ButtonRole
import theme3.AppTheme
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButtonText
import app.ui.composables3.defaultItem
import app.ui.composables3.styledTextItem
import app.ui.dimens.LocalDimensions
import app.util3.Currency
import content.presentation.readThemeValue
import content.presentation.readValue
import fuel.enums.CategoryType
import fuel.model.Fuel
import fuel.model.FuelStation
import fuel.enums.FuelType
import language.stringResourceLocale
import nl.talririx.fmcore.models.data.opening_hour.dayName
import nl.talririx.fmcore.models.data.opening_hour.isAlwaysOpen
import nl.talririx.fmcore.models.data.opening_hour.openingTimeString
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Picker body for the fuel type: a centred two-line header above one tappable row per FuelType
 * entry. The row matching selectedFuelType gets a checkbox icon. A tap only reports the type
 * through onFuelTypeSelected.
 */
@Composable
fun FuelSelectionBottomSheetContent(
    modifier: Modifier,
    onFuelTypeSelected: (FuelType) -> Unit,
    selectedFuelType: FuelType?,
) {
    // The outer column spaces the header block and the list 24dp apart, with 16dp kept free below
    // everything.
    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .background(readThemeValue()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    top = 4.dp,
                    end = 8.dp,
                ),
        ) {
            Text(
                text = stringResourceLocale(R.string.fuel_selection_header_title_2),
                color = FMXTheme.colors.textPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResourceLocale(R.string.fuel_selection_header_subtitle),
                color = FMXTheme.colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }

        // Remembered so the scroll position of the fuel list survives recomposition, for example
        // after a new selection redraws the checkmark.
        val scrollState = rememberScrollState()

        // Padding is applied before the rounded clip, and the clip before verticalScroll, so rows
        // scrolled past the edges are cut at the rounded corners, not at the padded bounds.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ThemeUtils.spacing).roundedClip()
                .verticalScroll(scrollState),
        ) {
            // A row is emitted for every FuelType entry in declaration order, whether or not any
            // station offers that type.
            FuelType.entries.forEach { fuelType ->
                if (fuelType != FuelType.entries.last()) {
                    Spacer(modifier = Modifier.height(1.dp))
                }

                // A null selectedFuelType matches no entry, so no row shows the checkbox.
                val isSelected = fuelType == selectedFuelType

                // The minimum height of 60dp keeps each row tall enough to tap, and the clickable
                // covers the whole row, including the badge and the icon area.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 60.dp)
                        .background(FMXTheme.colors.permissions.abstracts.low)
                        .clickable { onFuelTypeSelected(fuelType) }
                ) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = FMXTheme.dimensions.spacing.medium,
                                vertical = 20.dp
                            )
                    ) {
                        FuelBadge(Modifier, fuelType = fuelType)

                        // Only the selected row draws the icon. Unselected rows leave the right
                        // side of the SpaceBetween row empty.
                        if (isSelected) {
                            Icon(
                                painter = painterResource(R.drawable.icon_checkbox),
                                contentDescription = null,
                                modifier = Modifier.size(FMXTheme.dimensions.iconSize.medium),
                                tint = FMXTheme.colors.iconTint
                            )
                        }
                    }
                }
            }
        }

        // Sits last in the outer column and takes whatever bounded height is left, which holds the
        // content at the top of the sheet.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
        )
    }
}

/**
 * Station list body: stations are shown in a clipped LazyColumn whose rows come from
 * FuelStationsList. That composable receives the click callback and the selected type, which it
 * uses for the prices.
 */
@Composable
fun FuelStationBottomSheetContent(
    modifier: Modifier = Modifier,
    onFuelStationClicked: (FuelStation) -> Unit,
    fuelStations: List<FuelStation>,
    selectedFuelType: FuelType,
) {
    // Hoisted here and passed to the LazyColumn so that the effect below can move its scroll
    // position.
    val listState = rememberLazyListState()

    // Jump back to the top whenever a new list of stations arrives
    LaunchedEffect(
        key1 = fuelStations,
    ) {
        // LaunchedEffect compares keys with equals. A new list that is equal to the old one does
        // not restart the effect, so the scroll position is kept in that case.
        listState.scrollToItem(0)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        val dimensions = LocalDimensions.current

        // The 1dp spacing between items leaves thin gaps as dividers, and the rounded clip applies
        // to the list as a whole, not to each row.
        LazyColumn(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensions.cornerRadius.medium)),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            state = listState
        ) {
            FuelStationsList(
                fuelStations = fuelStations,
                onFuelStationClicked = onFuelStationClicked,
                selectedFuelType = selectedFuelType
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxHeight()
        )
    }
}

/**
 * Detail body for one station, in a single scrolling column. It shows an address and name card, a
 * price row for the selected type, a start-route button, a price for every fuel type, the
 * station's services when there are any, and the opening hours.
 */
@Composable
fun FuelStationDetailsBottomSheetContent(
    modifier: Modifier = Modifier,
    onStartRoute: () -> Unit,
    fuelStation: FuelStation,
    selectedFuelType: FuelType,
) {
    // Remembered so the position in the long detail column survives recomposition.
    val scrollState = rememberScrollState()
    // The Android context is read once here and handed to FuelStationAddress.
    val context = LocalContext.current
    // Placeholder used for fuel types the station reports no price for
    val fuel = Fuel(selectedFuelType, Currency.EUR.code, 0L, if (fuelStation.fuels.isEmpty()) CategoryType.UNKNOWN else CategoryType.FILTERED)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // verticalScroll comes before the padding, so the 32dp bottom padding sits inside the
        // scrolled content and scrolls in below the last section.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.gap),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(0.dp, 0.dp, 0.dp, 32.dp)
        ) {
            // Groups the address card and the selected-fuel row under one rounded clip, with 1dp
            // gaps between them.
            Column(
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(FMXTheme.dimensions.cornerRadius.medium))
            ) {
                defaultItem(
                    modifier = modifier,
                    content = {
                        FuelStationAddress(
                            fuelStation = fuelStation,
                            context = context
                        )
                    },
                    footer = {
                        FuelStationName(
                            fuelStation = fuelStation
                        )
                    },
                )

                // Price row for the selected type. FuelStationPrice is given both the station and
                // the placeholder, so it has a value to use even when the station has no entry for
                // that type. The empty onClick means a tap on this row does nothing.
                styledTextItem(
                    text = stringResourceLocale(selectedFuelType.titleRes),
                    leading = { FuelCodeBadge(fuelType = selectedFuelType) },
                    trailingContent = {
                        FuelStationPrice(
                            fuelStation = fuelStation,
                            fuel = fuel,
                            fuelType = selectedFuelType
                        )
                    },
                    onClick = {},
                )
            }

            // Role.Button is set in semantics so accessibility services announce it as a button.
            // Align centres it within the scrolling column.
            FilledButtonText(
                modifier = Modifier
                    .semantics { role = Role.Button }
                    .align(Alignment.CenterHorizontally),
                text = stringResourceLocale(R.string.start_route_btn_text),
                role = ButtonRole.Primary,
                size = ButtonSize.Large,
                onClick = onStartRoute,
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                Text(
                    text = stringResourceLocale(R.string.fuel_types_title),
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FMXTheme.typography.titleSmall.copy(color = FMXTheme.colors.textPrimary),
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium).roundedClip()
                        .background(FMXTheme.colors.permissions.abstracts.low)
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.gap),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(FMXTheme.dimensions.spacing.medium)
                    ) {
                        // Every FuelType gets a row here. Types the station does not sell keep the
                        // placeholder from above, so they appear with its zero price and its
                        // category.
                        for (fuelType in FuelType.entries) {
                            // The last matching entry of the station wins
                            var stationFuel = fuel
                            // This is a linear scan of the station's fuels for each type. With 5
                            // types and 5 fuels that makes 25 comparisons on every recomposition.
                            for (candidate in fuelStation.fuels) {
                                if (fuelType == candidate.type) {
                                    stationFuel = candidate
                                }
                            }
                            // Declared as var because the subtitle may be joined onto it inside
                            // the Row below.
                            var fuelName = stringResourceLocale(fuelType.titleRes)
                            val fuelSubtitle = stringResourceLocale(fuelType.subtitleRes)

                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The subtitle is added only when its text differs from the title,
                                // so a type whose two strings are the same is not shown twice.
                                if (fuelName != fuelSubtitle) {
                                    fuelName = fuelName + "" + fuelSubtitle + ""
                                }

                                Text(
                                    text = fuelName,
                                    style = FMXTheme.typography.bodyMedium.copy(color = readValue(FMXTheme.colors)),
                                )

                                // Gets the station's own Fuel when one matched, and the
                                // placeholder otherwise.
                                FuelPriceText(
                                    fontWeight = FontWeight.Bold,
                                    fuel = stationFuel
                                )
                            }
                        }
                    }
                }
            }

            // The whole facilities section, title included, is left out when the station lists no
            // services.
            if (fuelStation.services.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    Text(
                        text = stringResourceLocale(R.string.facilities),
                        modifier = Modifier,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = FMXTheme.typography.titleSmall.copy(color = FMXTheme.colors.textPrimary),
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium).roundedClip()
                            .background(FMXTheme.colors.permissions.abstracts.low)
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.gap),
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(FMXTheme.dimensions.spacing.medium)
                        ) {
                            // One text line per service, in the order of the station's services
                            // list.
                            for (service in fuelStation.services) {
                                Text(
                                    text = stringResourceLocale(service.titleRes),
                                    modifier = Modifier.fillMaxWidth(),
                                    style = FMXTheme.typography.bodyMedium.copy(color = readValue(FMXTheme.colors)),
                                )
                            }
                        }
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                Text(
                    text = stringResourceLocale(R.string.parking_opening_hours),
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FMXTheme.typography.titleSmall.copy(color = FMXTheme.colors.textPrimary),
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium).roundedClip()
                        .background(FMXTheme.colors.permissions.abstracts.low)
                ) {
                    // An always-open schedule collapses into a single open-24/7 line, and the
                    // per-day list is not shown.
                    if (fuelStation.openingHours.isAlwaysOpen()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.gap),
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.fillMaxWidth().padding(FMXTheme.dimensions.spacing.medium)
                        ) {
                            Text(
                                text = stringResourceLocale(R.string.fuel_station_open_24_7),
                                style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary),
                            )
                        }
                    } else {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.gap),
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Rows follow the order of the openingHours collection. Nothing here
                            // sorts them by weekday.
                            for (hour in fuelStation.openingHours) {
                                // Entries without a known day are skipped
                                hour.dayName()?.let { dayRes ->
                                    Row(
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        Text(
                                            text = stringResourceLocale(dayRes),
                                            style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary),
                                        )

                                        // Shows the time text for this entry next to its day name,
                                        // with the two pushed to opposite ends of the row.
                                        Text(
                                            text = hour.openingTimeString(),
                                            style = FMXTheme.typography.bodyMedium.copy(color = FMXTheme.colors.textPrimary),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
