/*
 * Callback that branches on kind and casts target and extra to match, so callers must pair them
 * correctly. Kind 0 takes a Uri string and opens it for the upload fragment. Any other kind takes
 * a NavItem, records it in the settings view model and navigates to its key.
 */
package app.solvotix.ui2

import android.net.Uri
import androidx.navigation.NavHostController
import app.settings.navigation.NavItem
import app.settings.navigation.navigateToRouteWithOptions
import app.settings5.CustomTabsHelper
import nl.talririx.controllers.fragments.solvotix.SolvotixUploadPictureFragment
import nl.talririx.fmcore.views.button.MultiButton
import settings.SettingsViewModel

class PictureResultHandler(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {

        when(kind) {

            0 -> {
                val button = target as MultiButton
                val fragment = extra as SolvotixUploadPictureFragment

                // A null input does nothing. Otherwise the parsed Uri goes to
                // launchCustomTabOrFallback with a CustomTabLauncher and an UploadSuccessNavigator
                // built from the same button and fragment.
                val uri: String? = input as String?
                uri?.let { uriStr ->
                    // parse the uri from string to Uri
                    Uri.parse(uriStr).let { uri ->
                        // open custom tab
                        CustomTabsHelper.launchCustomTabOrFallback(
                            context = button.context,
                            url = uri,
                            onSuccess = CustomTabLauncher(
                                button = button,
                                uri = uri,
                                fragment = fragment
                            ),
                            uploadSuccessNavigator = UploadSuccessNavigator(
                                button,
                                fragment
                            )
                        )
                    }
                }
            }


            else -> {
                val viewModel = target as SettingsViewModel
                val nav = extra as NavHostController

                // Unlike kind 0, a null or non-NavItem input throws on this cast.
                val config = input as NavItem
                viewModel.navigateTo(config)
                // navigate to the selected route
                nav.navigateToRouteWithOptions(config.key)
            }
        }

    }

}
