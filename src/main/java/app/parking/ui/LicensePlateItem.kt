/*
 * Draws a domain LicensePlate by handing its licensePlate string to the app.util2.LicensePlate
 * composable, padded horizontally by a value from LocalDimensions.
 */
package app.parking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import nl.talririx.parking.domain.model.LicensePlate

/**
 * Composable that shows the license plate with horizontal padding.
 */
@Composable
private fun RowScope.LicensePlateItem(
    licensePlate: LicensePlate,
) {
    val dimenstions = LocalDimensions.current
    // Fully qualified because the imported domain model has the same name, LicensePlate.
    app.util2.LicensePlate(
        modifier = Modifier.padding(horizontal = dimenstions.b().i()),
        licensePlateString = licensePlate.licensePlate
    )
}
