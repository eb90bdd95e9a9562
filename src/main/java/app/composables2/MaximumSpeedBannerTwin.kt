package app.composables2

import app.settings.navigation.asContent
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import app.flow.DpConverter as DisplayUtils
import app.ui.compose3.getSpacing
import app.ui.compose3.verticalSpacing
import app.ui.composables3.defaultItem
import content.presentation.readThemeColor
import kotlin.math.max
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.SoundSignalSelector
import settings.warnings.WarningsSettingsViewModel.MaximumSpeedWarningUIState
import theme3.FMXTheme

/**
 * Settings column for the maximum speed warning: the sign preview header, the warning's sound
 * selector, a row to the speed picker shown only while enabled, and a bottom spacer sized from the
 * measured container. The same class as MaximumSpeedBanner.kt, whose composer-explicit body Kotlin
 * can't compile, written as ordinary Compose code; its state is the view model's
 * MaximumSpeedWarningUIState (enabled, speed over the limit, sound signal).
 */
class MaximumSpeedBanner(
    val application: Modifier,
    val scrollState: ScrollState,
    val activationEnabled: MaximumSpeedWarningUIState,
    val locationPermissionEnabled: Boolean,
    val message: Function2<SignalScreens, Boolean, Unit>,
    val error: Function3<SignalScreens, Boolean, AlertSignalTypes, Unit>,
    val isLoading: Function2<SignalScreens, Boolean, Unit>,
    val msg: Function0<Unit>,
    val navigateCopy: Function0<Unit>,
    val context: Context,
    val containerSize: MutableState<IntSize>
) : Function3<BoxScope, Composer, Int, Unit> {

    private val body = (@Composable { _: BoxScope ->
        // The background covers the full size including the horizontal padding, and scrolling
        // applies to the padded content.
        Column(
            modifier = application.fillMaxSize()
                .background(readThemeColor())
                .padding(horizontal = getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val state = activationEnabled
            SettingsMaximumSpeedWarningHeaderItem(
                modifier = Modifier,
                enabled = state.isEnabled,
                speedOffset = state.speedOverLimit,
                warningActive = locationPermissionEnabled,
            )
            // Rebuilt only when one of the three wrapped callbacks changes.
            val onSignalChange = remember(message, error, isLoading) {
                AlertSignalCallback(message, isLoading, error)
            }
            val onLockedClick = remember(msg) { { msg() } }
            SoundSignalSelector(
                modifier = Modifier,
                onChange = onSignalChange,
                callback = onLockedClick,
                title = stringResourceLocale(R.string.common_warning),
                expanded = state.isEnabled,
                enabled = locationPermissionEnabled,
                isMultiToggle = true,
                showHeader = false,
                showSubtext = false,
                types = state.soundSignal,
            )
            if (state.isEnabled) {
                // Keyed on the speed, so a new value gives the row a fresh identity.
                key(state.speedOverLimit) {
                    defaultItem(
                        modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.corners.radius)),
                        onClick = navigateCopy,
                        onDisabledClick = onLockedClick,
                        content = maximumSpeedTitle,
                        trailingContent = { with(MaxSpeedOverflowTextContent(state)) { invoke() } },
                        enabled = locationPermissionEnabled,
                    )
                }
            }
            // Bottom spacer: at least 70dp, or 56dp plus the measured container height if that is
            // larger (both in pixels).
            val minHeight = DisplayUtils.dpToPx(70, context)
            val height = max(minHeight, DisplayUtils.dpToPx(56, context) + containerSize.value.height.toFloat())
            Spacer(Modifier.height(with(LocalDensity.current) { height.toInt().toDp() }))
        }
    })

    override fun invoke(boxScope: BoxScope, composer: Composer, i: Int) {
        body.asContent<(BoxScope, Composer, Int) -> Unit>()(boxScope, composer, i)
    }

    private companion object {
        /** The title of the row that opens the speed picker. */
        val maximumSpeedTitle: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResourceLocale(R.string.maximum_speed),
                color = FMXTheme.colors.textPrimary,
                fontWeight = FontWeight.W500,
            )
        }
    }
}
