/*
 * Draws the reports list header. The top row holds a close icon and the tab selector, and the row
 * below holds a road filter button and a country picker button. Closing, tab choice, filtering and
 * country choice all go out through the passed callbacks. The only local state is whether the
 * country popup is open and the measured picker height, which places that popup below the button.
 */
@file:JvmName("ReportsListHeader")

package app.composables3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.reports.ui.AlertType
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme

@Composable
fun ReportsListHeaderContent(
    selectedReportTabType: AlertType,
    onCloseClick: () -> Unit,
    onFilterButtonClicked: () -> Unit,
    selectedCountry: Country,
    selectedRoads: List<Road>,
    onReportTabCallback: (AlertType) -> Unit,
    onCountryCallback: (Country) -> Unit
) {
    // Toggled by the picker button and cleared on dismiss; remember keeps it across recomposition
    // but not across configuration changes.
    var showPriteRex by remember { mutableStateOf(false) }
    // Pixel height of the country picker button, filled in after layout; it starts at 0, so a
    // popup opened before the first measurement gets no vertical offset.
    var buttonHeight by remember { mutableStateOf(0) }

    // Paints the outer colour first, then clips to rounded top corners and paints the header
    // colour inside, so the outer colour shows in the cut-away corners; padding comes last so it
    // sits inside the header background.
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .background(FMXTheme.colors.permissions.abstracts.low)
                .clip(RoundedCornerShape(topStart = 26.6.dp, topEnd = 26.6.dp))
                .background(color = FMXTheme.colors.header.background.value).padding(FMXTheme.dimensions.spacing.medium),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = Modifier
                    .padding(FMXTheme.dimensions.spacing.small)
                    .size(size = FMXTheme.dimensions.sizes.icon)
                    .clickable(onClick = onCloseClick),
                colorFilter = ColorFilter.tint(color = FMXTheme.colors.header.icon),
                imageVector = Icons.Rounded.Close,
                contentDescription = ""
            )
            // Weight 1 gives the tab selector all the width left after the close icon.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                ReportsSegmentedButton(
                    modifier = Modifier.padding(horizontal = ThemeUtils.Spacing.medium),
                    selectedReportType = selectedReportTabType,
                    reportTypeCallback = onReportTabCallback
                )
            }
        }

        Spacer(modifier = Modifier.height(height = FMXTheme.dimensions.sizes.spacer))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The road filter is only offered for the Netherlands and Belgium
            if (selectedCountry is Country.Netherlands || selectedCountry is Country.Belgium) {
                // Passes the number of selected roads, which is 0 when the list is empty.
                FilterButton(
                    count = selectedRoads.size,
                    onClick = onFilterButtonClicked
                )
            }
            // Pushes the country picker to the end of the row whether or not the filter button is
            // shown.
            Spacer(modifier = Modifier.weight(1f))

            // Updates the stored height on each layout pass, so the popup offset follows the
            // button's current size.
            CountryPickerButton(modifier = Modifier.onGloballyPositioned {
                buttonHeight = it.size.height
            }, selectedCountry = selectedCountry, onClick = {
                showPriteRex = !showPriteRex
            })
        }
    }

    // Composed outside the Column with TopEnd alignment and an offset of (0, buttonHeight); for
    // example, a 120 px button shifts the popup 120 px down.
    if (showPriteRex) {
        CountryPickerPopup(
            alignment = Alignment.TopEnd,
            popupOffset = IntOffset(0, buttonHeight),
            selectedCountry = selectedCountry,
            onDismissRequest = {
                showPriteRex = false
            },
            onCountryCallback = onCountryCallback
        )
    }
}
