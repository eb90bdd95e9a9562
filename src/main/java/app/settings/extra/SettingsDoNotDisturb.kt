/*
 * Shows a scrollable settings screen with one switch and a description text below it. The switch
 * state comes from the view model's uiState flow. Each toggle goes back to the view model along
 * with that state, the context and the confirmation dialog view model, so any confirmation step is
 * handled there. Lifecycle events are also passed to the view model with the context, and the
 * scroll state is reported to the caller on every recomposition.
 */
package app.settings.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.defaults.OnLifecycleEvent
import content.presentation.readThemeColor
import app.ui.compose3.getSpacing
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.compose3.getTopSpacing
import app.ui.compose3.descriptionFontSize
import app.ui.compose3.roundedClip
import ui.listitem.switchItemWithColors
import app.ui.compose3.themeColor
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
fun SettingsDoNotDisturb(
    modifier: Modifier = Modifier,
    viewModel: DoNotDisturbSettingsViewModel = hiltViewModel(),
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onUserIsScrolling: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // collectAsState recomposes this screen whenever uiState emits, so the switch always mirrors
    // view model state rather than any local toggle state.
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // True as soon as the content is scrolled by at least one pixel; a value of 0 means the list
    // is at its top.
    val isScrolled = scrollState.value > 0

    // Runs during composition, so the caller gets the flag on every recomposition, including
    // repeats of the same value, not only when it changes.
    onUserIsScrolling.invoke(isScrolled)

    // Forwards each lifecycle event with the context so the view model can react to it.
    OnLifecycleEvent(onEvent = { _, event ->
        viewModel.onLifecycleEvent(context, event)
    })

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The switch does not flip itself: the new value goes to checkedChanged, and the shown
        // state changes only once uiState updates.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            title = stringResourceLocale(id = R.string.social_media_block_setting_switch),
            isChecked = uiState.isEnabled,
            customChecked = {
                viewModel.checkedChanged(it, uiState, context, confirmationDialogViewModel)
            },
        )

        Text(
            stringResourceLocale(id = R.string.social_media_block_setting_dont_block),
            modifier = Modifier.padding(top = getTopSpacing()),
            color = themeColor(),
            lineHeight = 21.sp,
            fontSize = descriptionFontSize(),
            fontWeight = FontWeight.W400,
        )

        // Leaves 70dp of empty space below the text at the end of the scrolled content.
        Spacer(modifier = Modifier.height(70.dp))
    }
}
