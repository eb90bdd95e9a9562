/*
 * Returns a result chosen by kind from a single argument.
 */
package app.parking.ui

internal class PermissionRequestAction(private val kind: Int) : (Any?) -> Any {
    override fun invoke(viewModel: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 only checks that the argument is a String and fails otherwise; other
                // kinds return whether the argument is null.
                viewModel as String
                return Unit
            }
            else -> {
                return viewModel == null
            }
        }
    }
}
