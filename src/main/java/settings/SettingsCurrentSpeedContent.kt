/*
 * Renders a scrolling section holding the current-speed switch and its explanatory text. The
 * enabled flag decides what a toggle does. When it is true, the checked value is saved to the
 * repository's currentSpeedEnabled in a coroutine. When it is false, onDorneDorClicked runs and
 * nothing is saved. The switch shows speedEnabled rather than keeping its own state, so its
 * position only follows what the caller passes in.
 */
package settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose3.ThemeUtils
import app.ui.compose3.roundedClip
import app.ui.typography.TextSizes
import kotlinx.coroutines.launch
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.listitem.ProSwitchItem

/**
 * The current-speed settings under the Pro banner: the switch that shows the current speed (stored for Pro users;
 * for others a tap opens the Pro banner's flow) and its explanation.
 */
@Composable
fun SettingsCurrentSpeedContent(
    modifier: Modifier,
    speedEnabled: Boolean,
    enabled: Boolean,
    scrollState: ScrollState,
    viewModel: AppViewModel,
    onDorneDorClicked: () -> Unit,
) {
    // This scope is tied to the composition, so a save still running when this content leaves the
    // screen is cancelled along with it.
    val scope = rememberCoroutineScope()
    // The background and horizontal padding come before verticalScroll, so they stay fixed while
    // the content scrolls inside them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
    ) {
        ProSwitchItem(
            modifier = Modifier.padding(top = ThemeUtils.getSpacing()).roundedClip(),
            onCheckedChange = { checked ->
                if (enabled) scope.launch { viewModel.repository.currentSpeedEnabled.save(checked) } else onDorneDorClicked()
            },
            text = stringResourceLocale(R.string.settings_current_speed),
            checked = speedEnabled,
            isPro = enabled,
        )
        Text(
            text = stringResourceLocale(R.string.settings_current_speed_subtitle),
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
            color = FMXTheme.colors.textSecondary,
            fontSize = TextSizes.body(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )
    }
}
