/*
 * Renders the country picker popup as a fixed-size, shadowed, scrollable column that lists the
 * selected country first and then the other fully supported countries, with a divider between
 * neighbouring items. Each item receives the same CountrySelectionHandler, which passes the chosen
 * country to onCountrySelected and then calls onDismiss.
 */
package app.composables3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.core.coroutines.addIf
import theme3.FMXTheme
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.models.data.country.Country

/**
 * Content of the country picker popup: a scrollable list of country items,
 * with the selected country first and dividers between the items.
 */
class CountryPickerContent(
    private val onCountrySelected: (Country) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedCountry: Country
) {

    @Composable
    operator fun invoke() {
        // Keyed on both callbacks, so the same handler instance survives recompositions and is
        // rebuilt only when either lambda changes.
        val selectionHandler = remember(onCountrySelected, onDismiss) {
            CountrySelectionHandler(onCountrySelected, onDismiss)
        }
        // The shadow comes before the background, and verticalScroll comes last, so the list
        // scrolls inside the fixed 228 by 256 dp box.
        Column(
            modifier =
            Modifier
                .semantics { isTraversalGroup = false }
                .width(228.dp)
                .height(256.dp)
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(FMXTheme.dimensions.corners().popupRadius()),
                    ambientColor = Color.Black.copy(alpha = .5f),
                    spotColor = Color.Black.copy(alpha = .5f)
                )
                .popupModifier()
                .background(
                    color = FMXTheme.colors.surface().background().regular()
                )
                .verticalScroll(
                    state = rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list is seeded with the selected country so that it always comes first.
            val orderedCountries: MutableList<Country> = mutableListOf(selectedCountry)
            val availableCountries =
                UserCountries.fullySupportedValues().map { Country.CountryLookup.fromIndex(it) }
            // The condition skips the selected country so it does not appear twice; for example,
            // with B selected and A, B, C available, the order becomes B, A, C.
            availableCountries.forEach { country: Country ->
                orderedCountries.addIf(country != selectedCountry, country)
            }

            orderedCountries.forEachIndexed { index, country ->
                CountryItem(country, selectedCountry, selectionHandler)
                // A divider goes only between items, never after the last one, so three countries
                // give two dividers.
                if (index < orderedCountries.size - 1) {
                    Divider(color = FMXTheme.colors.surface().divider())
                }
            }
        }
    }
}
