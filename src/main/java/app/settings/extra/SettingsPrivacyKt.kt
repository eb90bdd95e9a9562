/*
 * Builds a Compose privacy settings screen that stacks a header card, a permissions list, a
 * personal-data section and analytics toggles in one vertically scrolling column.
 * SettingsPrivacyScreen creates or receives a single PrivacyViewModel and passes it to every
 * section, so each click, switch change and link tap goes back to that view model. The permissions
 * list redraws from the view model's uiState flow. The two analytics switches read their starting
 * values from stored preferences and keep them in local Compose state. The screen also forwards
 * host lifecycle events and reports, on each recomposition, whether the content is scrolled.
 */
@file:JvmName("SettingsPrivacyKt")

package app.settings.extra

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose3.roundedClip
import theme3.spacedByTheme
import app.ui.compose3.ThemeUtils
import app.valsaza.ThemeLongValsaZa
import app.valsaza.ColorValsaZa
import app.ui.compose3.getThemeColorValue
import app.ui.composables3.ThemeColors
import app.ui.composables3.defaultItemWithAdditionalText
import app.settings5.PreferenceKeys
import app.progress.PrefKeys
import app.compose.defaults.OnLifecycleEvent
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import theme3.AppTheme
import design.extensions.formatClickableLinkCompose
import design.extensions.formatHashtagBold
import language.stringResourceLocale
import rge.tech.usuarios.R
import fuel.ui.ThemeSpacing
import app.ui.typography.TextSizes
import theme3.FMXTheme

/**
 * Shows two consent switches, each followed by a description with tappable links, then a privacy
 * policy row. The modifier parameter is applied only to the first switch group; the other blocks
 * build their own modifiers.
 */
@Composable
fun `analyticsAndImprovements`(
    modifier: Modifier,
    viewModel: PrivacyViewModel,
) {
    val context = viewModel.application
    // remember has no keys, so each preference is read once when this composable enters
    // composition. If a value changes elsewhere, the switch does not show it until the composable
    // leaves composition and comes back.
    val fcdState = remember { mutableStateOf(PrefKeys.fcdEnabled.getBoolean(context)) }
    val sentExtraInformationState = remember { mutableStateOf(PreferenceKeys.sentExtraInformation.getBoolean(context)) }

    Column(horizontalAlignment = Alignment.Start) {
        headerItem(Modifier, stringResourceLocale(R.string.privacy_settings_fcd_analytics_and_improvements))
        Column(
            modifier = modifier.roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start,
        ) {
            switchItemWithColors(
                checked = fcdState.value,
                onCheckedChange = { enabled ->
                    fcdState.value = enabled
                    viewModel.setFcdEnabled(enabled)
                },
                title = stringResourceLocale(R.string.privacy_settings_fcd_consent_help_with_analytics),
            )
        }
        // The annotated text drawn here is the same instance passed to onLinkClicked. The click
        // offset therefore indexes into exactly the characters on screen.
        val anonymousFcdAnalytics = stringResourceLocale(R.string.privacy_settings_fcd_anaylytics_and_improvements_desc).formatClickableLinkCompose()
        ClickableText(
            text = anonymousFcdAnalytics,
            modifier = Modifier.padding(top = AppTheme.dimensions.margins.top, bottom = FMXTheme.dimensions.spacings.medium),
            style = TextStyle(
                color = FMXTheme.colors.textSecondary,
                fontSize = TextSizes.body(),
                fontWeight = FontWeight.W400,
                lineHeight = 21.sp,
            ),
            onClick = { offset -> viewModel.onLinkClicked(anonymousFcdAnalytics, offset) },
        )
        Column(
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium).roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start,
        ) {
            // Reading the state inside this inner Column means a toggle recomposes only this
            // group, not the whole section.
            val sentExtraInformation = sentExtraInformationState.value
            switchItemWithColors(
                checked = sentExtraInformation,
                onCheckedChange = { enabled ->
                    sentExtraInformationState.value = enabled
                    viewModel.setSentExtraInformation(enabled)
                },
                title = stringResourceLocale(R.string.help_improve_fm),
            )
        }
        // The app name is first resolved as a string and inserted as a format argument into the
        // description. Link formatting is applied to the finished text.
        val shareTripInfoDesc = stringResourceLocale(R.string.privacy_settings_consent_share_trip_information_desc, stringResourceLocale(R.string.app_name)).formatClickableLinkCompose()
        ClickableText(
            text = shareTripInfoDesc,
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium, bottom = ThemeUtils.getThemeSpacing()),
            style = TextStyle(
                color = FMXTheme.colors.textSecondary,
                fontSize = TextSizes.body(),
                fontWeight = FontWeight.W400,
                lineHeight = 21.sp,
            ),
            onClick = { offset -> viewModel.onLinkClicked(shareTripInfoDesc, offset) },
        )
        // Padding comes before roundedClip, so the top gap sits outside the rounded shape and is
        // not clipped.
        val modifier2 = Modifier.padding(top = FMXTheme.dimensions.spacing.medium).roundedClip()
        defaultItemWithAdditionalText(
            modifier = modifier2,
            title = stringResourceLocale(R.string.gdpr_privacy_policy_tab),
            rightImage = {
                Icon(
                    painter = painterResource(R.drawable.ic_open_in_new),
                    contentDescription = null,
                )
            },
            onClick = { viewModel.openPrivacyPolicy() },
        )
    }
}

