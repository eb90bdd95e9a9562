/*
 * Acts as a one-argument callback whose action is picked by kind. Kind 0 ignores the connection
 * and returns whatever the target function produces. Kind 1 sets a trip start date from picked
 * epoch millis and then opens a time picker. Kind 2 stores a Boolean in Compose state. Any other
 * kind reads one rated_item row by id and returns it as a RatedItem, or null when no row matches.
 */
package androidx.room

import android.app.TimePickerDialog
import androidx.compose.runtime.MutableState
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.Function0
import kotlin.Function1
import nl.talririx.fmcore.data.model.reports.BaseReportType
import org.joda.time.DateTime
import org.joda.time.base.AbstractDateTime
import app.rateditem.dao.LocalDateTimeConverter
import app.rateditem.dao.RatedReport as RatedItem
import app.rateditem.dao.RatedItemDaoImpl
import app.galvivio.ManualTripViewModel as ManualLoggingViewModel
import app.galvivio.ManualTripDialog
import app.galvivio.StartTimeSetListener
import kotlin.Unit

class StartDateSelectedLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
   /**
    * Fixes kind at 3, so invoke takes the else branch and looks up the row whose id is itemId.
    */
   constructor(itemId: String?, dao: RatedItemDaoImpl) : this(itemId, 3) {
   }

   public override fun invoke(p0: Any?): Any? {
      when (this.kind) {
         0 -> { p0 as SQLiteConnection; return (this.target as Function0<*>).invoke() }
         1 -> {
            val dialog: ManualTripDialog = this.target as ManualTripDialog
            val millis: Long = p0 as Long
            val viewModel: ManualLoggingViewModel = dialog.loggingViewModel
            var selected: DateTime = DateTime.now()
            // withMillis keeps the zone of the now() value and replaces only the instant.
            selected = selected.withMillis(millis)
            // Subtracting the hour of day keeps the date and the minutes, so a pick at 14:30
            // becomes 00:30 on the same day.
            viewModel.startDateTime = selected.minusHours(selected.getHourOfDay())
            val listener: StartTimeSetListener = dialog.loggingViewModel.overlapListener
            val now: AbstractDateTime = DateTime()
            // The picker runs in 24-hour mode. Its starting hour and minute come from the current
            // time, not from the picked date, and the view model's listener receives the chosen
            // time.
            val picker: TimePickerDialog = TimePickerDialog(
               dialog.context,
               rge.tech.usuarios.R.style.Theme_Default_Dialog_TimePicker,
               listener,
               now.getHourOfDay(),
               now.getMinuteOfHour(),
               true
            )
            picker.show()
            return Unit
         }
         2 -> {
            val state: MutableState<Boolean> = this.target as MutableState<Boolean>
            state.value = p0 as Boolean
            return Unit
         }
         else -> {
            val itemId: String? = this.target as String?
            val connection: SQLiteConnection = p0 as SQLiteConnection
            val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM rated_item WHERE id = ?")

            val result: RatedItem?
            try {
               // A null id is bound as SQL NULL, and "id = NULL" matches no row, so the result is
               // null.
               if (itemId == null) {
                  _stmt.bindNull(1)
               } else {
                  _stmt.bindText(1, itemId)
               }

               // Throws if the query result lacks any of these columns.
               val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "id")
               val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
               val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
               val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
               // Only the first row is read, and an empty result gives null.
               if (_stmt.step()) {
                  val _tmpItemId: String = _stmt.getText(_cursorIndexOfItemId)
                  val typeName: String = _stmt.getText(_cursorIndexOfType)
                  // Throws IllegalArgumentException if the stored name does not match a
                  // BaseReportType constant.
                  val type: BaseReportType = BaseReportType.valueOf(typeName)
                  // The stored 64-bit value is narrowed to Int, so values outside the Int range
                  // lose their high bits.
                  val country: Int = _stmt.getLong(_cursorIndexOfCountry).toInt()
                  val dateText: String = _stmt.getText(_cursorIndexOfDate)
                  // Throws DateTimeParseException if the stored text does not fit the converter's
                  // formatter.
                  val date: LocalDateTime = LocalDateTime.parse(dateText, LocalDateTimeConverter.ISO_FORMATTER)
                  result = RatedItem(_tmpItemId, type, country, date)
               } else {
                  result = null
               }
            } finally {
               // The statement is closed even when binding, reading or parsing throws.
               _stmt.close()
            }

            return result
         }
      }
   }
}
