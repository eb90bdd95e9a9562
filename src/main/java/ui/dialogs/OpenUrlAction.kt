/*
 * Click handler that resolves the error action's URL string resource and opens it through
 * Compose's UriHandler.
 */
package ui.dialogs

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import nl.talririx.parking.domain.model.Parking4411Error

class OpenUrlAction(
    private val uriHandler: UriHandler,
    private val context: Context,
    private val action: Parking4411Error.ButtonAction.Open,
) : () -> Unit {

    override fun invoke() {
        // action.url is a string resource id, resolved at click time so the current
        // configuration's value is used.
        val address = context.getString(action.url)
        uriHandler.openUri(address)
    }
}
