/*
 * Builds a composable lambda that takes feature flags and renders SettingsDorneDor around
 * SettingsWarningsContent. Both receive the same scrollState, onBack and driveTooFastState-derived
 * data, so the wrapper and its content share one scroll position.
 */
package settings.warnings

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.listeners.FeatureFlags
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.SheetAnimationConfig

/**
 * Inside the lambda, warningsState.value and the pro status are read during composition, so
 * changes to them recompose the screen. The IntSizeStateUpdater is wrapped in remember, so it is
 * created once per composition position and not on every recomposition.
 */
fun SettingsWarningsContent2(
    onBack: () -> Unit,
    modifier: Modifier,
    context: Context,
    driveTooFastState: MutableState<Boolean>,
    warningsState: MutableState<SheetAnimationConfig>,
    onItemClick: (String?) -> Unit,
    scrollState: ScrollState,
): @Composable (FeatureFlags) -> Unit = { featureFlags ->

    val sheetAnimationConfig = warningsState.value
    val isPro = rememberIsPro().value
    val isDriveTooFast = remember { IntSizeStateUpdater(driveTooFastState) }

    SettingsDorneDor(
        sheetAnimationConfig = sheetAnimationConfig,
        onBack = onBack,
        isDriveTooFast = isDriveTooFast,
        showBanner = true,
        isPro = isPro,
        scrollState = scrollState,
        content = SettingsWarningsContent(
            modifier = modifier,
            scrollState = scrollState,
            onItemClick = onItemClick,
            onBack = onBack,
            featureFlags = featureFlags,
            context = context,
            driveTooFastState = driveTooFastState
        )
    )
}
