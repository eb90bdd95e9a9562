/*
 * Lays out a parking location's text inside a row: a top-aligned column with the b2c_code in the
 * medium title style at weight 600, and below it the partner name when there is one.
 */
package app.parking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import nl.talririx.parking.domain.model.Parking4411Location
import theme3.FMXTheme
import app.ui.compose3.primaryColor

@Composable
fun RowScope.ParkingDefaultItemContent(
    location: Parking4411Location,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = location.b2c_code,
            style = FMXTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.W600,
            ),
        )

        // Copied into a local so the null check smart-casts it; when it is null no second line is
        // drawn, while an empty string still adds an empty Text.
        val partnerName = location.partner_name
        if (partnerName != null) {
            Text(
                text = partnerName,
                style =
                    FMXTheme.typography.bodyMedium.copy(
                        color = primaryColor(),
                        fontWeight = FontWeight.W500,
                    ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
