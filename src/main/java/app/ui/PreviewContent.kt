/*
 * Chooses preview content from an integer. A value of 0 shows two destination search items stacked
 * in a column, and any other value shows the traffic-light warnings image at the themed image
 * height.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import rge.tech.usuarios.R
import app.ui.dimens.LocalDimensions

class PreviewContent(private val previewContent: Int) {
    @Composable
    fun Content() {
        // Only 0 selects the destination list, so 1, -1 or any other number all show the image.
        when (previewContent) {
            0 -> {
                // The two sample destinations share name, location and details and differ only in
                // their destination group, favorites here and home below.
                val destination1 = Destination().apply {
                    name = "Test Destination"
                    locationName = "Test Location"
                    details = "Test Details"
                    destinationGroupEnum = DestinationGroup.FAVORITES.databaseEnum
                }
                val destination2 = Destination().apply {
                    name = "Test Destination"
                    locationName = "Test Location"
                    details = "Test Details"
                    destinationGroupEnum = DestinationGroup.HOME.databaseEnum
                }
                // The column stacks the items from the top, aligned to the start edge.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The click handlers are empty, so tapping an item in the preview does
                    // nothing.
                    DestinationSearchItem(
                        modifier = Modifier.fillMaxWidth(),
                        destination = destination1,
                        onClick = {},
                    )

                    DestinationSearchItem(
                        modifier = Modifier.fillMaxWidth(),
                        destination = destination2,
                        onClick = {},
                    )
                }
            }
            else -> {
                // The null description marks the image as decorative for accessibility, and its
                // height comes from the dimensions provided through LocalDimensions.
                Image(
                    painter = painterResource(R.drawable.ic_trafficlights_warnings),
                    contentDescription = null,
                    modifier = Modifier.height(LocalDimensions.current.sizes().imageHeight())
                )
            }
        }
    }
}
