/*
 * Adapts a text-and-checkbox callback into a dismiss call, ignoring both arguments.
 */
package app.settings.extra

class DismissListener(private val viewModel: TroubleshootViewModel): (String, Boolean) -> Unit {
    override fun invoke(text: String, checked: Boolean) {
        viewModel.dismiss()
    }
}
