/*
 * Applies a warning status to the tab pager header. An ended subscription shows a dialog and a
 * header message, hides the tabs and switches the pager to export only. Turned-off logging shows a
 * different message but keeps the tabs. Any other value, null included, hides the header and shows
 * the tabs. Depending on the case, a header click leads to reactivation or to the logging toggle.
 */
package torvivia

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.core.coroutines.ViewUtils
import app.core.coroutines.applyHashtagSpans
import app.databinding.TabPagerBinding
import app.progress.DateFormats
import app.settings5.PreferenceKeys
import app.ui.clicks.ActionDraggableDialog
import com.google.android.material.tabs.TabLayout
import dialogs.ActionDialog
import dialogs.DialogPosition
import nl.talririx.features.talvera.main.TalveRaMainFragment
import nl.talririx.fmcore.models.data.sealed.StringOrRes
import nl.talririx.models.enums.TalveRaWarningStatus
import org.joda.time.DateTime
import rge.tech.usuarios.R

class WarningStatusUpdater(context: Context, fragment: TalveRaMainFragment, binding: TabPagerBinding) : (TalveRaWarningStatus?) -> Unit {

  private val context: Context
  private val fragment: TalveRaMainFragment
  private val binding: TabPagerBinding

  init {
    this.context = context
    this.fragment = fragment
    this.binding = binding
  }

  override fun invoke(status: TalveRaWarningStatus?) {
    val titleText: TextView = binding.titleText
    val tabLayout: TabLayout = binding.tabLayout
    val contentLayout: View = binding.contentLayout
    when (status) {
      TalveRaWarningStatus.SUBSCRIPTION_ENDED_TRIP_LOGGING -> {
        val expirationTimestamp: Long =
          PreferenceKeys.proSubscriptionExpireDate.getValue(context)
        // The stored expiry timestamp, in milliseconds, plus two calendar months is the date the
        // message gives as the end of export access.
        val futureTime: DateTime = DateTime(expirationTimestamp).plusMonths(2)
        val dialogContent = ActionDraggableDialog(
            context,
            StringOrRes(R.string.trip_logging_subscription_ended),
            StringOrRes(
                applyHashtagSpans(
                    fragment.getString(
                        R.string.trip_logging_export_available_until_date,
                        DateFormats.dateFormatDMY.format(futureTime.millis)
                    ),
                    listOf<Any>(StyleSpan(Typeface.BOLD))
                )
            ),
            StringOrRes(R.string.activate_again),
            {
                // The dialog's action reuses the listener that the header click uses, calling
                // onClick with no view.
                ActivateTalveRaClickListener(
                    context,
                    fragment
                )
                    .onClick(null)
            }
        )
        val activity = fragment.activity
        // The dialog is skipped if the fragment has no activity, but the header below is still
        // updated.
        if (activity != null) {
          val dialog = ActionDialog(activity, dialogContent, DialogPosition.CENTER)
          // When the dialog is dismissed, the fragment is told to dismiss the warning.
          dialog.dismissListener = { fragment.dismissWarning() }
          dialog.show()
        }
        titleText.setText(fragment.getString(R.string.warning_subscription_is_ended))
        ViewUtils.setVisible(contentLayout, true, false)
        ViewUtils.setVisible(tabLayout, false, false)
        contentLayout.setOnClickListener(ActivateTalveRaClickListener(context, fragment))
        // exportOnly stays true through TURNED_OFF_LOGGING_TRIPS updates. Only the fallback branch resets it.
        fragment.fragmentPagerAdapter.exportOnly = true
      }
      TalveRaWarningStatus.TURNED_OFF_LOGGING_TRIPS -> {
        titleText.setText(fragment.getString(R.string.warning_trips_will_not_be_tracked))
        ViewUtils.setVisible(contentLayout, true, false)
        // Tabs stay visible here, unlike the ended-subscription case, and the header click goes to
        // the logging toggle instead.
        ViewUtils.setVisible(tabLayout, true, false)
        contentLayout.setOnClickListener(TalveRaToggleClickListener(context, fragment))
      }
      else -> {
        // Covers null and every other status, restoring the pager's full mode.
        fragment.fragmentPagerAdapter.exportOnly = false
        ViewUtils.setVisible(contentLayout, false, false)
        ViewUtils.setVisible(tabLayout, true, false)
      }
    }
  }
}
