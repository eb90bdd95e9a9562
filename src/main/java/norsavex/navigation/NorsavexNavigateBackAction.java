/*
 * Action with two behaviours chosen by kind. Kind 0 sets a MutableState to false and then
 * navigates to StatusRoute. Any other kind asks a PrivacyViewModel to open the
 * right-to-be-forgotten flow for an Activity. Payload and state are cast on invoke, so they must
 * fit the kind.
 */
package norsavex.navigation;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.settings.extra.PrivacyViewModel;

import app.core.coroutines.NavControllerKt;

import routes.StatusRoute;

public final class NorsavexNavigateBackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;
    public final Object state;

    public NorsavexNavigateBackAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The flag held in state is cleared before the navigation is requested.
                    NavHostController navHostController = (NavHostController) this.payload;
                    ((MutableState) this.state).setValue(Boolean.FALSE);
                    NavControllerKt.navigateSafelyToRoute(navHostController, StatusRoute.INSTANCE, null);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                ((PrivacyViewModel) this.payload).openRightToBeForgotten((Activity) this.state);
                return kotlin.Unit.INSTANCE;
        }
    }
}
