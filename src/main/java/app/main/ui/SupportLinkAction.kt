/*
 * Handles the support link: hides the attribution sheet, opens the support URL in a custom tab or
 * the helper's fallback, records the opening in the view model, then swaps this screen for
 * onboarding.
 */
package app.main.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import app.settings5.CustomTabsHelper
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import rge.tech.usuarios.R

class SupportLinkAction(
  private val activity: MainActivity,
  private val composeView: ComposeView,
) : () -> Unit {
  override fun invoke() {
    activity.viewModel().attributionSheetVisible.value = false
    val supportUrl = composeView.context.getString(R.string.url_support)
    val supportUri = Uri.parse(supportUrl)
    CustomTabsHelper.launchCustomTabOrFallback(
      composeView.context,
      supportUri,
      { session -> CustomTabsHelper.openCustomTab(composeView.context, session, supportUri) },
      null,
    )
    activity.viewModel().onSupportOpened()
    activity.startActivity(
      Intent(activity, OnboardingActivity::class.java),
    )
    // Finishing right after starting onboarding takes the main screen off the back stack, so
    // pressing back does not return to it.
    activity.finish()
  }
}
