/*
 * Session callback that opens the stored Uri in a custom tab from the button's context, then sets
 * finishOnResume on the upload fragment; a null session is passed through unchanged.
 */
package app.solvotix.ui2

import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession
import app.settings5.CustomTabsHelper
import nl.talririx.controllers.fragments.solvotix.SolvotixUploadPictureFragment
import nl.talririx.fmcore.views.button.MultiButton

class CustomTabLauncher(
    private val button: MultiButton,
    private val uri: Uri,
    private val fragment: SolvotixUploadPictureFragment
) : (CustomTabsSession?) -> Unit {
    override fun invoke(session: CustomTabsSession?) {
        CustomTabsHelper.openCustomTab(button.context, session, uri)
        fragment.finishOnResume = true
    }
}
