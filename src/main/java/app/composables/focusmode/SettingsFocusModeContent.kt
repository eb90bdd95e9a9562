/*
 * Draws the Focus Mode settings screen as one scrolling column: a header icon, explanatory text, a
 * switch for Focus Mode, a switch for autostart, the autostart options list and the autostart
 * description. Everything shown is read from uiState, the FocusModeUIState that FocusModeViewModel
 * builds from its flows. Switch changes go to FocusModeEnabledListener and
 * FocusModeAutostartListener, which receive isEnabled, the view model and onClick. Option changes
 * go to onAutoStartOptionsChanged, which stores each option's preference and rebuilds the
 * description. When isEnabled is false, both switches also show a ProLabel.
 */
package app.composables.focusmode

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.getSpacing
import app.core.coroutines.isNotNullOrEmpty
import language.formatStringArgs
import language.stringResourceLocale
import ui.listitem.IconHeaderItem
import ui.listitem.SwitchItem
import rge.tech.usuarios.R
import app.ui2.FMXMultiSelectColumn as MultiSelectColumn
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import theme3.AppTheme
import app.ui.compose3.bodyFontSize
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Displays the settings content for Focus Mode.
 *
 */
@Composable
fun BoxScope.SettingsFocusModeContent(
    modifier: Modifier,
    scrollState: ScrollState,
    isEnabled: Boolean,
    viewModel: FocusModeViewModel,
    onClick: () -> Unit,
    uiState: State<FocusModeViewModel.FocusModeUIState>,
) {

    // Background comes before padding, so the section color fills the full width including the
    // padding. animateContentSize animates the height change when the options list or the
    // description appears or disappears.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = getSpacing())
            .verticalScroll(scrollState)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        IconHeaderItem(
            modifier = Modifier.roundedClip(),
            painter = painterResource(R.drawable.focus_mode),
        )


        // sectionSpacing separates the header from the text below it. The smaller itemSpacing and
        // labelSpacing further down keep each text close to the switch that follows it.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.sectionSpacing))

        Text(
            modifier = Modifier,
            text = R.string.focus_mode_settings_description.stringResourceLocale(),
            color = FMXTheme.colors.textSecondary,
            fontSize = bodyFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.itemSpacing))


        // Focus mode activation
        SwitchItem(
            modifier = Modifier.roundedClip(),
            onCheckedChange = remember(isEnabled, viewModel, onClick) {
                // Keyed on the same three values it receives, so one listener instance survives
                // recompositions. A new one is built only when isEnabled, the view model or
                // onClick changes.
                FocusModeEnabledListener(
                    isEnabled,
                    viewModel,
                    onClick,
                )
            },
            text = R.string.focus_mode_activate.formatStringArgs(R.string.focus_mode.stringResourceLocale()),
            isChecked = uiState.value.isFocusModeEnabled,
            onSwitchLabel = {
                if (!isEnabled) {
                    // Shown only when isEnabled is false. showSwitchLabel uses the same condition,
                    // so the two must change together.
                    ProLabel(font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize))
                }
            },
            showSwitchLabel = !isEnabled,
        )


        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.sectionSpacing))

        Text(
            modifier = Modifier,
            text = R.string.open_focuys_mode_max_speed_text.stringResourceLocale(),
            color = FMXTheme.colors.textSecondary,
            fontSize = bodyFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.labelSpacing))


        // Focus mode auto start
        SwitchItem(
            modifier = Modifier.roundedClip(),
            onCheckedChange = remember(isEnabled, viewModel, onClick) {
                // Built and kept across recompositions the same way as the activation listener
                // above.
                FocusModeAutostartListener(
                    isEnabled,
                    viewModel,
                    onClick,
                )
            },
            text = R.string.focus_mode_autostart.stringResourceLocale(),
            isChecked = uiState.value.isAutoStartEnabled,
            onSwitchLabel = {
                if (!isEnabled) {
                    ProLabel(font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize))
                }
            },
            showSwitchLabel = !isEnabled,
        )

        // Focus mode autostart options
        if (uiState.value.isAutoStartEnabled) {
            // Options are passed as title resource ids: values holds every
            // FocusModeAutoStartOptions entry, and selectedValues holds those whose preference is
            // on. For example, with three options and two stored as on, three rows show and two
            // are ticked. The list is composed only while autostart is on, so turning autostart
            // off hides it without changing any option preference.
            MultiSelectColumn(
                values = ArrayList(uiState.value.allFocusModeAutoStartItems.map { it.titleRes }),
                selectedValues = ArrayList(uiState.value.allEnabledFocusModeAutoStartOptions.map { it.titleRes }
                    .toMutableList()),
                onChange = remember(viewModel) {
                    // onAutoStartOptionsChanged matches the returned id list against each option's
                    // titleRes and turns each preference on exactly when its id is present.
                    // remember keeps the bound reference while the view model is unchanged.
                    viewModel::onAutoStartOptionsChanged
                },
            )
        }

    // This sits below the options in the scrolling Column. It is hidden whenever the description
    // is empty: autostart off, or no options enabled.
    AnimatedVisibility(visible = uiState.value.description.isNotNullOrEmpty()) {
        // The view model builds this text. One enabled option gives that option's own sentence,
        // and several give a header line followed by one "· title" line per option.
        Text(
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
            text = uiState.value.description,
            color = FMXTheme.colors.textSecondary,
            fontSize = bodyFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )
    }
    // This spacer ends the scrolling Column, adding 70dp of space after its last item.
    Spacer(
        modifier = Modifier
            .height(70.dp),
    )
    }
}
