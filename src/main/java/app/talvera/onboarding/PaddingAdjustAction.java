/*
 * Parameterless callback whose kind picks its action. 0 adds top and bottom padding to the message
 * text when the scroll content is shorter than the root layout. Any other value calls the stored
 * Function1 with false.
 */
package app.talvera.onboarding;

import app.databinding.CountrySelectBinding;

import app.core.coroutines.DpConversionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PaddingAdjustAction implements Function0 {
    public final int kind;
    public final Object target;

    public PaddingAdjustAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                CountrySelectBinding countrySelectBinding = (CountrySelectBinding) obj;
                // Relies on measured heights, so it needs a completed measure pass; if the content
                // fills or exceeds the root, the padding stays as it is.
                if (countrySelectBinding.contentScroll.getMeasuredHeight() < countrySelectBinding.rootLayout.getMeasuredHeight()) {
                    // Top gets 32 dp and bottom 16 dp, both converted to pixels by dpToPixels.
                    countrySelectBinding.messageText.setPadding(0, DpConversionsKt.dpToPixels(32), 0, DpConversionsKt.dpToPixels(16));
                }
                return Unit.INSTANCE;
            default:
                ((Function1) obj).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
