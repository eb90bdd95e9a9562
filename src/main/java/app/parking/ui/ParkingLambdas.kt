package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util2.LicensePlate as LicensePlateView
import language.stringResourceLocale
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The slots of the zone details sheet (ParkingDetailsBottomSheet): the licence plate and payment
 * method rows' icons and contents, the start button's content, the zone row and the start
 * confirmation's zone content.
 */
internal object ParkingLambdas {
    /** The licence plate row's icon. */
    val headerContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_car_simplified),
            contentDescription = "",
            colorFilter = ColorFilter.tint(FMXTheme.colors.textPrimary),
        )
    }

    /** The licence plate row without a plate. */
    val emptyContent: @Composable () -> Unit = {}

    /** The licence plate row's plate. */
    fun parkingLicensePlateLambda(licensePlate: LicensePlate): @Composable () -> Unit = {
        LicensePlateView(licensePlateString = licensePlate.licensePlate)
    }

    /** The payment method row's icon. */
    val rowContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_credit_card),
            contentDescription = "",
            colorFilter = ColorFilter.tint(FMXTheme.colors.textPrimary),
        )
    }

    /** The payment method row's call to add one. */
    val footerContent: @Composable () -> Unit = {
        Text(
            text = stringResourceLocale(R.string.parking_add_payment_method_action),
            color = FMXTheme.colors.palette.primary.main,
            fontWeight = FontWeight.W600,
        )
    }

    /** The start button's content: progress while starting, else what starting does now. */
    fun parkingLocationContentLambda(state: ParkingDetailsViewModel.ParkingState): @Composable BoxScope.() -> Unit = {
        when (state) {
            ParkingDetailsViewModel.ParkingState.LoadingState -> CircularProgressIndicator()
            ParkingDetailsViewModel.ParkingState.RunningState -> Text(stringResourceLocale(R.string.parking_4411_active_session))
            else -> Text(stringResourceLocale(R.string.parking_start_session))
        }
    }

    /** The start confirmation's content: the zone (a tap goes back to its code) and the note. */
    fun logoContent(
        warningTitle: String?,
        onDismiss: () -> Unit,
        onZoneCodeClicked: () -> Unit,
        parkingLocation: Parking4411Location,
    ): @Composable () -> Unit = {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onDismiss()
                        onZoneCodeClicked()
                    }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                zoneIconContent()
                ParkingDefaultItemContent(parkingLocation)
            }
            if (warningTitle != null) {
                Text(text = warningTitle, color = FMXTheme.colors.textSecondary)
            }
        }
    }

    /** The zone row's zone: its code and partner. */
    fun parkingZoneLambda(parkingLocation: Parking4411Location): @Composable () -> Unit = {
        Row { ParkingDefaultItemContent(parkingLocation) }
    }

    /** The zone row's icon. */
    val zoneIconContent: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_zone_street), contentDescription = "")
    }

    /** The zone row's edit label (a tap edits the zone code). */
    val zoneTrailingContent: @Composable () -> Unit = {
        Text(
            text = stringResourceLocale(R.string.edit_action_singular),
            color = FMXTheme.colors.palette.primary.main,
            fontWeight = FontWeight.W500,
        )
    }
}

/** The zone details' card of licence plate and payment method rows. */
internal fun Modifier.DetailsCard(): Modifier = clip(RoundedCornerShape(8.dp)).fillMaxWidth()

/** The tariffs card's shape. */
internal fun Modifier.tariffsCardShape(): Modifier = clip(RoundedCornerShape(8.dp))

/** The tariffs card's inner padding. */
internal fun Modifier.tariffsCardPadding(): Modifier = padding(16.dp)