@Composable
fun `SettingsPrivacyScreen`(
    modifier: Modifier = Modifier,
    viewModel: PrivacyViewModel = hiltViewModel(),
    onScreenStateChanged: (Boolean) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
) {
    // Reading scrollState.value during composition makes this function recompose as the offset
    // changes. For example, an offset of 0 reports false and 12 reports true. The callback can
    // receive the same value several times in a row.
    val scrollState = rememberScrollState()
    onUserIsScrolling(scrollState.value > 0)

    // Every lifecycle event of the host is passed on, whatever its type; the source owner is
    // ignored.
    OnLifecycleEvent { _, event -> viewModel.onLifecycleEvent(event) }

    // The background is set before padding, so it fills the full width, including the side
    // margins. verticalScroll is added last, so the scrolled viewport sits inside the horizontal
    // padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getThemeSpacing())
            .verticalScroll(scrollState),
    ) {
        privacyHeader(modifier = Modifier.padding(top = ThemeUtils.getThemeSpacing()))
        privacyList(Modifier, viewModel)
        personalDataSection(Modifier, viewModel, onScreenStateChanged)
        analyticsAndImprovements(Modifier, viewModel)
        // Leaves 70 dp of empty space after the last section, at the end of the scrollable
        // content.
        Spacer(modifier = Modifier.height(70.dp))
    }
}

