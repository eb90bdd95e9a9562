/*
 * Carries resume state for the view model's suspending loginGoogleAccount. The label field holds
 * the resume point, result holds the value the suspension resumed with, and invokeSuspend
 * re-enters loginGoogleAccount with this object so it can continue where it stopped.
 */
package onboarding.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.onboarding.presentation.login.OnboardingLoginRegisterViewModel", f = "OnboardingLoginRegisterViewModel.kt", l = {222}, m = "loginGoogleAccount-IoAF18A", v = 2)
public final class LoginGoogleAccountContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OnboardingLoginRegisterViewModel this$0;

    public LoginGoogleAccountContinuation(OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = onboardingLoginRegisterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Following the Kotlin coroutine convention, the sign bit marks label as a resumption so
        // the call below can recognise and reuse this continuation.
        this.label |= Integer.MIN_VALUE;
        Object loginResult = this.this$0.loginGoogleAccount(this);
        // A suspension marker is passed back unchanged; any finished value is wrapped with
        // Result.box_impl before being returned.
        return loginResult == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? loginResult : kotlin.Result.box_impl(loginResult);
    }
}
