/*
 * Builds the inner onboarding screen content inside the theme. It first shows
 * BillingResponseDialog, using the Integer value of the state passed as the fourth constructor
 * argument. It then calls OnboardingScreen with the login, onboarding and activation view models,
 * the navigation controller, the loading flag and a set of Function0 callbacks. Each callback is
 * created once and kept in the composer's slot table, so recompositions pass the same instances
 * unless their key object changes. Every remember block reads the next slot in a fixed order, so
 * the blocks must run in the same sequence on every composition.
 */
package app.onboarding;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;

import billing.dialog.BillingResponseDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.features.onboarding.composables.ClearErrorAction;
import nl.talririx.features.onboarding.composables.LocationDeniedAction;
import nl.talririx.features.onboarding.composables.LocationGrantedAction;
import nl.talririx.features.onboarding.composables.LocationLaterAction;
import nl.talririx.features.onboarding.composables.LoginReadyAction;
import nl.talririx.features.onboarding.composables.NavigateToMainAction;
import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.features.onboarding.composables.PermissionRequestAction;

import onboarding.OnboardingViewModel;
import onboarding.login.OnboardingLoginRegisterViewModel;

public final class OnboardingScreenLambda implements Function2 {
    public final OnboardingActivity activity;
    public final Context context;
    /**
     * Set from the fourth constructor argument, which OnboardingActivityContent fills with the
     * state collected from the view model's step flow.
     */
    public final State errorCodeState;
    public final State loadingState;
    public final NavHostController navController;

    public OnboardingScreenLambda(OnboardingActivity onboardingActivity, Context context, NavHostController navHostController, State state, State state2) {
        this.activity = onboardingActivity;
        this.context = context;
        this.navController = navHostController;
        this.errorCodeState = state;
        this.loadingState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        int stable = OnboardingActivity.$stable;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-625820693, changed, -1, "nl.talririx.features.onboarding.composables.OnboardingActivity.onCreate.<anonymous>.<anonymous> (OnboardingActivity.kt:97)");
            }
            OnboardingActivity onboardingActivity = this.activity;
            OnboardingViewModel errorViewModel = onboardingActivity.getOnboardingViewModel();
            // The callback is keyed on the view-model instance. changedInstance compares it with
            // the value stored at the previous composition and also takes up a slot of its own.
            boolean changed1 = composer.changedInstance(errorViewModel);
            Object rememberedValue = composer.rememberedValue();
            // A new ClearErrorAction is built only on first composition, when the slot is empty,
            // or when the view model differs; otherwise the stored one is reused. Making this
            // block conditional would shift every later slot.
            if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                ClearErrorAction clearErrorAction = new ClearErrorAction(errorViewModel);
                composer.updateRememberedValue(clearErrorAction);
                rememberedValue = clearErrorAction;
            }
            Function0 hideErrorDialog = (Function0) rememberedValue;
            boolean changed2 = composer.changedInstance(onboardingActivity);
            Object rememberedValue2 = composer.rememberedValue();
            // From here on, each callback is keyed on the activity instance, so a new activity
            // recreates all of them.
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ActivityCallback(onboardingActivity, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The state's value is cast to Integer, so a non-Integer value fails here with a
            // ClassCastException.
            BillingResponseDialogKt.BillingResponseDialog(androidx.compose.ui.Modifier.Companion, hideErrorDialog, (Function0) rememberedValue2, (Integer) this.errorCodeState.getValue(), composer, 0);
            boolean changed3 = composer.changedInstance(onboardingActivity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new LoginReadyAction(onboardingActivity);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 signInWithGoogle = (Function0) rememberedValue3;
            // Unboxing fails with a NullPointerException if the loading state holds null.
            boolean booleanValue = (Boolean) this.loadingState.getValue();
            boolean changed4 = composer.changedInstance(onboardingActivity);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new LocationGrantedAction(onboardingActivity);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 locationGranted = (Function0) rememberedValue4;
            boolean changed5 = composer.changedInstance(onboardingActivity);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new LocationDeniedAction(onboardingActivity);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 locationDenied = (Function0) rememberedValue5;
            boolean changed6 = composer.changedInstance(onboardingActivity);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new LocationLaterAction(onboardingActivity);
                composer.updateRememberedValue(rememberedValue6);
            }
            Function0 locationMaybeLater = (Function0) rememberedValue6;
            OnboardingLoginRegisterViewModel loginViewModel = onboardingActivity.getLoginViewModel();
            OnboardingViewModel onboardingViewModel = onboardingActivity.getOnboardingViewModel();
            ActivationViewModel activationViewModel = onboardingActivity.getAccountViewModel();
            boolean changed7 = composer.changedInstance(onboardingActivity);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                rememberedValue7 = new NavigateToMainAction(onboardingActivity);
                composer.updateRememberedValue(rememberedValue7);
            }
            Function0 finishOnboarding = (Function0) rememberedValue7;
            boolean changed8 = composer.changedInstance(onboardingActivity);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                rememberedValue8 = new PermissionRequestAction(onboardingActivity);
                composer.updateRememberedValue(rememberedValue8);
            }
            // This PermissionRequestAction is what OnboardingScreen receives in the activate-pro
            // argument position.
            Function0 activatePro = (Function0) rememberedValue8;
            boolean changed9 = composer.changedInstance(onboardingActivity);
            Object rememberedValue9 = composer.rememberedValue();
            if (changed9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                // Id 0 makes MultiActionRunnable call the activity's back dispatcher, so this is
                // the callback OnboardingScreen receives for going back.
                rememberedValue9 = new MultiActionRunnable(onboardingActivity, 0);
                composer.updateRememberedValue(rememberedValue9);
            }
            // The trailing mask 2 (binary 10) marks the second parameter, passed here as null, as
            // defaulted, so OnboardingScreen substitutes its own Modifier.
            OnboardingScreenKt.OnboardingScreen(this.context, null, signInWithGoogle, booleanValue, this.navController, loginViewModel, onboardingViewModel, activationViewModel, locationGranted, locationDenied, locationMaybeLater, finishOnboarding, (Function0) activatePro, (Function0) rememberedValue9, composer, 0, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
