/*
 * Shows the sound settings screen. A rounded group holds the force-speaker switch and a row
 * leading to the do-not-disturb permission, with an explanatory text below. The switch state comes
 * from AppStateViewModel's enabledState LiveData. The scroll position is reported to the caller on
 * every composition, so it can react once the content is scrolled. Both click handlers are
 * remembered, keyed on what they capture, so recomposition reuses the same instances.
 */
package settings

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import theme3.spacedByTheme
import app.ui.compose3.descriptionFontSize
import app.ui.composables3.styledTextItem
import app.ui.compose3.ThemeUtils
import items.SettingUIItem
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun SettingsSoundForcePhoneSpeaker(
    modifier: Modifier = Modifier,
    viewModel: AppStateViewModel = hiltViewModel(),
    onUserIsScrolling: (isScrolling: Boolean) -> Unit
) {

    // The screen must be hosted where LocalContext is an Activity; any other context makes this
    // cast throw.
    val lifecycleOwner = LocalContext.current as Activity

    // With no initial value given, observeAsState yields null until the LiveData first emits.
    val enabledState by viewModel.enabledState.observeAsState()

    val scrollState = rememberScrollState()
    // Reading scrollState.value here makes the composable recompose on scroll. The callback gets
    // true once the content has moved by at least one pixel, and false back at the top.
    onUserIsScrolling(scrollState.value > 0)

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.spacing)
            .verticalScroll(scrollState),
    ) {

        // The switch and the permission row share one rounded clip, with medium spacing under the
        // group.
        Column(
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = FMXTheme.dimensions.spacing.medium).roundedClip(),
        ) {
            SettingUIItem.switchItem(
                modifier = Modifier,
                onSelect = remember(viewModel) { androidx.compose.foundation.layout.ForceSpeakerToggleLambda(viewModel, 1) },
                title = stringResourceLocale(R.string.screen_settings_volume_force_speaker_title),
                enabled = enabledState == true,
            )

            styledTextItem(
                onSelect = remember(viewModel, lifecycleOwner) {
                    // The handler captures both the view model and the activity, so it is rebuilt
                    // if either changes.
                    NotificationPolicyAction(viewModel, lifecycleOwner)
                },
                title = stringResourceLocale(R.string.dnd_permission),
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                    )
                },
            )
        }
        // Sits outside the rounded group, directly under it with 3dp of extra space, as a note on
        // the permission row.
        Text(
            text = stringResourceLocale(R.string.dnd_permission_description),
            color = FMXTheme.colors.textSecondary,
            fontSize = descriptionFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
            modifier = Modifier
                .padding(top = 3.dp),
        )
    }
}
