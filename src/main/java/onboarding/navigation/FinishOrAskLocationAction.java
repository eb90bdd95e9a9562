/*
 * Finishes onboarding at once when fine location is already granted, and otherwise sends the user
 * to the location step of the onboarding graph.
 */
package onboarding.navigation;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class FinishOrAskLocationAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final kotlin.jvm.functions.Function0 onGranted;
    public final NavHostController navController;

    public FinishOrAskLocationAction(Context context, kotlin.jvm.functions.Function0 onGranted, NavHostController navController) {
        this.context = context;
        this.onGranted = onGranted;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // A result of 0 equals PackageManager.PERMISSION_GRANTED; any other result, such as a
        // denied permission, leads to navigation instead.
        if (this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.onGranted.invoke();
        } else {
            NavHostController navController = this.navController;
            navController.navigate(OnboardingDestinations.Location.INSTANCE, builder -> {
                // Popping up to the graph's start destination without the inclusive flag removes
                // every entry above the start, so Back from the location screen returns to the
                // start rather than to the screen that called this.
                builder.popUpTo(navController.getGraph().getStartDestinationId(), popUpTo -> Unit.INSTANCE);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