@Composable
fun `privacyHeader`(modifier: Modifier) {
    // The order clip, background, padding keeps the card colour inside the rounded shape and puts
    // the spacing inside the card.
    Column(
        modifier = modifier.roundedClip()
            .background(AppTheme.colors.content.card.background)
            .padding(AppTheme.dimensions.spacing.large),
        verticalArrangement = Arrangement.spacedByTheme(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_privacy),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        Text(
            text = stringResourceLocale(R.string.privacy_activity_description, stringResourceLocale(R.string.app_name)),
            modifier = Modifier.fillMaxWidth(),
            color = getThemeColorValue(),
            fontSize = TextSizes.body(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws one permission row: title, description and optional extra text on the left, with the
 * status text and an icon on the right.
 */
@Composable
fun `privacyItem`(
    modifier: Modifier,
    title: String,
    description: String,
    statusText: String,
    additionalText: String?,
    onClick: () -> Unit,
) {
    // clickable is added before padding, so the whole row, padding included, responds to taps. The
    // background sits under it and covers the same area.
    Row(
        modifier = modifier.fillMaxWidth().background(AppTheme.colors.content.card.background).clickable { onClick() }.padding(FMXTheme.dimensions.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedByTheme(),
    ) {
        // weight(1f) gives this column whatever width the status text and icon leave over. Long
        // titles then wrap instead of pushing those two elements off the row.
        Column(
            modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.medium).weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.small),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(title, color = getThemeColorValue(), fontSize = TextSizes.title(), fontWeight = FontWeight.W600)
            Text(description, color = getThemeColorValue(), fontSize = TextSizes.body())
            // Both null and empty strings skip the extra line. The check also smart-casts
            // additionalText to a non-null String for formatHashtagBold.
            if (!additionalText.isNullOrEmpty()) {
                Text(
                    additionalText.formatHashtagBold(),
                    modifier = Modifier.padding(top = AppTheme.dimensions.spacing.small),
                    color = AppTheme.colors.content.text.secondary,
                    fontSize = TextSizes.body(),
                )
            }
        }
        // The status label comes from the item's allowed resource and uses the status colour.
        Text(statusText, color = AppTheme.colors.status.text, fontSize = AppTheme.dimensions.textSizes.body)
        Icon(
            painter = painterResource(R.drawable.ic_open_in_new),
            contentDescription = null,
            modifier = Modifier,
            tint = AppTheme.colors.content.card.icon,
        )
    }
}

@Composable
fun `privacyList`(
    modifier: Modifier,
    privacySettingsViewModel: PrivacyViewModel,
) {
    // collectAsState subscribes to the view model's flow, and each new list recomposes this
    // section. An empty list leaves only the header.
    val privacyItems = privacySettingsViewModel.`uiState`.collectAsState()
    // LocalActivity can be null when no Activity hosts the composition. The value captured here is
    // passed unchanged into each click handler.
    val activity = LocalActivity.current

    Column(horizontalAlignment = Alignment.Start) {
        headerItem(Modifier, stringResourceLocale(R.string.permissions))

        Column(
            modifier = modifier.clip(RoundedCornerShape(FMXTheme.dimensions.corners.medium)),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            privacyItems.value.forEach { item ->
                val title = stringResourceLocale(item.title)
                // formatArgs is spread into the vararg, so the description resource receives as
                // many arguments as the item carries.
                val description = stringResourceLocale(item.description, *item.formatArgs)
                val statusText = stringResourceLocale(item.allowed)
                // errorText is an optional resource id. When it is null, no extra line is shown in
                // the row.
                val errorText = item.errorText?.let { stringResourceLocale(it) }
                privacyItem(
                    modifier = Modifier,
                    title = title,
                    description = description,
                    statusText = statusText,
                    additionalText = errorText,
                    onClick = { privacySettingsViewModel.onPrivacyItemClick(activity, item) }
                )
            }
        }
    }
}

@Composable
fun `personalDataSection`(
    modifier: Modifier,
    viewModel: PrivacyViewModel,
    onScreenStateChanged: (Boolean) -> Unit,
) {
    // The safe cast gives null, instead of throwing, when the context is not an Activity. That
    // null is then passed to the view model.
    val activity = LocalContext.current as? Activity

    Column(horizontalAlignment = Alignment.Start) {
        headerItem(Modifier, stringResourceLocale(R.string.gdpr_personal_data))

        Column(
            modifier = modifier.clip(RoundedCornerShape(FMXTheme.dimensions.cards.cornerRadius)),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both rows use the same open-in-new icon and call the view model with the activity
            // resolved above.
            defaultItemWithAdditionalText(
                title = stringResourceLocale(R.string.gdpr_right_of_inspection),
                onClick = { viewModel.openRightToBeForgotten(activity) },
                rightImage = {
                    Icon(
                        painter = painterResource(R.drawable.ic_open_in_new),
                        contentDescription = null,
                    )
                },
            )
            defaultItemWithAdditionalText(
                title = stringResourceLocale(R.string.gdpr_right_to_forgetfulness),
                onClick = { viewModel.openRightToBeForgotten(activity) },
                rightImage = {
                    Icon(
                        painter = painterResource(R.drawable.ic_open_in_new),
                        contentDescription = null,
                    )
                },
            )
        }
    }
}
