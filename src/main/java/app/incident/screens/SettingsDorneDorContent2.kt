/*
 * Renders a settings screen body as a class that holds its inputs and emits UI when invoked with a
 * BoxScope. Invoking it builds one scrolling column with a trajectory header for signalItem, a
 * warning switch that reports changes through onToggleWarning and onPlayTestSound, and a trailing
 * spacer. bannerSize is written elsewhere and only read here, so a change to it recomposes the
 * column. isPro and isEnabled together decide both the header highlight and whether the switch is
 * enabled.
 */
package app.incident.screens

import android.content.Context
import androidx.compose.animation.animateContentSize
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.units.pxToDp
import settings.warnings.SettingsSignalTrajectoryHeaderItem
import settings.warnings.SettingsSmallSignalItem
import app.ui.compose3.settingsHorizontalPadding
import ui.listitem.switchItemWithColors
import app.ui.compose3.roundedClip
import app.ui.compose3.settingsBackgroundColor
import app.ui.compose3.verticalSpacing
import app.core.coroutines.dpToPx
import language.stringResourceLocale
import rge.tech.usuarios.R
import kotlin.math.max

// Content of the pro banner on the road closure warning settings
class SettingsDorneDorContent2(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val isPro: Boolean,
    val isEnabled: Boolean,
    val signalItem: SettingsSmallSignalItem,
    val onToggleWarning: (Boolean, Boolean) -> Unit,
    val onPlayTestSound: (Boolean) -> Unit,
    val context: Context,
    val bannerSize: MutableState<IntSize>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Modifier order matters here: background comes before padding, so the colour also fills
        // the horizontal padding. verticalScroll comes after padding, so the padding stays outside
        // the scrolling area. animateContentSize smooths height changes, such as the spacer
        // growing.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(settingsBackgroundColor())
                .padding(horizontal = settingsHorizontalPadding())
                .verticalScroll(scrollState)
                .animateContentSize(),
            verticalArrangement = Arrangement.verticalSpacing(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With isPro true and isEnabled false, the header is neither highlighted nor enabled.
            // Any non-pro user always gets a highlighted header.
            SettingsSignalTrajectoryHeaderItem(
                modifier = Modifier,
                settingsSmallSignalItem = signalItem,
                iconResId = R.drawable.ic_road_closure_pin,
                backgroundResId = R.drawable.ic_traject_line_red,
                iconSize = 24.dp,
                highlighted = !isPro || isEnabled,
                enabled = isEnabled,
                isSettingsScreen = true,
                onSoundClicked = {},
            )
            // A toggle first forwards the new value with false as the second flag, then plays the
            // test sound with that same value.
            switchItemWithColors(
                modifier = Modifier.roundedClip(),
                title = stringResourceLocale(R.string.common_warning),
                subtitle = null,
                enabled = !isPro || isEnabled,
                isPro = isPro,
                onCheckedChange = { checked: Boolean ->

                    onToggleWarning(checked, false)
                    onPlayTestSound(checked)
                },
                onInfoClick = {},
            )
            // Keep the content clear of the banner: at least 70dp, or the banner height plus 56dp
            val minHeight = dpToPx(70, context)
            // Reading bannerSize.value during composition makes the spacer follow every size
            // written into the state.
            val bannerHeight = bannerSize.value.height.toFloat()
            // Both operands are pixels, and the larger one is truncated to Int before pxToDp. For
            // example, if dpToPx gives 140 for 70 and 112 for 56, a 100px banner yields max(140,
            // 212) = 212px.
            Spacer(Modifier.height(pxToDp(max(minHeight, dpToPx(56, context) + bannerHeight).toInt())))
        }
    }
}
