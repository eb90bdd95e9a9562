/*
 * Shows a scrollable column of license plates, each row wrapped in a swipe-to-dismiss box, and
 * ends with an item for adding a plate. Each row gets its label from LicensePlateUtil, reports
 * taps through onSelectLicensePlate and swipes through onDeleteLicensePlate, and receives the
 * selected plate so it can draw its own state. The rows come straight from licensePlates, so a
 * swiped row stays on screen until the caller removes it from that list.
 */
package app.ui.licenseplate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.ui.composables3.defaultItem
import app.ui.dimens.LocalDimensions
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.util.LicensePlateUtil
import theme2.LocalColors

/**
 * @description
 * A column that shows a list of [LicensePlate]s and an item to add a new license plate.
 *
 * @param licensePlates The [LicensePlate]s to show.
 * @param onDeleteLicensePlate Called with the [LicensePlate] that was swiped away.
 * @param onSelectLicensePlate Called with the [LicensePlate] that was clicked.
 * @param plate The currently selected [LicensePlate].
 * @param onAddLicensePlate Called when the add license plate item is clicked.
 *
 */
@Composable
fun LicensePlateList(
    licensePlates: List<LicensePlate>,
    onDeleteLicensePlate: (LicensePlate) -> Unit,
    onSelectLicensePlate: (LicensePlate) -> Unit,
    plate: LicensePlate?,
    onAddLicensePlate: () -> Unit
) {
    val dimensions = LocalDimensions.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner column scrolls and is clipped to the container corner radius, so the row
        // backgrounds follow the rounded outline. Rows are spaced by the medium spacing.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .clip(RoundedCornerShape(dimensions.containerCorners().radius())),
            verticalArrangement = Arrangement.spacedBy(dimensions.spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {

            licensePlates.forEach { item ->
                val itemName = LicensePlateUtil.formatLicensePlateString(item.licensePlate, item.country)

                // Returning true accepts the requested value change right after the delete
                // callback runs. The threshold asks for half the row's width, so a 400 px row must
                // be dragged 200 px.
                val swipeToDismissBoxState = rememberSwipeToDismissBoxState(
                    confirmValueChange = {
                        onDeleteLicensePlate(item)
                        true
                    },
                    positionalThreshold = { totalDistance -> totalDistance * 0.5f }
                )

                val colors = LocalColors.current
                SwipeToDismissBox(
                    state = swipeToDismissBoxState,
                    modifier = Modifier
                        .background(colors.list().item().background())
                        .clickable {
                            // A tap anywhere on the row selects the plate, separately from the
                            // swipe gesture.
                            onSelectLicensePlate(item)
                        },
                    backgroundContent = {
                        SwipeDeleteContent(swipeToDismissBoxState)(this)
                    },
                    content = {
                        LicensePlateItemContent(plate, item, itemName)(this)
                    }
                )
            }

            // The add item sits inside the scrolling column after the rows, so it scrolls with
            // them.
            defaultItem(
                onItemClick = onAddLicensePlate,
                shape = dimensions.itemCorners().radius(),
                text = {
                    Text(stringResource(nl.talririx.parking.R.string.add_license_plate))
                },
                showContainer = true,
            )
        }
    }
}
