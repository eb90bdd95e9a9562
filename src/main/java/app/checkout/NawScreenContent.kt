package app.checkout

import analytics.CallbackHandler
import androidx.compose.material3.c9_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation3.PaymentSelectedRoute
import app.ui.colors.Country2
import ui.address.NawuiState

// Preview content for EditNAWScreen backed by a locally remembered NAW state
val NawScreenContent: @Composable () -> Unit = {
    val nawState = remember { mutableStateOf(NawuiState()) }
    val countries = arrayListOf<Country2>(
        Country2.Netherlands,
        Country2.Belgium,
        Country2.Germany,
        Country2.France,
        Country2.Luxembourg,
        Country2.Austria,
        Country2.Switzerland,
        Country2.Denmark,
        Country2.Spain,
        Country2.Italy,
        Country2.UnitedKingdom,
        Country2.Poland,
        Country2.CzechRepublic,
        Country2.Sweden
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
