/*
 * Lists three payment methods, each holding three string resource ids: a title, a text for the
 * loading state and a text for the verified state, read through the three getters.
 */
package app.model.options;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import rge.tech.usuarios.R;

public enum PaymentMethod2 {
    CREDIT_CARD(R.string.payment_method_credit_card, R.string.payment_method_credit_card_loading, R.string.payment_method_credit_card_verified),
    BANK_TRANSFER(R.string.payment_method_bank_transfer, R.string.payment_method_bank_transfer_loading, R.string.payment_method_bank_transfer_verified),
    KPN_PAY(R.string.payment_method_kpn_pay, R.string.payment_method_kpn_pay_loading, R.string.payment_method_kpn_pay_verified);

    private final int loadingText;
    private final int titleText;
    private final int verifiedText;
    private static final EnumEntries<PaymentMethod2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Argument order is title, loading, verified, which differs from the order the fields are
     * declared in; every entry passes its ids in this order, so swapping two ids shows the wrong
     * text.
     */
    PaymentMethod2(@StringRes int i, @StringRes int i2, @StringRes int i3) {
        this.titleText = i;
        this.loadingText = i2;
        this.verifiedText = i3;
    }

    public final int getLoadingText() {
        return this.loadingText;
    }

    public final int getTitleText() {
        return this.titleText;
    }

    public final int getVerifiedText() {
        return this.verifiedText;
    }
}
