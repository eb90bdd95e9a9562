/*
 * Turns a billing result code into a login-error flow: it logs the code under the IAP tag, then
 * starts a LoginErrorCoroutine on the main dispatcher with the context, code, analytics view model
 * and back stack.
 */
package onboarding;

import android.content.Context;

import androidx.navigation3.runtime.NavBackStack;

import async.AsyncLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.log2.AppLog;

public final class BillingResultHandler implements Function1 {
    public final Context context;
    public final OnboardingViewModel analytics;
    public final NavBackStack backStack;

    public BillingResultHandler(Context context, NavBackStack backStack, OnboardingViewModel analytics) {
        this.context = context;
        this.analytics = analytics;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a boxed Integer; null or any other type fails here.
        int code = (Integer) o;
        AppLog.debugTagged("IAP", "Result code: " + code);
        LoginErrorCoroutine loginError = new LoginErrorCoroutine(this.context, code, this.analytics, this.backStack, null);
        AsyncLauncher.launch(kotlinx.coroutines.Dispatchers.getMain(), loginError);

        return Unit.INSTANCE;
    }

}
