/*
 * Shows a scrollable settings screen whose rounded card holds an illustration above a switch,
 * followed by a description text. The switch state is read straight from the melsaVikEnabled flow
 * on the view model's data source, and it starts as false until that flow emits. Toggles are
 * written through setCartographySyncIsActive, so the switch shows whatever the flow reports rather
 * than local state. The scroll state is reported to the caller on every recomposition.
 */
package app.settings.extra

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import content.presentation.readThemeColor
import app.ui.compose3.getSpacing
import app.ui.compose3.roundedClip as settingsCard
import app.ui.compose3.getTopSpacing
import app.ui.compose3.descriptionFontSize
import theme3.spacedByTheme as spacedArrangement
import ui.listitem.switchItemWithColors
import app.ui.compose3.themeColor
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme

@Composable
fun SettingsMelsaVik(
    modifier: Modifier = Modifier,
    viewModel: AdvancedSettingsViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
) {
    // With an initial value of false, the switch is drawn off until the first stored value
    // arrives, and only then shows the real setting.
    val isActive by viewModel.dataSource.melsaVikEnabled.flow()
        .collectAsState(initial = false)

    val scrollState = rememberScrollState()
    val isScrolled = scrollState.value > 0
    // Called during composition, so the caller receives the flag on every recomposition, not only
    // when scrolling starts or stops.
    onUserIsScrolling.invoke(isScrolled)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before the settingsCard clip, so the top gap lies outside the rounded
        // area. The image box and the switch share one clipped card.
        Column(
            modifier = Modifier.padding(top = getSpacing()).settingsCard(),
            verticalArrangement = spacedArrangement(arrangement = Arrangement),
            horizontalAlignment = Alignment.Start,
        ) {
            // Draws the window background colour behind the illustration and centres the image
            // inside it.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.backgroundColors.windowBackgroundColor.color),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    modifier = Modifier
                        .padding(vertical = getSpacing(), horizontal = AppTheme.dimensions.margins.doubleMargin)
                        .fillMaxWidth(),
                    painter = painterResource(R.drawable.route_suggestion),
                    contentDescription = null,
                )
            }
            // Toggling hands the new value to setCartographySyncIsActive. isChecked changes only
            // when the flow above emits the saved value.
            switchItemWithColors(
                title = stringResourceLocale(id = R.string.show_route_suggestion),
                isChecked = isActive,
                customChecked = {
                    viewModel.setCartographySyncIsActive(it)
                },
            )
        }

        // This text sits outside the card, below it, and is separated by the top spacing.
        Text(
            text = stringResourceLocale(id = R.string.route_suggestion_description),
            modifier = Modifier.padding(top = getTopSpacing()),
            color = themeColor(),
            lineHeight = 21.sp,
            fontSize = descriptionFontSize(),
            fontWeight = FontWeight.W400,
        )
    }
}
