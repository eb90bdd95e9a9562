/*
 * A callback that opens the content's URI in the CustomTabsSession it receives. Any other argument
 * type fails the cast with ClassCastException.
 */
package app.dialog

import android.widget.TextView
import androidx.browser.customtabs.CustomTabsSession
import app.settings5.CustomTabsHelper.openCustomTab
import nl.talririx.lba.model.LBATextContent

internal class CustomTabsListener(private val view: TextView, private val content: LBATextContent) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        openCustomTab(view.context, p1 as CustomTabsSession, content.getUri(view.context))
    }
}
