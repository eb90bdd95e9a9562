/*
 * Handles the outcome of an operation delivered as a Result. On success it clears the loading flag
 * and checks fine-location permission at that moment: if granted it calls onPermissionGranted,
 * otherwise onPermissionMissing. On failure it stores the throwable in the error state, empties
 * the view model's code and clears loading. A Result is either a value or a failure, so only one
 * of the two blocks runs for a given call.
 */
package onboarding3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Result;
import kotlin.Unit;

public final class LocationPermissionCallback implements Function1 {
    public final MutableState loadingState;
    public final Context context;
    public final Function0 onPermissionGranted;
    public final Function0 onPermissionMissing;
    public final OnboardingLoginRegisterViewModel viewModel;
    public final MutableState errorState;

    public LocationPermissionCallback(Context context, MutableState loadingState, MutableState errorState, Function0 onPermissionGranted, Function0 onPermissionMissing, OnboardingLoginRegisterViewModel viewModel) {
        this.loadingState = loadingState;
        this.context = context;
        this.onPermissionGranted = onPermissionGranted;
        this.onPermissionMissing = onPermissionMissing;
        this.viewModel = viewModel;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing yields either the success value or a Result.Failure wrapper, which the
        // instanceof test separates.
        Object value = ((Result) obj).unbox_impl();
        MutableState loadingState = this.loadingState;
        if (!(value instanceof Result.Failure)) {
            loadingState.setValue(Boolean.FALSE);
            // 0 is PackageManager.PERMISSION_GRANTED; a denied result, or any other non-zero
            // result, goes to onPermissionMissing.
            if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                onPermissionGranted.invoke();
            } else {
                onPermissionMissing.invoke();
            }
        }
        // exceptionOrNull returns null for a success, so this block runs only for a failure.
        Throwable error = Result.exceptionOrNull_impl(value);
        if (error != null) {
            errorState.setValue(error);
            viewModel.setCode("");
            loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
