@file:JvmName("SelectPaymentMethodScreenKt")

package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.composables3.ComposableLambdaWrapper
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose3.roundedClip
import app.ui.composables3.defaultItem
import content.presentation.readThemeValue
import theme3.AppTheme
import theme3.FMXTheme
import theme3.spacedByTheme

/**
 * The payment method choice: credit card, bank transfer and KPN Pay, each a row with the next
 * arrow that calls its callback. While [isLoading] the rows are disabled and a spinner shows
 * below them. As the other payment screens do, it reports through [onUserIsScrolling] whether
 * the list is scrolled away from its top.
 */
@Composable
fun SelectPaymentMethodScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onCreditCard: () -> Unit,
    onBankTransfer: () -> Unit,
    onKpnPay: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()
    // The KPN Pay row's title, logo and description (the row content of app.composables3's
    // ComposableLambdaWrapper, a composable RowScope lambda in compiled form).
    @Suppress("UNCHECKED_CAST")
    val kpnPayContent = remember { ComposableLambdaWrapper(1) as (@Composable RowScope.() -> Unit) }
    onUserIsScrolling(scrollState.value > 0)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeValue())
            .padding(FMXTheme.dimensions.spacing.medium)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().roundedClip(),
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.Start,
        ) {
            defaultItem(
                onClick = onCreditCard,
                enabled = !isLoading,
                content = { PaymentMethodItemContent() },
                trailingIcon = { ArrowIconItem() },
            )
            defaultItem(
                onClick = onBankTransfer,
                enabled = !isLoading,
                content = { BankTransferItem() },
                trailingIcon = { ArrowIconItem() },
            )
            defaultItem(
                onClick = onKpnPay,
                enabled = !isLoading,
                content = kpnPayContent,
                trailingIcon = { ArrowIconItem() },
            )
        }
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = FMXTheme.dimensions.spacing.medium)
                    .size(AppTheme.dimensions.iconSize.medium),
                color = FMXTheme.colors.textPrimary,
            )
        }
    }
}
