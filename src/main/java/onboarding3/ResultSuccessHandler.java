/*
 * Passes a Result's raw value to handleResendResult, as ResultHandler does. Once that call
 * returns, it empties the view model's code and sets loading to false, whether the result was a
 * success or a failure.
 */
package onboarding3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Result;
import kotlin.Unit;

public final class ResultSuccessHandler implements Function1 {
    public final OnboardingLoginRegisterViewModel viewModel;
    public final MutableState errorState;
    public final Context context;
    public final Function0 onPermissionGranted;
    public final Function0 onPermissionMissing;
    public final MutableState loadingState;

    public ResultSuccessHandler(Context context, MutableState errorState, MutableState loadingState, Function0 onPermissionGranted, Function0 onPermissionMissing, OnboardingLoginRegisterViewModel viewModel) {
        this.viewModel = viewModel;
        this.errorState = errorState;
        this.context = context;
        this.onPermissionGranted = onPermissionGranted;
        this.onPermissionMissing = onPermissionMissing;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = ((Result) obj).value;
        SmsVerificationScreenKt.handleResendResult(this.errorState, context, onPermissionGranted, onPermissionMissing, value);
        // These resets follow handleResendResult on both outcomes, so after this callback the code
        // is empty and the loading flag is false.
        viewModel.setCode("");
        Boolean b = Boolean.FALSE;
        loadingState.setValue(b);
        return Unit.INSTANCE;
    }
}
