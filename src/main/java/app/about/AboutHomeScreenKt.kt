/*
 * Builds the About screen in Compose. AboutHomeScreen decides from an optional AboutHomeState and
 * the account type which card blocks to stack inside a ScreenScaffold. Each block renders rows
 * whose clicks are handed to AboutLambdas. Several blocks collect the same state's stateFlow to
 * drive the GDPR and test manager switches and to decide whether developer options are visible;
 * with no state they fall back to defaults. In inspection mode the employee-only blocks are always
 * shown. openUrl opens a URL string through CustomTabsHelper.
 */
@file:JvmName("AboutHomeScreenKt")

package app.about

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.composables3.ThemeColors
import app.progress.DateFormats
import app.progress.PrefKeys
import app.progress.DeviceIdProvider
import app.ui.compose3.captionFontSize
import items.defaultItem
import java.util.Date
import language.stringResourceLocale
import app.ui.compose3.roundedClip
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import rge.tech.usuarios.R
import scaffold.ScreenScaffold
import theme3.AppTheme
import ui.listitem.switchItem
import app.settings5.CitsUrlFormatter
import app.settings5.InstallDateUtil
import app.settings5.PreferenceKeys
import app.settings5.AutoStartHelper
import app.settings5.CustomTabsHelper
import theme3.FMXTheme

/**
 * A titled card showing the current CITS base URL setting. AboutHomeScreen calls it only for
 * employees who have a controller. It needs a non-null NavController because its single row hands
 * it to AboutLambdas.openCitsSettings.
 */
@Composable
fun AboutBlockFiveCITS(controller: NavController) {
    Column(
        horizontalAlignment = Alignment.Start,
    ){
        Text(
            text = stringResource(id = R.string.about_cits_options),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.section.titlePadding),
            color = FMXTheme.colors.textPrimary,
            style = AppTheme.typography.titleSmall,
        )
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.roundedClip().background(AppTheme.colors.card.background.fill.value),
        ){
            // Read straight from preferences during composition, so a change made elsewhere
            // appears only when this block recomposes. A null value shows the localized
            // common_default text; otherwise formatEnvironmentName turns the stored URL into the
            // label.
            val citsUrl = PrefKeys.citsBaseUrl.getString(LocalContext.current)
            val displayCitsUrl = if (citsUrl != null) {
                CitsUrlFormatter.formatEnvironmentName(citsUrl)
            } else {
                stringResourceLocale(id = R.string.common_default)
            }
            // The row text keeps at least 95dp of width and a single title line, and the formatted
            // URL label is passed as additionalContent.
            defaultItem(
                modifier = Modifier.fillMaxWidth(),
                textModifier = Modifier.requiredWidthIn(min = 95.dp),
                title = stringResourceLocale(id = R.string.cits_url),
                additionalContent = { Text(text = displayCitsUrl) },
                titleMaxLines = 1,
                onClick = { AboutLambdas.openCitsSettings(controller) },
            )
        }
    }
}

/**
 * controller defaults to null and is passed unchanged to openAndroidAuto, so that handler can
 * receive null from this block.
 */
@Composable
fun AboutBlockFourEmployeeOnly(
    state: AboutHomeState?,
    controller: NavController? = null,
) {
    // Unlike the developer and CITS blocks, this card has no section title above it; an inner
    // Column wraps its two rows.
    Column(
        modifier = Modifier.roundedClip().background(AppTheme.colors.card.background.fill.value),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list.itemGap)
    ) {
        Column {
            // With a null state or stateFlow the switch shows off (false). collectAsState
            // subscribes while this block is composed, so changes emitted by the flow recompose
            // the switch.
            val aboutState = state?.stateFlow?.collectAsState()
            val isTestManagerEnabled = aboutState?.value?.isTestManager ?: false
            // The callback ignores the new checked value and passes toggleTestManager the value
            // shown at composition. For example, it passes false when the switch is off and the
            // user turns it on.
            switchItem(
                title = stringResourceLocale(id = R.string.test_manager),
                checked = isTestManagerEnabled,
                enabled = true,
                onCheckedChange = { AboutLambdas.toggleTestManager(state, isTestManagerEnabled) },
            )
            defaultItem(
                modifier = Modifier.fillMaxWidth(),
                textModifier = Modifier.requiredWidthIn(min = 95.dp),
                title = stringResourceLocale(id = R.string.common_android_auto),
                titleMaxLines = 1,
                onClick = { AboutLambdas.openAndroidAuto(controller) }
            )
        }
    }
}

/**
 * A static card of four rows, each with an icon. Each row's click passes the Context captured at
 * composition to the matching AboutLambdas opener.
 */
