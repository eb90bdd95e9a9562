@file:JvmName("PaymentMethodToastKt")
package app.toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import language.stringResourceLocale
import rge.tech.usuarios.R
import toast.CustomToast

/**
 * The toast asking for a payment method before parking. A tap runs [onAction]; it is swiped up
 * out of sight ([SnackBarOffset.Hidden], its offset in pixels) and every offset it settles at is
 * handed to [onContent]. [style] is where it starts.
 */
@Composable
fun AddPaymentMethodToast(
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
    onContent: (SnackBarOffset) -> Unit = {},
    style: SnackBarOffset = SnackBarOffset.Shown,
) {
    val currentOnContent by rememberUpdatedState(onContent)
    val state = remember(style) {
        AnchoredDraggableState(
            initialValue = style,
            anchors = DraggableAnchors { SnackBarOffset.values().forEach { it at it.offset } },
            confirmValueChange = { value -> currentOnContent(value); true },
        )
    }
    CustomToast(
        modifier = modifier
            .offset { IntOffset(0, state.requireOffset().roundToInt()) }
            .anchoredDraggable(state, Orientation.Vertical)
            .clickable(onClick = onAction),
    ) {
        Icon(painter = painterResource(R.drawable.ic_credit_card), contentDescription = null)
        Text(text = stringResourceLocale(R.string.parking_add_payment_method_action))
    }
}
