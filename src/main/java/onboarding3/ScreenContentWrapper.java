/*
 * Restart lambda that calls SmsVerificationScreen again with the arguments captured from an
 * earlier call. This lets the runtime recompose that screen on its own without its caller. Only
 * the changed flags are altered before the call.
 */
package onboarding3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import onboarding.login.OnboardingLoginRegisterViewModel;

import onboarding2.SignInType;

import kotlin.Unit;

public final class ScreenContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onPermissionGranted;
    public final Function0 onPermissionMissing;
    public final OnboardingLoginRegisterViewModel viewModel;
    public final String phoneNumber;
    public final SignInType signInType;
    /**
     * Changed flags from the captured call; they are converted again on each invoke.
     */
    public final int changedFlags;

    public ScreenContentWrapper(Modifier modifier, Function0 onBack, Function0 onPermissionGranted, Function0 onPermissionMissing, OnboardingLoginRegisterViewModel viewModel, String phoneNumber, SignInType signInType, int changedFlags) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.onPermissionGranted = onPermissionGranted;
        this.onPermissionMissing = onPermissionMissing;
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
        this.signInType = signInType;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets bit 0, the runtime's force bit, which BackPressedContent also passes to
        // shouldExecute. updateChangedFlags then converts the stored flags for a restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SmsVerificationScreenKt.SmsVerificationScreen(modifier, onBack, onPermissionGranted, onPermissionMissing, viewModel, phoneNumber, signInType, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
