package app.flow.contracts

import android.view.View
import nl.talririx.views.CalendarView

/** A tap on the calendar row runs the row's click listener, if one is set. */
class CalendarClickListener(private val calendarView: CalendarView) : View.OnClickListener {
    override fun onClick(v: View?) {
        calendarView.clickListener?.invoke()
    }
}
