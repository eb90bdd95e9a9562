/*
 * Routes a purchase result code to PurchaseResultHandler.handle together with the context, the Pro
 * type, a ProPurchaseNavAction that pushes the pro PurchaseRoute, and an IndexForwarder bound to
 * the view model's showErrorDialogForResponse.
 */
package onboarding;

import android.content.Context;

import androidx.navigation3.runtime.NavBackStack;

import billing.PurchaseResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pro.ProType;

public final class ProErrorHandler implements Function1 {
    public final Context context;
    public final ProType.Pro proHost;
    public final OnboardingViewModel analytics;
    public final NavBackStack backStack;

    public ProErrorHandler(Context context, ProType.Pro proHost, OnboardingViewModel analytics, NavBackStack backStack) {
        this.context = context;
        this.proHost = proHost;
        this.analytics = analytics;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a boxed Integer.
        int code = (Integer) o;
        PurchaseResultHandler.handle(
            this.context,
            code,
            this.proHost,
            new ProPurchaseNavAction(this.proHost, this.backStack),
            new IndexForwarder(1, this.analytics, OnboardingViewModel.class, "showErrorDialogForResponse", "showErrorDialogForResponse(I)V", 0)
        );

        return Unit.INSTANCE;
    }
}
