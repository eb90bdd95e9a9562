/*
 * Lays out a scrolling settings section with a banner row showing an icon and title, a switch for
 * showing route information on the map, and a description text. The switch reads its on, pro and
 * badge state from proState. Each toggle goes through a LookAheadToggleHandler built from the view
 * model, onShowOnMap and proState.
 */
package settings

import app.ui.composables3.defaultItem
import ui.listitem.switchItemWithColors
import app.ui.typography.TextSizes
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import app.ui.compose3.ThemeUtils
import theme3.AppTheme
import language.stringResourceLocale
import rge.tech.usuarios.R
import settings.RouteInformationViewModel.RouteInformationUiState
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun BoxScope.SettingsDorneDorContent(
    modifier: Modifier,
    scrollState: ScrollState,
    proState: State<RouteInformationUiState>,
    uiState: RouteInformationViewModel,
    onShowOnMap: () -> Unit
) {
    // The order of the modifiers matters. The background is set before the padding, so the section
    // colour also fills the side margins. The padding comes before verticalScroll, so the margins
    // stay fixed while the content scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top padding sits outside the rounded clip. The background added below comes after
        // the clip, so the banner colour is cut to the rounded shape and does not fill the
        // padding.
        val insets = Modifier.padding(top = ThemeUtils.getSpacing()).roundedClip()
        defaultItem(
            modifier = insets.background(AppTheme.colors.surfaces.banner.color),
            horizontalPadding = 0.dp,
            verticalPadding = 0.dp,
            leadingContent = { Icon(painterResource(R.drawable.ic_user_reports_ahead), contentDescription = null) },
            title = stringResourceLocale(R.string.traffic_bar)
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.section))
        // The handler lambda is remembered with proState, uiState and onShowOnMap as keys, so it
        // is rebuilt only when one of them changes. Each toggle creates a new
        // LookAheadToggleHandler and invokes it with the new value. The ProBadge is shown only for
        // users who are not pro.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            onCheckedChange = remember(proState, uiState, onShowOnMap) {
                { value: Boolean -> LookAheadToggleHandler(uiState, onShowOnMap, proState).invoke(value); Unit }
            },
            title = stringResourceLocale(R.string.show_on_map),
            isOn = proState.value.isRouteInformationEnabled,
            isPro = proState.value.isPro,
            trailingContent = if (!proState.value.isPro) { { ProBadge() } } else null,
        )
        // Explanatory text under the switch, in the secondary colour with a fixed 21sp line
        // height.
        Text(
            text = stringResourceLocale(R.string.reports_ahead_settings_description),
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
            color = FMXTheme.colors.textSecondary,
            lineHeight = 21.sp,
            fontSize = TextSizes.body(),
            fontWeight = FontWeight.W400
        )

    }
}
