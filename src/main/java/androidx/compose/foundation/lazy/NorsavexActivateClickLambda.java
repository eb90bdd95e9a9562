package androidx.compose.foundation.lazy;

import android.content.Context;
import android.content.Intent;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.account2.AccountManager;

import app.lazy.SingletonHolder;

import app.core.coroutines.NavControllerKt;

import kotlin.jvm.functions.Function0;

import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.models.data.account.UserAccountFM;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

/**
 * No-argument action with three captured values whose types depend on a.
 */
public final class NorsavexActivateClickLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public NorsavexActivateClickLambda(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Compose's own lazy-list item provider lambda (the library runs its own); never built here.
                throw new UnsupportedOperationException();
            default:
                Context context = (Context) this.b;
                NavController navController = (NavHostController) this.c;
                AnimatedContentScope contentScope = (AnimatedContentScope) this.d;
                SingletonHolder accountHolder = AccountManager.Companion;
                // With no signed-in user, the person is sent to onboarding with the register
                // target instead of to any norsavex screen.
                if (((AccountManager) accountHolder.getInstance(context)).getUser() != null) {
                    UserAccountFM user = ((AccountManager) accountHolder.getInstance(context)).getUser();
                    // user is read again after the check, so it is null-tested once more before
                    // the norsavex flag is queried.
                    if (user != null && user.isNorsavexEnabled()) {
                        NavControllerKt.navigate(navController, NorsavexNavigationScreens.Home.INSTANCE, null);
                    } else {
                        // Before confirming, the current destination's label is set from the
                        // content scope's string form; this is skipped when there is no entry or
                        // no destination.
                        NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                        if (currentBackStackEntry != null) {
                            NavDestination destination = currentBackStackEntry.getDestination();
                            if (destination != null) {
                                destination.setLabel(contentScope.toString());
                            }
                        }
                        NavControllerKt.navigate(navController, NorsavexNavigationScreens.ActivateAcceptTerms.INSTANCE, null);
                    }
                } else {
                    Intent intent = new Intent(context, OnboardingActivity.class);
                    intent.putExtra("extra_navigate_to", "navigate_to_register");
                    context.startActivity(intent);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
