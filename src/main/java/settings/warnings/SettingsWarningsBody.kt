/*
 * Lays out the warnings settings home inside SettingsDorneDor and sizes its bottom gap from that
 * component. SettingsDorneDor reports a size through onPositioned into contentSize, the same
 * MutableState the column's last spacer reads, so a new size recomposes the spacer. The column and
 * SettingsDorneDor get the same scrollState. Section rows report navigation through
 * onScreenStateChanged, and Pro taps go to onDorneDorClicked.
 */
package settings.warnings

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.debug.DebugAccess
import app.settings.navigation.NavItem
import app.ui.compose3.ThemeUtils
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.SheetAnimationConfig
import theme3.FMXTheme

/**
 * The warnings settings home under the Pro banner: the sections of SettingsWarningsKt (prevent fines, delays,
 * hazard situations, other, and the experimental alerts for test users), then room for the banner so the last row
 * scrolls clear of it (at least 70 dp, or 56 dp plus the banner's height).
 */
@Composable
internal fun SettingsWarningsBody(
    modifier: Modifier,
    scrollState: ScrollState,
    settingsDorneDorState: State<SheetAnimationConfig>,
    contentSize: MutableState<IntSize>,
    onScreenStateChanged: (NavItem) -> Unit,
    onDorneDorClicked: () -> Unit,
    context: Context,
) {
    // Read on each composition; a Pro user passes hidden = true to the banner.
    val isPro = rememberIsPro().value
    SettingsDorneDor(
        config = settingsDorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { contentSize.value = it },
        hidden = isPro,
        scrollState = scrollState,
    ) {
        // The background comes before the horizontal padding, so the section colour also fills the
        // side gutters, and verticalScroll sits inside that padding.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this section gets a Pro-feature tap handler, and it is the same
            // onDorneDorClicked the banner uses.
            SettingsPreventFines(onProFeatureClicked = onDorneDorClicked, onScreenStateChanged = onScreenStateChanged)
            SettingsDelays(onScreenStateChanged = onScreenStateChanged)
            SettingsHazardSituations(onScreenStateChanged = onScreenStateChanged)
            SettingsWarningsOther(onScreenStateChanged = onScreenStateChanged)
            // Checked on each composition, so the experimental section shows only while
            // DebugAccess counts this context as a test user.
            if (DebugAccess.isTestUser(context)) {
                SettingsWarningsExperimental(onScreenStateChanged = onScreenStateChanged)
            }
            // contentSize holds pixels, so it is converted with the current density. Example: 200
            // px at density 2 is 100 dp, so the gap is max(70, 156) = 156 dp; with a height of 0
            // the gap is max(70, 56) = 70 dp.
            val bannerHeight = with(LocalDensity.current) { contentSize.value.height.toDp() }
            Spacer(modifier = Modifier.height(maxOf(70.dp, 56.dp + bannerHeight)))
        }
    }
}
