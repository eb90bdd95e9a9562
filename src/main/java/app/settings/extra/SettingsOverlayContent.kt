/*
 * Draws the overlay settings screen as one scrollable column holding an icon header, a switch
 * bound to the overlay-enabled flag in proState, an explanatory text and trailing space. The
 * caller owns scrollState, so it can read the scroll offset. It also supplies isDialogVisible,
 * which enables the switch and decides where a toggle goes: to the view model and confirmation
 * dialog when true, and to onDorneDorClicked when false.
 */
package app.settings.extra

import app.ui.typography.TextSizes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables3.ThemeColors
import app.ui.compose3.ThemeUtils
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.compose3.roundedClip
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.listitem.ComposableHeaderItem
import ui.listitem.switchItemWithColors

@Composable
internal fun BoxScope.SettingsOverlayContent(
    modifier: Modifier,
    scrollState: ScrollState,
    isDialogVisible: State<Boolean>,
    viewModel: OverlaySettingsViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onDorneDorClicked: () -> Unit,
    proState: State<OverlaySettingsViewModel.OverlayUIState>
) {
    // fillMaxSize comes before verticalScroll so the scroll container gets a bounded height, and
    // background and padding sit outside the scroll, so they stay fixed while the content moves.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown only for its icon content, since it has no title, cannot toggle and takes no
        // clicks.
        ComposableHeaderItem(
            modifier = Modifier.roundedClip(),
            content = { SettingsOverlayIconContent() },
            onCheckedChange = null, onClick = null, title = "", enabled = true, toggleable = false, checked = false
        )
        Spacer(modifier = Modifier.height(FMXTheme.getDimensions().spacing.sectionSpacing))
        // checked reads proState.value, so the switch shows the state the view model emits rather
        // than keeping its own.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            checked = proState.value.overlayEnabled,
            onCheckedChange = {
                if (isDialogVisible.value) {
                    // Dialog visibility is the inverse of the new value: switching the overlay on
                    // hides the confirmation dialog, and switching it off shows it.
                    viewModel.setOverlayEnabled(it)
                    confirmationDialogViewModel.setVisibility(!it)
                } else {
                    // Without the flag, the toggle changes no state and goes to onDorneDorClicked
                    // instead.
                    onDorneDorClicked()
                }
            },
            label = stringResourceLocale(id = R.string.common_overlay_settings),
            enabled = isDialogVisible.value,
            leadingContent = { SettingsOverlaySwitchLambda() },
            isLast = !isDialogVisible.value,
        )
        Text(
            text = stringResourceLocale(id = R.string.settings_overlay),
            modifier = Modifier.padding(
                top = FMXTheme.dimensions.spacing.medium
            ),
            color = FMXTheme.colors.textSecondary,
            fontSize = TextSizes.body(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp
        )
        // A fixed 70 dp of blank space follows the text at the end of the scrolling content.
        Spacer(modifier = Modifier.height(70.dp))
    }
}