@Composable
fun AboutBlockOnePrivacyPolicyTerms(){
    val context = LocalContext.current
    Column(
        modifier = Modifier.roundedClip().background(AppTheme.colors.card.background.fill.value),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list.itemGap)
    ) {
        defaultItem(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.requiredWidthIn(min = 95.dp),
            title = stringResourceLocale(id = R.string.privacy_policy),
            icon = { AboutIcons.PrivacyPolicy() },
            titleMaxLines = 1,
            onClick = { AboutLambdas.openPrivacyPolicy(context) },
        )
        defaultItem(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.requiredWidthIn(min = 95.dp),
            title = stringResourceLocale(id = R.string.terms_of_agreement_text),
            icon = { AboutIcons.Terms() },
            titleMaxLines = 1,
            onClick = { AboutLambdas.openTerms(context) },
        )
        defaultItem(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.requiredWidthIn(min = 95.dp),
            title = stringResourceLocale(id = R.string.screen_settings_home_about_licenses),
            icon = { AboutIcons.Licenses() },
            titleMaxLines = 1,
            onClick = { AboutLambdas.openLicenses(context) },
        )
        defaultItem(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.requiredWidthIn(min = 95.dp),
            title = stringResourceLocale(id = R.string.data_source),
            icon = { AboutIcons.DataSource() },
            titleMaxLines = 1,
            onClick = { AboutLambdas.openDataSource(context) },
        )
    }
}

/**
 * isEmployee decides whether the install date line is shown and is also forwarded to onLogoClick
 * on every tap.
 */
@Composable
fun AboutBlockSixLogo(
    state: AboutHomeState?,
    isEmployee: Boolean
){
    val context = LocalContext.current
    // A tap counter that starts at 0 and is kept across recompositions. The MutableIntState object
    // itself is handed to onLogoClick, so the handler can read and update it. The count is lost
    // when this block leaves composition.
    val clickCount = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // Resolved here because stringResource is composable and cannot be called inside the
        // clickable lambda.
        val toastText = stringResource(id = R.string.log_count_toast_text)
        Box(
            modifier = Modifier
                .roundedClip()
                .clickable {
                    AboutLambdas.onLogoClick(isEmployee, state, toastText, context, clickCount)
                }
        ){
            // Follows the app-wide DarkThemeFlow: when it emits true the wordmark switches to
            // wordmark_night, otherwise the plain wordmark is drawn.
            val isDarkTheme by DarkThemeFlow
                .darkThemeFlow
                .collectAsState()
            val wordmarkRes = if (isDarkTheme) R.drawable.wordmark_night else R.drawable.wordmark
            Image(
                modifier = Modifier
                    .padding(AppTheme.dimensions.spacing.medium),
                painter = painterResource(id = wordmarkRes),
                contentDescription = "App logo"
            )
        }
        Text(
            text = stringResource(id = R.string.about_made_with_love_in_veenendaal),
            color = FMXTheme.colors.textPrimary,
            style = AppTheme.typography.titleSmall,
            textAlign = TextAlign.Center
        )

        // The version line is built by passing two literal arguments into the
        // common_version_format resource.
        val versionText = stringResourceLocale(R.string.common_version_format, "14.0", "1224")
        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.small))
        Text(
            text = versionText,
            color = FMXTheme.colors.textPrimary,
            style = AppTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
        // The extra spacing and the install date appear only for employees; other users see the
        // version line last.
        if (isEmployee) {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing.small))
            // Previews (inspection mode) use the current date instead of calling InstallDateUtil
            // with a preview context.
            val installDate = if (!LocalInspectionMode.current) InstallDateUtil.getInstallDate(context) else Date()
            val dateFormat = DateFormats.dateFormatDMY
            // Formatted with the shared dateFormatDMY pattern before being inserted into
            // install_date_x.
            val installDateFormatted = dateFormat.format(installDate)
            Text(
                text = stringResourceLocale(R.string.install_date_x, installDateFormatted),
                color = FMXTheme.colors.textPrimary,
                fontSize = captionFontSize(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A titled developer card with a diagnosis action, a GDPR switch and a crash-id copy row. A
 * caption below the card, outside its rounded background, describes the diagnosis.
 */
@Composable
fun AboutBlockThreeDeveloperOptions(
    state: AboutHomeState?,
){
    val context = LocalContext.current
    // Starts false and survives recomposition. startDiagnosis receives the MutableState object
    // itself, not its current value, so it can change what this block holds.
    val developerClickState = remember { mutableStateOf(false) }
    Column(
        horizontalAlignment = Alignment.Start,
    ){
        Text(
            text = stringResource(id = R.string.about_developer_options),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.section.titlePadding),
            color = FMXTheme.colors.textPrimary,
            style = AppTheme.typography.titleSmall,
        )
        Column(
            modifier = Modifier.roundedClip().background(AppTheme.colors.card.background.fill.value),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list.itemGap)
        ) {
            defaultItem(
                modifier = Modifier.fillMaxWidth(),
                textModifier = Modifier.requiredWidthIn(min = 95.dp),
                title = stringResourceLocale(id = R.string.diagnosis_action),
                icon = { AboutIcons.Diagnosis() },
                titleMaxLines = 1,
                onClick = { AboutLambdas.startDiagnosis(context, developerClickState) },
            )
            val aboutState = state?.stateFlow?.collectAsState()
            // Defaults to false when state is absent. As with the test manager switch, toggleGdpr
            // receives the pre-toggle value, not the one passed to onCheckedChange.
            val isGdprEnabled = aboutState?.value?.isGdpr ?: false
            switchItem(
                title = stringResourceLocale(id = R.string.gdpr_switch_text),
                checked = isGdprEnabled,
                enabled = true,
                onCheckedChange = { AboutLambdas.toggleGdpr(state, isGdprEnabled) },
            )
            // Fetched on every composition of this block and captured by the click lambda, so the
            // copy action uses the id read at the last recomposition.
            val crashId = DeviceIdProvider.getDeviceId(context)
            defaultItem(
                modifier = Modifier.fillMaxWidth(),
                textModifier = Modifier.requiredWidthIn(min = 95.dp),
                title = stringResourceLocale(id = R.string.action_copy_crash_id),
                icon = { AboutIcons.CrashId() },
                titleMaxLines = 1,
                onClick = { AboutLambdas.copyCrashId(context, crashId) },
            )
        }
        Text(
            modifier = Modifier.padding(top = AppTheme.dimensions.section.descriptionPadding),
            text = stringResource(id = R.string.about_diagnosis_location_desc),
            color = FMXTheme.colors.textPrimary,
            style = AppTheme.typography.bodySmall
        )
    }
}

