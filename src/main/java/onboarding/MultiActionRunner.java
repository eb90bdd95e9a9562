/*
 * One Function0 covering three actions chosen by kind, with two untyped captured values: 0 logs
 * onboarding_account_start_mail and pushes Register; 1 dismisses an AppIconViewModel's bottom
 * sheet and then runs a follow-up action; any other kind opens this app's system details settings
 * through an activity-result launcher. first and second must have the types the chosen branch
 * casts to.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation3.runtime.NavBackStack;

import app.bottomsheet.AppIconViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.routes.Register;

public final class MultiActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnboardingViewModel analytics = (OnboardingViewModel) this.first;
                NavBackStack backStack = (NavBackStack) this.second;
                analytics.logEvent(new Pair<>("onboarding_account_start_mail", ""));
                backStack.add(Register.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                AppIconViewModel viewModel = (AppIconViewModel) this.first;
                Function0 action = (Function0) this.second;
                // The sheet is dismissed before the follow-up runs, so the action executes after
                // the dismiss request.
                viewModel.dismissBottomSheet();
                action.invoke();
                return Unit.INSTANCE;
            default:
                ActivityResultLauncher settingsLauncher = (ManagedActivityResultLauncher) this.first;
                Context appContext = (Activity) this.second;
                // The package: URI scheme points the settings screen at the package name of the
                // captured activity.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + appContext.getPackageName()));
                settingsLauncher.launch(intent);
                return Unit.INSTANCE;
        }
    }
}
