/*
 * Picks a stateless action by kind: clearing payment method details on a connection, labelling a
 * semantics node, turning a UserPin into its enum constant name, or passing creation extras to a.
 */
package app.handlers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.a
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao_Impl

class SimpleLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return PaymentMethodDetailsDao_Impl.deleteAllOnConnection(p1 as SQLiteConnection)
            1 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "Add payment method toast"
            }
            // name is the constant's declared identifier, unaffected by any display text.
            2 -> return (p1 as UserPin).name
            else -> return a(p1 as MutableCreationExtras)
        }
        return Unit
    }
}
