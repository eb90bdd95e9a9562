/*
 * Returns one of three values chosen by kind, reading the single source object as the type that
 * branch needs.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import app.reports.ui.AlertType
import app.selection.SelectionFactory
import app.selection.SelectionModel

class FactoryLambda(private val source: Any?, private val kind: Int) : Function0<Any?> {
    private val selectionModel: SelectionModel
        get() = source as SelectionModel

    private val initialValue: String?
        get() = source as String?

    private val showDialog: Function1<AlertType, Unit>
        get() = source as Function1<AlertType, Unit>

    override fun invoke(): Any? {
        // Kind 0 wraps the source string, which may be null, in new mutable state. Kind 1 calls
        // the source callback with TRAFFIC_JAMS and returns Unit. Any other kind builds a
        // selection from the source model's value, so source must suit the given kind.
        return when (kind) {
            0 -> mutableStateOf(initialValue)
            1 -> {
                showDialog.invoke(AlertType.TRAFFIC_JAMS)
                Unit
            }
            else -> {
                SelectionFactory.create(selectionModel.value)
            }
        }
    }
}
