/*
 * Groups a semantics block that describes an empty country element with a lambda that passes a
 * SQLite connection to CustomerDao_Impl.performQuery and returns its result typed as Any?.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import nl.talririx.parking.data.database.customer.dao.CustomerDao_Impl

object CountrySemanticsSwitch {
    val Empty: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "country empty"
    }

    val CustomerQuery: (SQLiteConnection) -> Any? = {
        CustomerDao_Impl.performQuery(it)
    }
}
