package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.feature.payment.LicensePlateViewModel.LicensePlateItem as LicensePlateData
import language.stringResourceLocale
import parking.licensePlate
import rge.tech.usuarios.R
import theme3.FMXTheme
import java.text.SimpleDateFormat

/**
 * Shows a car icon with the plate drawn for its country, and below that the norsavex activation
 * date when one exists. It extends RowScope, so it can only be called from inside a Row.
 */
@Composable
fun RowScope.LicensePlateItemContent(licensePlate: LicensePlateData) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's height comes from the theme's image size, so it lines up with other list
            // icons.
            Image(
                painter = painterResource(id = R.drawable.ic_car_fmx),
                contentDescription = "",
                modifier = Modifier
                    .height(FMXTheme.dimensions.images().height())
                    .padding(end = FMXTheme.dimensions.spacing.medium)
            )

            licensePlate(
                plate = licensePlate.number,
                country = licensePlate.country
            )
        }

        // Activation date is only shown for norsavex plates that have one
        if (licensePlate.norsavexEnabled && licensePlate.activatedOnDate != null) {
            // The pattern dd-MM-yyyy is all numeric, with a two-digit day and month and a
            // four-digit year, so day nine prints as 09.
            Text(
                text = stringResourceLocale(
                    id = R.string.norsavex_license_plate_activated_on_date,
                    SimpleDateFormat("dd-MM-yyyy").format(licensePlate.activatedOnDate)
                ),
                modifier = Modifier
                    .padding(top = FMXTheme.dimensions.paddings().top()),
                color = FMXTheme.colors.textPrimary,
                style = FMXTheme.typography.bodySmall
            )
        }
    }
}
