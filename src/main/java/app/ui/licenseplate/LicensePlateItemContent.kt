/*
 * Draws one row in a license plate list: a full-width bar holding a car image and the rendered
 * plate on the left, and a check icon on the right when this plate equals the selected one. The
 * class only holds its inputs, and the row is drawn when an instance is invoked like a function
 * with a RowScope.
 */
package app.ui.licenseplate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.compose3.ThemeUtils
import nl.talririx.parking.domain.model.LicensePlate
import parking.licensePlate
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Holds the inputs for one plate row; the label comes from plateText and the country comes from
 * plate, so the shown text need not be built from the plate object itself.
 */
class LicensePlateItemContent(
    val selectedPlate: LicensePlate?,
    val plate: LicensePlate,
    val plateText: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // SpaceBetween on this full-width row pushes the check icon to the far end while the image
        // and plate stay at the start.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(FMXTheme.colors.permissions.abstracts.low)
                    .padding(
                        horizontal = FMXTheme.getDimensions().getPadding().getHorizontal(),
                        vertical = ThemeUtils.getSpacing(),
                    ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The inner row groups the image and the plate so that theme spacing separates only
            // these two.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(ThemeUtils.getSpacing()),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_car_fmx),
                    contentDescription = "",
                )
                // The plate text and the country are passed separately.
                licensePlate(text = plateText, country = plate.country)
            }
            // The comparison uses LicensePlate's equals; when selectedPlate is null it never
            // matches, because plate is non-null, so no row shows the check.
            if (selectedPlate == plate) {
                Icon(
                    painter =
                        painterResource(
                            R.drawable.ic_check,
                        ),
                    contentDescription = "",
                    tint = FMXTheme.colors.iconTint,
                )
            }
        }
    }
}
