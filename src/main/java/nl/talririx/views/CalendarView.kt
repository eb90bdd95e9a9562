/*
 * Shows a date in a rounded, clickable view inflated from view_calendar. The init block builds
 * RoundedBinding from the root and its required dateText child, then routes root clicks through
 * CalendarClickListener. setSelectedDate writes the formatted date into the label.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import app.databinding.RoundedBinding
import nl.talririx.fmcore.views.BaseView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.nightmode.NightmodeRoundedView
import rge.tech.usuarios.R
import app.flow.contracts.CalendarClickListener
import app.core.coroutines.formatDate
import java.util.Date

class CalendarView(context: Context, attrs: AttributeSet?) :
    BaseView(context, attrs) {

  private val binding: RoundedBinding

  var clickListener: (() -> Unit)? = null

  /** The click listener under the name the date pickers' screens use. */
  var listener: (() -> Unit)?
    get() = clickListener
    set(value) {
      // listener and clickListener share one backing field, so setting either one replaces the
      // value seen through both.
      clickListener = value
    }

  /** Shows the picked date, "today" when it is today. */
  fun setSelectedDate(date: Date, context: Context) {
    // The today string is read from the context passed in, not from the view's own context.
    binding.label.text = date.formatDate(showTodayText = true, todayText = context.getString(R.string.today))
  }

  init {
    val root = LayoutInflater.from(context).inflate(R.layout.view_calendar, this, false)
    val roundedView = root as NightmodeRoundedView
    val dateText =
        ViewBindings.findChildViewById<NightmodeTextView>(root, R.id.dateText)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.dateText))
    this.binding = RoundedBinding(roundedView, roundedView, dateText)

    addView(roundedView)
    // CalendarClickListener is given this view, not the root that receives the click.
    roundedView.setOnClickListener(CalendarClickListener(this))
  }
}
