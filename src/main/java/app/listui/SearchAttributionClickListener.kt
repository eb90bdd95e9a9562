/*
 * Opens the list item's URL in a custom tab when the attribution link is clicked, using the bound
 * text view's context instead of the clicked view.
 */
package app.listui

import android.net.Uri
import android.view.View
import android.widget.TextView
import nl.talririx.models.listitems.simple.SearchAttributionListItem
import app.settings5.CustomTabsHelper

/**
 * [View.OnClickListener] for search attribution link
 */
class SearchAttributionClickListener(
  private val textView: TextView,
  private val item: SearchAttributionListItem,
) : View.OnClickListener {

  override fun onClick(view: View) {
    CustomTabsHelper.openCustomTab(textView.context, null, Uri.parse(item.url))
  }

}
