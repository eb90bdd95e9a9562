/*
 * Renders the vibration settings screen. It turns the strength flags in the given state into a
 * VibrateMode and shows a switch whose expanded part holds VibrationModeSelector. Below the switch
 * it shows the mode's description, plus a pocket note while vibration is on. The scrolling column
 * is passed as the content of SettingsDorneDor, and both share one scroll state. SettingsDorneDor
 * is hidden when isPro.value is true. Switch changes go to a VibrationToggleHandler, while mode
 * picks go straight to onVibrationChanged.
 */
@file:JvmName("SettingsSoundVibrationKt")

package settings.sound.vibration

import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import language.stringResourceLocale
import app.model.options.VibrateMode
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import rge.tech.usuarios.R
import composables.settings.sound.SoundViewModel
import app.ui.compose3.ThemeUtils
import app.ui2.ExpandableSwitchToggleButton
import app.ui.compose3.bodyFontSize
import theme3.FMXTheme

@Composable
fun SettingsSoundVibration(
    modifier: Modifier,
    onUserIsScrolling: Function1<Boolean, Unit>,
    onVibrationChanged: Function1<VibrateMode, Unit>,
    onDisableVibrate: Function0<Unit>,
    onProFeatureTapped: Function0<Unit>,
    state: SoundViewModel.SoundUIState
) {
    // The same scroll state drives both the column's verticalScroll and SettingsDorneDor, so both
    // see one offset.
    val scrollState = rememberScrollState()
    // Runs during composition, and reading scrollState.value here makes each scroll step
    // recompose. So the caller gets true for any offset above 0 and false back at the top.
    onUserIsScrolling(scrollState.value > 0)
    val isPro = rememberIsPro()
    // Written by onPositioned with the height of the reported IntSize, widened to Long.
    val maxScrollFlowWrapper = remember { mutableStateOf(0L) }
    val dorneDorState = rememberSettingsDorneDorState()
    val proButtonText = stringResourceLocale(R.string.settings_vibrate_pro_banner_body_text)

    // Tapping the banner calls onProFeatureTapped. The onPositioned lambda is remembered so the
    // same instance is passed on every recomposition.
    SettingsDorneDor(
        config = dorneDorState.value,
        onDorneDorClicked = onProFeatureTapped,
        onPositioned = remember { { size: IntSize -> maxScrollFlowWrapper.value = size.height.toLong() } },
        hidden = isPro.value,
        scrollState = scrollState,
        bodyText = proButtonText,
        content = {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(color = FMXTheme.colors.palette().section().color())
                    .padding(horizontal = ThemeUtils.getSpacing())
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.Start
            ) {
                // The first set flag decides the mode; none set means vibration is off
                val vibrationMode = when {
                    // Because the branches are checked in order, never wins over the other flags.
                    // For example, never=false, short=false, normal=true, long=true yields NORMAL.
                    state.vibrationStrength.never -> VibrateMode.NEVER
                    state.vibrationStrength.short -> VibrateMode.SHORT
                    state.vibrationStrength.normal -> VibrateMode.NORMAL
                    state.vibrationStrength.long -> VibrateMode.LONG
                    else -> VibrateMode.NEVER
                }

                val content = ExpandableSwitchToggleContent

                // Keyed on the isPro State object and both callbacks, so a new handler is built
                // only when one of those instances changes. It receives the State itself, not its
                // current value.
                val disableContent = remember(isPro, onDisableVibrate, onProFeatureTapped) {
                    VibrationToggleHandler(
                        onDisableVibrate,
                        onProFeatureTapped,
                        isPro
                    )
                }

                // The switch is checked for SHORT, NORMAL and LONG and unchecked only for NEVER.
                // Its visibility follows isPro.value, and each new checked value is forwarded to
                // the handler.
                ExpandableSwitchToggleButton(
                    title = stringResourceLocale(R.string.screen_settings_volume_vibrate_title),
                    checked = vibrationMode != VibrateMode.NEVER,
                    topComposable = content,
                    bottomComposable = {
                        VibrationModeSelector(
                            selectedMode = vibrationMode,
                            onModeSelected = onVibrationChanged
                        )
                    },
                    visible = isPro.value,
                    enabled = true,
                    onCheckedChanged = { disableContent.invoke(it) }
                )

                // Shown for every mode, NEVER included, using the description resource that the
                // chosen mode carries.
                Text(
                    text = stringResourceLocale(vibrationMode.descriptionRes),
                    color = FMXTheme.colors.textSecondary,
                    fontSize = bodyFontSize(),
                    fontWeight = FontWeight(400),
                    lineHeight = 21.sp
                )

                // The italic pocket note appears only while vibration is on, which matches the
                // switch's checked state.
                if (vibrationMode != VibrateMode.NEVER) {
                    Text(
                        text = stringResource(R.string.settings_sound_vibration_pocket),
                        color = FMXTheme.colors.textSecondary,
                        fontSize = bodyFontSize(),
                        fontWeight = FontWeight(400),
                        fontStyle = FontStyle.Italic,
                        lineHeight = 21.sp
                    )
                }
            }
        }
    )
}
