/*
 * Draws the map-view settings screen from the view model's uiState as two switches and a
 * description line, inside a DorneDor banner wrapper that scrolls with the content. Pro status
 * gates both switches. For a non-pro user, a toggle calls the pro callback instead of writing the
 * setting, and the north-up switch is shown off. The screen refreshes the view model on each
 * ON_START and reports to the caller on each recomposition whether the column is scrolled away
 * from the top.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import language.stringResourceLocale
import app.compose.defaults.OnLifecycleEvent
import ui.listitem.SwitchItem
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import rge.tech.usuarios.R
import app.ui.compose3.roundedClip
import theme3.spacedByTheme
import app.ui.typography.TextSizes
import theme3.FMXTheme

@Composable
fun SettingsMapView(
    modifier: Modifier = Modifier,
    viewModel: MapViewSettingsViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
) {
    // Each new MapViewUiState from the view model recomposes the screen through this State.
    val state = viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    val pro = rememberIsPro()
    val dorneDorState = rememberSettingsDorneDorState()
    // Starts at 0 by 0 and is overwritten by the size the banner reports through onPositioned.
    val boxSizeState: MutableState<IntSize> = remember { mutableStateOf(IntSize(0, 0)) }

    //Check if view is scrolling
    onUserIsScrolling(scrollState.value > 0)

    // Runs on every ON_START, including a return from the background, so the switches show the
    // stored settings each time.
    OnLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                viewModel.refresh()
            }
            else -> {
                // Do nothing
            }
        }
    }

    // The banner is hidden for pro users; it gets the shared scrollState so it sees the same
    // scroll position as the column.
    SettingsDorneDor(
        config = dorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        hidden = pro.value,
        scrollState = scrollState,
        bodyText = stringResource(id = R.string.settings_mapview_pro_banner_body_text),
        onPositioned = { size ->
            boxSizeState.value = size
        },
    ) {
        // The caller's modifier goes on this scrolling column, not on the inner content.
        Column(modifier = modifier.verticalScroll(scrollState)) {
            SettingsMapViewContent(state = state.value, viewModel = viewModel, onProClicked = onDorneDorClicked)
        }
    }
}

@Composable
fun SettingsMapViewContent(
    modifier: Modifier = Modifier,
    state: MapViewSettingsViewModel.MapViewUiState,
    viewModel: MapViewSettingsViewModel,
    onProClicked: () -> Unit,
) {
    val pro = rememberIsPro()

    // For a non-pro user this is false whatever is stored; for example, a stored true with pro
    // false still shows the switch off.
    val northAlwaysUpEnabled = when {
        pro.value -> state.isAlwaysNorthEnabled
        else -> false
    }
    Column(
        modifier = Modifier
            .roundedClip(),
        verticalArrangement = Arrangement.spacedByTheme(),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only pro users write the new value; for others the tap opens the pro flow, and the
        // switch keeps showing the state value.
        SwitchItem(
            modifier = Modifier.semantics { contentDescription = "north always up toggle" },
            onCheckedChange = { isOn ->
                if (pro.value) viewModel.setAlwaysNorthEnabled(isOn) else onProClicked()
            },
            text = stringResourceLocale(id = R.string.north_always_up),
            checked = northAlwaysUpEnabled,
            leadingContent = { MapViewSwitchItem(pro) },
        )
        // Unlike north-up, this switch shows the stored value even without pro, but only pro users
        // can change it.
        SwitchItem(
            modifier = Modifier.semantics { contentDescription = "automatic zoom" },
            onCheckedChange = { isOn ->
                if (pro.value) viewModel.setAutomaticZoomEnabled(isOn) else onProClicked()
            },
            text = stringResourceLocale(id = R.string.automatic_zoom),
            checked = state.isAutomaticZoomEnabled,
            leadingContent = { SwitchItemContent(pro)(this) },
        )
    }
    // The description follows the stored zoom flag, not the pro status, so a non-pro user with
    // zoom stored on sees the "on" text.
    val text = stringResourceLocale(
        id =
            when {
                state.isAutomaticZoomEnabled -> R.string.automatic_zoom_on_description_text
                else -> R.string.automatic_zoom_off_description_text
            }
    )
    val descriptionTextColor = FMXTheme.colors.textSecondary
    // The content's own modifier only reaches this text and adds top padding of the theme's medium
    // spacing.
    Text(
        text = text,
        modifier = modifier.padding(0.dp, FMXTheme.dimensions.spacing.medium, 0.dp, 0.dp),
        color = descriptionTextColor,
        fontSize = TextSizes.body(),
        fontWeight = FontWeight.W400,
        lineHeight = 21.sp,
    )
}
