/*
 * A two-argument function whose constructor index selects the work: 0 calls C with a SaverScope
 * and a TextAlign, 1 renders the selected payment method screen with fixed sample card values, and
 * other indices compare two list items by content hash. With index 1, a is the Composer and b the
 * changed flags, and the result is always Unit.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextAlign
import app.checkout.PaymentMethodInfo
import app.checkout.SelectedPaymentMethodScreen
import app.model.options.PaymentMethod2
import callbacks.PaymentCallbackLambda
import ui.list.ListItem

class PreviewCardHashLambda(
    val index: Int
) :
    (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (index) {
            0 -> {
                C(a as SaverScope, b as TextAlign)
            }

            1 -> {
                // The screen is built with constant sample values. remember keeps a single
                // PaymentCallbackLambda across recompositions rather than creating a new callback
                // each time.
                val content: @Composable () -> Unit = {
                    SelectedPaymentMethodScreen(
                        selectedPaymentMethodInfo = PaymentMethodInfo(
                            PaymentMethod2.CREDIT_CARD,
                            "1234567890123456",
                            "05/25",
                            16
                        ),
                        openTalririxAccountScreen = true,
                        onNavigateBack = remember { PaymentCallbackLambda(1) }
                    )
                }
                // A composable lambda is compiled to a function taking the composer and the changed flags
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(a as Composer, b as Int)
                Unit
            }

            else -> {
                a as ListItem
                b as ListItem
                // Two items with equal contentHash compare as true even if other fields differ. A
                // non-ListItem argument throws at its cast.
                a.contentHash == b.contentHash
            }
        }
    }
}
