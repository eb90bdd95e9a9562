/*
 * Settings screen with one achievement-notification toggle and a description text. It reads its
 * state from the view model's uiState flow. The toggle is not backed by local state: a change goes
 * to the view model, and the new value returns through uiState. The caller is told whether the
 * content is scrolled, and the view model re-verifies notifications each time the screen resumes.
 */
package app.settings.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.defaults.OnLifecycleEvent
import app.ui.compose3.ThemeUtils
import app.ui.dimens.DimenResources
import language.stringResourceLocale
import theme3.spacedByTheme
import theme3.FMXTheme
import app.ui.typography.TextSizes.body as themeFontSize
import rge.tech.usuarios.R
import ui.listitem.switchItemWithColors

@Composable
internal fun SettingsAchievement(modifier: Modifier = Modifier, viewModel: AchievementViewModel = hiltViewModel(), onUserIsScrolling: (Boolean) -> Unit) {

	val state by viewModel.uiState.collectAsState()
	val scrollState = rememberScrollState()
	// This runs on every recomposition. Reading scrollState.value subscribes the composable to
	// scroll changes, so the callback fires again as the user scrolls; it gives true once the
	// content has moved away from the top.
	onUserIsScrolling(scrollState.value > 0)
	// Re-verifying on ON_RESUME refreshes the toggle state whenever the screen returns to the
	// foreground.
	OnLifecycleEvent { _, event ->
		if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
			viewModel.verifyEnabledNotifications()
		}
	}

	// The background is applied before the padding, so the section color also fills the side
	// padding. verticalScroll is applied last, so the padding stays outside the scrolling area.
	Column(
			modifier = modifier
					.fillMaxSize()
					.background(FMXTheme.colors.palette().section().color())
					.padding(horizontal = ThemeUtils.getSpacing())
					.verticalScroll(scrollState),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
	) {
		Column(
				modifier = Modifier.padding(top = ThemeUtils.getSpacing()),
				verticalArrangement = Arrangement.spacedByTheme(),
				horizontalAlignment = Alignment.Start) {
			// Changes go straight to onDetailsNotificationsChanged; isTurnedOn reflects only what
			// uiState emits afterwards.
			switchItemWithColors(
					modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.radii.medium)),
					title = stringResourceLocale(R.string.achievement_notification),
					isTurnedOn = state.achievementNotificationEnabled,
					onCheckedChange = viewModel::onDetailsNotificationsChanged
			)
			Text(
					stringResourceLocale(R.string.achievement_notification_description),
					modifier = Modifier.padding(top = DimenResources.topSpacing()),
					color = FMXTheme.colors.descriptionColor,
					fontSize = themeFontSize(),
					fontWeight = FontWeight.W400,
					lineHeight = 21.sp,
			)
		}
	}
}
