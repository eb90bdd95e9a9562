package app.checkout

import androidx.compose.runtime.MutableState
import kotlin.String
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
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
        remember { { name: String -> nawState.value = nawState.value.copy(firstName = name, firstNameError = name.any { it.isDigit() }, firstNameShowCheck = name.length > 1) } },
        remember { LastNameInputLambda(nawState) },
        remember { StreetInputLambda(nawState) },
        remember { ZipcodeInputLambda(nawState) },
        remember { { place: String -> nawState.value = nawState.value.copy(place = place) } },
        remember { { country: Country -> nawState.value = nawState.value.copy(country = country) } },
        remember { PaymentSelectedRoute(1) as () -> Unit }
    )
}
