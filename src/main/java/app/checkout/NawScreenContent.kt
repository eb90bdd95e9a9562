package app.checkout

import analytics.CallbackHandler
import androidx.compose.material3.c9_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation3.PaymentSelectedRoute
import nl.talririx.fmx.models.data.country.Country
import ui.address.NawuiState

// Preview content for EditNAWScreen backed by a locally remembered NAW state
val NawScreenContent: @Composable () -> Unit = {
    val nawState = remember { mutableStateOf(NawuiState()) }
    val countries = arrayListOf<Country>(
        Country.Netherlands,
        Country.Belgium,
        Country.Germany,
        Country.France,
        Country.Luxembourg,
        Country.Austria,
        Country.Switzerland,
        Country.Denmark,
        Country.Spain,
        Country.Italy,
        Country.UnitedKingdom,
        Country.Poland,
        Country.Czech,
        Country.Sweden
    )
    countries.addAll(arrayOf())
    EditNAWScreen(
        Modifier,
        nawState.value,
        nawState.value.zipcodeTag || nawState.value.streetTag || nawState.value.firstNameTag || nawState.value.placeTag || nawState.value.lastNameTag,
        countries,
        remember { c9_2(nawState, 1) },
        remember { CheckoutActionLambda(nawState, 0) },
        remember { AddressLambda(nawState, 0) },
        remember { ZipcodeInputLambda(nawState) },
        remember { CallbackHandler(nawState, 2) },
        remember { CountryChangeHandler(nawState) },
        remember { PaymentSelectedRoute(1) }
    )
}
