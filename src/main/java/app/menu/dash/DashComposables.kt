package app.menu.dash

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.settings5.CustomTabsHelper
import app.talvera.support.TalveRaLauncher
import language.stringResourceLocale
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import rge.tech.usuarios.R
import theme3.AppTypography
import theme3.FMXTheme

/** The subscription row's subtitle: the open-in-new icon (the row opens the dash's page in the browser). */
val dashSubtitleLambda: @Composable () -> Unit = { OpenInNewIcon() }

/** The onboarding row has no subtitle. */
val dashEmptyLambda: @Composable () -> Unit = {}

/** The FAQ row's subtitle: the open-in-new icon (the row opens the FAQ in the browser). */
val dashErrorLambda: @Composable () -> Unit = { OpenInNewIcon() }

@Composable
private fun OpenInNewIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_open_in_new),
        contentDescription = null,
        tint = FMXTheme.colors.textSecondary,
    )
}

/**
 * The trip registration row's trailing text, as the parking row's: "active" while trip history is
 * on for the dash, else "activate now".
 */
@Composable
fun RowScope.DashTextItem(activationState: State<DashViewModel.DashState>) {
    val active = activationState.value.tripHistoryActive
    Text(
        text = stringResourceLocale(if (active) R.string.dash_active else R.string.dash_activate_now),
        modifier =
            Modifier
                .padding(end = FMXTheme.dimensions.spacing.trailingText)
                .fillMaxWidth()
                .alignByBaseline(),
        color = if (active) FMXTheme.colors.status.active else FMXTheme.colors.action.activate,
        textAlign = TextAlign.End,
        style = AppTypography.titleMedium(FMXTheme.typography),
    )
}

/** Opens [url] in a Custom Tab (or the plain view intent the helper falls back to). */
private fun openInCustomTab(context: Context, url: String) {
    val uri = Uri.parse(url)
    @Suppress("UNCHECKED_CAST")
    CustomTabsHelper.launchCustomTabOrFallback(
        context,
        uri,
        CustomTabsOpener(context, uri) as (CustomTabsSession?) -> Unit,
        null,
    )
}

/** The subscription row: the dash's page. */
fun openDashSubscription(context: Context) = openInCustomTab(context, context.getString(R.string.dash_device_url))

/** The FAQ row: the dash FAQ. */
fun openDashFaq(context: Context) = openInCustomTab(context, context.getString(R.string.url_dash_faq))

/** The onboarding row: the dash onboarding again, with its close button (opened from the app). */
fun openDashOnboarding(context: Context) {
    context.startActivity(Intent(context, DashOnboardingActivity::class.java).putExtra("adjust_settings", true))
}

/** The trip registration row: trip logging, or its activation or the Pro screen, as the launcher decides. */
fun openDashTripRegistration(context: Context) {
    context.startActivity(TalveRaLauncher.buildTalveRaIntent(context, null))
}
