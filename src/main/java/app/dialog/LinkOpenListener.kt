/*
 * On click, opens the content's URI in a custom tab with CustomTabsListener as the session
 * callback. It then cancels the owning LbaDialog at once, without waiting for the tab to open.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import app.settings5.CustomTabsHelper.launchCustomTabOrFallback
import nl.talririx.lba.model.LBATextContent

internal class LinkOpenListener(
    private val textView: TextView, private val content: LBATextContent,
    private val bottomSheetDialog: LbaDialog
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        launchCustomTabOrFallback(
            textView.context,
            content.getUri(textView.context),
            CustomTabsListener(textView, content),
            null
        )
        bottomSheetDialog.cancel()
    }
}
