/*
 * Builds the night-mode display settings screen inside a promotional banner wrapper. The
 * night-mode choice is collected from the view model's flow. Lifecycle events are forwarded to the
 * same view model, which is also handed to the content as its callbacks. A single scroll state is
 * shared by the banner and the content, and its offset is reported upward on each composition. The
 * banner is hidden for pro users.
 */
package app.settings.display

import app.compose.defaults.OnLifecycleEvent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import language.stringResourceLocale
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R

@Composable
fun SettingsNightMode(
    modifier: Modifier = Modifier,
    viewModel: NightModeViewModel = hiltViewModel(),
    onUserIsScrolling: (isScrolling: Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    isPro: Boolean = rememberIsPro().value,
) {
    // Holds the latest size that the banner reports through onPositioned.
    val bannerSize =
        remember { mutableStateOf(IntSize.Zero) }

    // The State object itself, not its value, is passed down, so the content reads the current
    // choice on its own.
    val choice =
        viewModel.nightModeFlow.collectAsState()

    val dorneDorState =
        rememberSettingsDorneDorState()

    // The callback below runs during composition, so the caller is told false at offset 0 and true
    // after scrolling even one pixel.
    val scrollState =
        rememberScrollState()

    // Tells the caller whether the content is scrolled away from the top.
    onUserIsScrolling(scrollState.value > 0)

    // Every lifecycle event is passed through unfiltered. The view model decides which events
    // matter.
    OnLifecycleEvent(
        onEvent =
            { _, event ->
                viewModel.onLifecycleEvent(
                    event = event,
                )
            },
    )

    // isPro defaults to rememberIsPro().value, so hidden follows the pro status at each
    // recomposition unless the caller overrides it.
    SettingsDorneDor(
        config =
            dorneDorState.value,
        onDorneDorClicked =
            onDorneDorClicked,
        onPositioned =
            { bannerSize.value = it },
        hidden =
            isPro,
        scrollState =
            scrollState,
        bodyText =
            stringResourceLocale(
                R.string.settings_display_pro_banner_body_text,
            ),
        content = {
            NightModeDorneDorContent(
                modifier =
                    modifier,
                scrollState =
                    scrollState,
                isPro =
                    isPro,
                callbacks =
                    viewModel,
                onBannerClick =
                    onDorneDorClicked,
                nightModeState =
                    choice,
            )(this)
        },
    )
}
