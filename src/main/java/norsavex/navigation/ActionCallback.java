/*
 * Holds two no-argument actions in one Function0, picked by type, with target and argument holding
 * that action's captures. Type 0 expects a NavHostController and a MutableState, and any other
 * type expects a PrivacyViewModel and an Activity.
 */
package norsavex.navigation;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.settings.extra.PrivacyViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that either resets the given state and navigates up, or opens
 * right-to-be-forgotten for the given activity.
 */
public final class ActionCallback implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionCallback(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                NavHostController navController = (NavHostController) this.target;
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                navController.navigateUp();
                return Unit.INSTANCE;
            // Every type other than 0 ends up here, so a mismatched pair of captures fails on
            // these casts with ClassCastException.
            default:
                ((PrivacyViewModel) this.target).openRightToBeForgotten((Activity) this.argument);
                return Unit.INSTANCE;
        }
    }
}
