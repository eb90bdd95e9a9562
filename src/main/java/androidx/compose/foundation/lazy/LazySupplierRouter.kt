/*
 * Implements a no-argument supplier chosen by caseId: cases 0 and 1 delegate to library helpers
 * with the target cast to State or TextFieldDecoratorModifierNode. Case 2 opens the Norsavex
 * onboarding information link from the view model's application context. Any other id returns the
 * BaseReportDataManager instance for the menu view model's application.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.State
import extensions.launchUrl
import app.menu.MenuViewModel
import app.data.report.BaseReportDataManager
import rge.tech.usuarios.R
import app.norsavex.ui.NorsavexViewModel

// Runs the supplier body selected by caseId.
public class LazySupplierRouter(val target: Any, val caseId: Int) : Function0<Any?> {
	public override operator fun invoke():Any? {
		when(this.caseId) {
			0 -> {
		return LazyListItemProviderKt.a(this.target as State<*>)
			}
			1 -> {
		return TextFieldDecoratorModifierNode.m(this.target as TextFieldDecoratorModifierNode)
			}
			2 -> {
		val enableNorsavex = (this.target as NorsavexViewModel)
		val context = enableNorsavex.application
		context.launchUrl(context.getString(R.string.url_norsavex_onboarding_more_information))
		// Only this case returns Unit; the others return the helper's or manager's result.
		return Unit
			}
			else -> {
		val viewModel = (this.target as MenuViewModel)
		return BaseReportDataManager.getInstance(viewModel.application)
			}
		}
	}
}
