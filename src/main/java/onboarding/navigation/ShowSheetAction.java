/*
 * Defers permission handling to the login view model. invoke builds a PermissionResultHandler from
 * the captured context, permission state, navigation controller and denial callback, then hands it
 * to runAction on that same view model.
 */
package onboarding.navigation;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Unit;

public final class ShowSheetAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function0 onDenied;
    public final OnboardingLoginRegisterViewModel sheet;
    public final State permissionState;

    /**
     * Parameter order differs from field order: permissionState comes second here, so callers must
     * follow this signature.
     */
    public ShowSheetAction(Context context, State permissionState, NavHostController navController, kotlin.jvm.functions.Function0 onDenied, OnboardingLoginRegisterViewModel sheet) {
        this.sheet = sheet;
        this.context = context;
        this.navController = navController;
        this.onDenied = onDenied;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        // Fields are read into locals and passed to the handler's constructor; the same view model
        // is both the one running the action and one of the handler's arguments.
        Context context = this.context;
        State permissionState = this.permissionState;
        NavHostController navController = this.navController;
        kotlin.jvm.functions.Function0 onDenied = this.onDenied;
        OnboardingLoginRegisterViewModel sheet = this.sheet;
        sheet.runAction(new PermissionResultHandler(context, permissionState, navController, onDenied, sheet));
        return Unit.INSTANCE;
    }
}
