/*
 * On invoke, sends a signed-in user to the parking Link destination and anyone else to the
 * onboarding activity, with an extra asking that activity to open registration.
 */
package app.parking.ui;

import android.content.Context;
import android.content.Intent;

import androidx.navigation.NavHostController;

import app.account2.AccountManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.parking.domain.navigation.ParkingDestinations;

public final class ParkingLinkNavigator implements Function0 {
    public final Context $context;
    public final NavHostController $navController;

    public ParkingLinkNavigator(Context context, NavHostController navHostController) {
        this.$context = context;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        NavHostController navHostController = this.$navController;
        // A user counts as signed in when the AccountManager instance for this context has a
        // non-null user.
        if (AccountManager.Companion.getInstance(context).user != null) {
            // Popping up to Link inclusively removes any existing Link entry first, so repeated
            // invokes leave a single Link entry on top instead of stacking copies.
            navHostController.navigate(ParkingDestinations.Link.INSTANCE, (kotlin.jvm.functions.Function1<androidx.navigation.NavOptionsBuilder, Unit>) options -> { options.popUpTo(ParkingDestinations.Link.INSTANCE, popUpTo -> { popUpTo.setInclusive(true); return Unit.INSTANCE; }); return Unit.INSTANCE; });
        } else {
            Intent intent = new Intent(context, OnboardingActivity.class);
            // This key and value are the only data passed to the onboarding activity.
            intent.putExtra("extra_navigate_to", "navigate_to_register");
            // No flags are added to the intent, so the context must be able to start an activity
            // as it is.
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
