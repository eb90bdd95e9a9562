package onboarding.login;

import ec.c_2;
import ec.e_2;

@e_2(c = "nl.talririx.onboarding.presentation.login.OnboardingLoginRegisterViewModel", f = "OnboardingLoginRegisterViewModel.kt", l = {222}, m = "loginGoogleAccount-IoAF18A", v = 2)
public final class LoginGoogleAccountContinuation extends c_2 {
    public int label;
    public Object result;
    public final OnboardingLoginRegisterViewModel this$0;

    public LoginGoogleAccountContinuation(OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = onboardingLoginRegisterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this continuation as resumed, so loginGoogleAccount reuses it
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object loginResult = this.this$0.loginGoogleAccount(this);
        // The suspension marker is returned unchanged so the caller suspends too. Any real result
        // is wrapped first.
        return loginResult == dc.a_2.COROUTINE_SUSPENDED ? loginResult : new yb.n<>(loginResult);
    }
}
