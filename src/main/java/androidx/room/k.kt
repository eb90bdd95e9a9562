/*
 * Acts as a one-argument callback picked by kind. Kind 0 copies a Room query's bound arguments
 * onto a prepared statement. Other kinds start road-closure validation for the received location
 * on the Default dispatcher.
 */
package androidx.room

import gartedex.ValidateRoadClosuresTask
import android.location.Location
import androidx.sqlite.SQLiteStatement
import app.core.coroutines.launchInScope
import kotlin.Function1
import kotlin.Unit
import kotlinx.coroutines.Dispatchers

class k(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
   public override fun invoke(p0: Any?): Any? {
      when (this.kind) {
         0 -> { (this.target as RoomSQLiteQuery).bindTo(p0 as SQLiteStatement); return Unit }
         else -> {
            val task: ValidateRoadClosuresTask = this.target as ValidateRoadClosuresTask
            val location: Location = p0 as Location
            val validation: ValidateRoadClosuresTask.UserLocationValidation =
               ValidateRoadClosuresTask.UserLocationValidation(task, location, null)
            // The validation object is launched as the coroutine body, and the callback returns
            // Unit right after launching it.
            launchInScope(Dispatchers.Default, validation)
            return Unit
         }
      }
   }
}
