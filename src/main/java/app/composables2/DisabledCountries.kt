/*
 * Renders a scrollable settings screen with one switch per country from the view model's uiState,
 * followed by a description text. Each recomposition reports to dotCallback whether the content is
 * scrolled away from the top. Each switch toggle is forwarded to the view model, which owns the
 * country list and the loading flag.
 */
package app.composables2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import theme3.spacedByTheme
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import theme3.FMXTheme
import nl.talririx.features.bledevices.models.data.dot.DotCallback
import rge.tech.usuarios.R
import app.ui.compose3.roundedClip
import ui.listitem.switchItemWithPadding

@Composable
fun DisabledCountries(
    modifier: Modifier = Modifier,
    disabledCountriesViewModel: DisabledCountriesViewModel,
    dotCallback: DotCallback
) {
    val scrollState = rememberScrollState()
    val uiState = disabledCountriesViewModel.uiState.collectAsState()

    // Reading scrollState.value here recomposes on every scroll change, so the callback gets true
    // once the column moves by any amount and false again at the top.
    dotCallback(
        scrollState.value > 0
    )
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val clipModifier = Modifier.roundedClip()

        // One switch per country
        Column(
            modifier = clipModifier,
            verticalArrangement = Arrangement.spacedByTheme,
            horizontalAlignment = Alignment.Start
        ) {
            // A switch shows on when its country is not disabled, and every switch is locked while
            // isLoading is true, so no toggle is accepted during a pending update.
            uiState.value.allCountries.forEach {
                // The new checked value is ignored; the country itself goes to
                // onToggleDisabledCountry, so the view model decides the resulting state.
                switchItemWithPadding(
                    textTitle = CountryFlagItem(it) as @Composable RowScope.() -> Unit,
                    isChecked = !it.disabled,
                    isSwitchEnabled = !uiState.value.isLoading,
                    onCheckedChange = { _: Boolean -> disabledCountriesViewModel.onToggleDisabledCountry(it) }

                )
            }
        }
        // Sits inside the scrolling column after the switch group, so it scrolls together with the
        // list.
        Text(
            text = stringResourceLocale(R.string.border_crossings_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ThemeUtils.getSpacing()),
            color = FMXTheme.colors.textPrimary,
            style = FMXTheme.typography.bodySmall.copy(fontWeight = FontWeight.W400)
        )
    }

}
