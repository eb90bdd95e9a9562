/*
 * Builds the body of the parking details sheet as a lambda for a ColumnScope: a padded column that
 * scrolls with the caller's ScrollState and spaces its children by the theme spacing. When a
 * location is present, all callbacks, tariff data, license plate and details state go to
 * detailsContent; otherwise a centered progress indicator is shown.
 */
package app.parking.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation
import theme3.FMXTheme
import tokens.themeSpacing

/**
 * The returned lambda captures these arguments as they are when it is built, so a new location or
 * details state reaches the sheet only through a newly built lambda.
 */
private fun ParkingDetailsSheetContent(
    scrollState: ScrollState,
    location: Parking4411Location?,
    handler: ParkingDetailsViewModel.DetailsState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTariffClick: () -> Unit,
    onRetryClick: () -> Unit,
    tariffLocation: Parking4411TariffLocation?,
    licensePlate: LicensePlate?,
    showDetails: Boolean,
): @Composable (ColumnScope.() -> Unit) =
    {
        Column(
            modifier = Modifier
                .padding(
                    top = FMXTheme.dimensions.spacing.medium,
                    start = themeSpacing(),
                    end = themeSpacing(),
                )
                .verticalScroll(state = scrollState),
            verticalArrangement = Arrangement.spacedBy(
                space = themeSpacing()
            ),
            horizontalAlignment = Alignment.Start
        ) {
            if (location != null) {
                // The first argument is passed positionally as null, every other one by name, with
                // handler forwarded as detailsState.
                detailsContent(
                    null,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                    onTariffClick = onTariffClick,
                    onRetryClick = onRetryClick,
                    location = location,
                    tariffLocation = tariffLocation,
                    detailsState = handler,
                    licensePlate = licensePlate,
                    showDetails = showDetails,
                )
            } else {
                // Loading indicator while the location is not available yet
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Sized from the theme's progress indicator size and drawn in the accent
                    // primary color.
                    CircularProgressIndicator(
                        modifier = Modifier.size(FMXTheme.dimensions.sizes().progressIndicator()),
                        color = FMXTheme.colors.accentPrimary,
                    )
                }
            }
        }
    }
