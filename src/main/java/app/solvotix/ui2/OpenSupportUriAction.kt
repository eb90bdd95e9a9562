/*
 * No-argument callback that reads supportUri from the learn-more fragment's view model each time
 * it runs and opens it in a custom tab without a session.
 */
package app.solvotix.ui2

import android.view.View
import app.settings5.CustomTabsHelper
import nl.talririx.controllers.fragments.solvotix.SolvotixLearnMoreFragment

class OpenSupportUriAction(
    private val view: View,
    private val fragment: SolvotixLearnMoreFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val uri = viewModel.supportUri
        // open the support uri in a custom tab
        CustomTabsHelper.openCustomTab(view.context, session = null, url = uri)
    }
}
