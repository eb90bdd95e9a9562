/*
 * Draws the border-crossing warning settings inside a box. A scrolling column holds a header
 * toggle. Only while the warning is enabled, it also holds a sound-signal switch, a volume item
 * and a description. A play button and a bottom spacer follow. Every input comes through the
 * constructor, and changes go back out through the supplied callbacks. The play button and the
 * bottom sheet share one MutableState flag: the button sets it true, which composes the sheet, and
 * dismissing the sheet hides it and then clears the flag.
 */
package app.composables2

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import app.telmetro.BriviNoBottomSheet
import app.compose.units.pxToDp
import app.flow.DpConverter
import app.incident.screens.WarningsLambda
import app.settings.navigation.NavItem
import kotlinx.coroutines.launch
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButton
import app.ui.compose3.bodyFontSize
import app.ui.composables3.defaultItem
import app.ui.views.ActionCallback
import theme3.spacedByTheme
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import kotlinx.coroutines.CoroutineScope
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel
import theme3.FMXTheme
import ui.listitem.ComposableHeaderItem
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import app.ui.compose3.roundedClip

/**
 * viewModel is the bottom sheet's state and rem is the scope used to hide it. viewModel_det
 * decides whether the sheet is composed. panSize's height sets the height of the bottom spacer.
 */
class WarningsBorderContent(
    private val modifier: Modifier,
    private val scroll: ScrollState,
    private val viewModel: SheetState,
    private val rem: CoroutineScope,
    private val viewModel_det: MutableState<Boolean>,
    private val basicWarningUIState: WarningsSettingsViewModel.BasicWarningUIState,
    private val toggleSignalCallback: (SignalScreens, Boolean) -> Unit,
    private val action: () -> Unit,
    private val isLoading: Boolean,
    private val titleText: String,
    private val c: Context,
    private val onSignalChange: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    private val volumeCallback: (NavItem) -> Unit,
    private val callback: (SignalScreens) -> Unit,
    private val panSize: MutableState<IntSize>
) : @Composable (BoxScope) -> Unit {

    private val content: @Composable BoxScope.() -> Unit = {
        Column(
            modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scroll),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The header's corners are clipped to the theme's item corner radius.
            val headerModifier = Modifier.clip(
                RoundedCornerShape(
                    FMXTheme.getDimensions().shapes
                        .itemCorner
                )
            )
            // The header shows a single icon, built from WarningsLambda with code 1.
            val headerIcons = listOf<@Composable () -> Unit>({ WarningsLambda(1)() })
            val headerText = stringResourceLocale(R.string.show_border_crossing_warning)
            // The lambda is rebuilt only when the callback or the state changes. It reports the
            // header switch as the state's screen type plus the new checked value.
            val onHeaderCheckedChange = remember(toggleSignalCallback, basicWarningUIState) {
                { checked: Boolean ->
                    toggleSignalCallback(basicWarningUIState.screenType, checked)
                }
            }
            // Wrapping action keeps the click lambda's identity stable across recompositions while
            // action is unchanged.
            val onHeaderClick = remember(action) { { action() } }
            ComposableHeaderItem(
                headerModifier,
                onHeaderCheckedChange,
                onHeaderClick,
                headerIcons,
                headerText,
                true,
                isLoading,
                basicWarningUIState.isEnabled
            )
            // The warning rows and the description text are composed only while the state reports
            // the warning as enabled.
            if (basicWarningUIState.isEnabled) {
                headerItem(
                    modifier = Modifier.padding(
                        top = FMXTheme.dimensions.spacing.large
                    ),
                    text = stringResourceLocale(R.string.warnings)
                )
                Column(
                    Modifier.roundedClip(),
                    spacedByTheme(Arrangement), Alignment.Start
                ) {
                    val soundSignalText = stringResourceLocale(R.string.sound_signal)
                    // Any sound signal other than SILENT shows the switch as on.
                    val soundEnabled: Boolean = basicWarningUIState.soundSignal != AlertSignalTypes.SILENT
                    // The switch's change handler is remembered per callback and state pair, so it
                    // is recreated only when one of them changes.
                    val disabled = remember(onSignalChange, basicWarningUIState) { ToggleSignalLambda(onSignalChange, basicWarningUIState) }
                    switchItemWithColors(
                        title = soundSignalText,
                        checked = soundEnabled,
                        enabled = isLoading,
                        onCheckedChange = disabled,
                        onInfoClick = action,
                    )
                    // ActionCallback with code 1 wraps the volume callback to serve as the row's
                    // click handler.
                    val onVolumeClick = remember(volumeCallback) { ActionCallback(volumeCallback, 1) }
                    defaultItem(
                        onClick = onVolumeClick,
                        content = DefaultItemContent
                    )
                }
                Text(
                    modifier = Modifier.padding(top = FMXTheme.getDimensions().spacing.itemPadding),
                    text = titleText,
                    color = FMXTheme.colors.textSecondary,
                    fontSize = bodyFontSize(),
                    fontWeight = FontWeight.W400,
                    lineHeight = 21.sp
                )
            }
            // The play button's column sits outside the enabled check, so the button is always
            // shown, centered horizontally.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = FMXTheme.dimensions.spacing.small
                    ), Arrangement.Top, Alignment.CenterHorizontally
            ) {
                val buttonModifier = Modifier
                    .padding(
                        bottom = FMXTheme.getDimensions().spacing
                            .buttonPadding
                    )
                    .semantics { }
                // The click lambda is remembered against the callback, the scope, the flag and the
                // sheet state.
                val o = remember(callback, rem, viewModel_det, viewModel) {
                    {
                        // The example plays the border crossing warning and shows its sheet.
                        callback(SignalScreens.BORDER_CROSSING)
                        // Setting the flag to true composes the bottom sheet below the column on
                        // the next recomposition.
                        viewModel_det.value = true
                    }
                }
                FilledButton(
                    modifier = buttonModifier,
                    role = ButtonRole.Selected,
                    size = ButtonColors2.ActionButtonElevation.toButtonSize(),
                    onClick = o,
                    content = PlaySettingsButtonContent
                )
            }
            // The spacer height is the larger of 70 dp and 56 dp plus the panel height, both taken
            // in pixels and then converted back to dp. With a 0 px panel, the 70 dp floor wins.
            // Once the panel is taller than 14 dp worth of pixels, the second term wins.
            Spacer(
                Modifier
                    .height(
                        pxToDp(
                            max(
                                DpConverter.dpToPx(70, c),
                                DpConverter.dpToPx(56, c) + panSize.value
                                    .height.toFloat()
                            ).toInt()
                        )
                    )
            )
        }
        if (viewModel_det.value) {
            // The dismiss lambda is remembered against the scope, the sheet state and the flag.
            val onDismiss = remember(rem, viewModel, viewModel_det) {
                {
                    // The flag is cleared only when the hide coroutine finishes, whether it
                    // completes or is cancelled, so the sheet stays composed while it hides.
                    rem.launch { viewModel.hide() }.invokeOnCompletion { viewModel_det.value = false }
                    // Unit is returned explicitly so the lambda is typed () -> Unit rather than
                    // returning the completion handle.
                    Unit
                }
            }
            BriviNoBottomSheet(
                sheetState = viewModel,
                onClose = onDismiss,
                duration = 10.seconds
            )
        }
    }

    @Composable
    override fun invoke(p1: BoxScope) {
        // Runs the stored content with the box scope received from the caller.
        content(p1)
    }

}