/**
 * A social media card with Facebook and X rows that always appear and an Instagram row that
 * appears only when a handle is configured.
 */
@Composable
fun AboutBlockTwoSocialMedia() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .roundedClip()
            .background(AppTheme.colors.card.background.fill.value),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list.itemGap)
    ) {
        defaultItem(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.requiredWidthIn(min = 95.dp),
            title = stringResourceLocale(id = R.string.screen_settings_home_about_facebook),
            icon = { AboutIcons.Facebook() },
            titleMaxLines = 1,
            onClick = { AboutLambdas.openFacebook(context) },
        )
        defaultItem(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.requiredWidthIn(min = 95.dp),
            title = stringResourceLocale(id = R.string.screen_settings_home_about_x_formally_twitter),
            icon = { AboutIcons.X() },
            titleMaxLines = 1,
            onClick = { AboutLambdas.openX(context) },
        )
        // When the handle resource is empty (TextUtils.isEmpty also treats null as empty), no
        // Instagram row is added, so the card has two rows instead of three. The handle itself is
        // passed to openInstagram.
        val instagramHandle = context.getString(R.string.app_instagram_handle)
        if (!TextUtils.isEmpty(instagramHandle)){
            defaultItem(
                modifier = Modifier.fillMaxWidth(),
                textModifier = Modifier.requiredWidthIn(min = 95.dp),
                title = stringResourceLocale(id = R.string.about_instagram),
                icon = { AboutIcons.Instagram() },
                titleMaxLines = 1,
                onClick = { AboutLambdas.openInstagram(context, instagramHandle) },
            )
        }
    }
}

/**
 * Every parameter has a default, so the screen can be composed with no arguments in a preview.
 */
@Composable
fun AboutHomeScreen(
    modifier: Modifier = Modifier,
    controller: NavController? = null,
    state: AboutHomeState? = null,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val isInspectionMode = LocalInspectionMode.current
    val aboutState = state?.stateFlow?.collectAsState()
    // Falls back to inspection mode when no state value is available. In the running app a null
    // state hides the developer block, while a preview with no state shows it.
    val isDeveloper = aboutState?.value?.developerOptionsIsVisible ?: isInspectionMode
    // Collected a second time; the value is read but not used.
    val secondAboutState = state?.stateFlow?.collectAsState()
    secondAboutState?.value
    // Short-circuits in inspection mode, so AutoStartHelper.isEmployeeAccount is consulted only
    // outside previews.
    val isEmployee = isInspectionMode || AutoStartHelper.isEmployeeAccount(context)
    // Modifier order matters here. The 26dp top corners are clipped first, and the background
    // fills that clipped shape. The safe-drawing inset padding comes last, so the background still
    // extends under the system bars while the content is inset. Blocks are stacked in the order
    // listed in content.
    ScreenScaffold(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp))
            .background(AppTheme.colors.screen.background.base)
            .windowInsetsPadding(WindowInsets.safeDrawing),
        topBar = { AboutTopBar(stringResourceLocale(R.string.nav_about, stringResourceLocale(R.string.app_name)), false, true, onCloseClick = onBack) },
        content = {
            AboutBlockOnePrivacyPolicyTerms()
            AboutBlockTwoSocialMedia()
            if (isDeveloper) {
                AboutBlockThreeDeveloperOptions(state)
            }
            if (isEmployee) {
                AboutBlockFourEmployeeOnly(state, controller)
                // AboutBlockFiveCITS needs a non-null NavController, so an employee screen opened
                // without one shows block four but skips the CITS block.
                if (controller != null) {
                    AboutBlockFiveCITS(controller)
                }
            }
            AboutBlockSixLogo(state, isEmployee)
        },
    )
}

/**
 * Parses the string with Uri.parse and hands it to CustomTabsHelper.openCustomTab, with null as
 * the second argument.
 */
fun openUrl(context: Context, url: String) {
    CustomTabsHelper.openCustomTab(context, null, Uri.parse(url))
}
