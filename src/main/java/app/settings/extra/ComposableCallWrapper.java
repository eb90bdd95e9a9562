/*
 * Stores the arguments of one of two composable calls so the call can be replayed as a Function2
 * of (Composer, Int). The kind field picks the call: 0 renders SettingsOverlay and any other value
 * renders OnboardingProPurchaseScreen. Each constructor sets kind and fills the untyped slots
 * first, second and third in the order that the matching branch casts them back, so the slots and
 * the branch must stay in step.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.onboarding.propurchase.OnboardingProPurchaseScreenKt;
import app.ui.dialogs.ConfirmationDialogViewModel;

public final class ComposableCallWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Only the constructors set this: the overlay constructor sets 0 and the onboarding
     * constructor sets 1.
     */
    public final int kind;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 action;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flags from the original call; invoke ORs in 1 before passing them to updateChangedFlags.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                OverlaySettingsViewModel overlaySettingsViewModel = (OverlaySettingsViewModel) this.first;
                ConfirmationDialogViewModel confirmationDialogViewModel = (ConfirmationDialogViewModel) this.second;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come from the stored value, not from the Int argument; OR with 1 sets
                // the low bit, so 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsOverlayKt.SettingsOverlay(this.modifier, overlaySettingsViewModel, confirmationDialogViewModel, function1, this.action, composer, updateChangedFlags, 0);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.first;
                String str = (String) this.second;
                Boolean bool = (Boolean) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingProPurchaseScreenKt.OnboardingProPurchaseScreen(this.modifier, this.action, function0, str, bool, composer, updateChangedFlags, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Onboarding form: function0 becomes the action, which is the screen's second argument, and
     * function02, str and bool fill first, second and third.
     */
    public ComposableCallWrapper(Modifier setting, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02,
                                 String str, Boolean bool, int i) {
        this.kind = 1;
        this.modifier = setting;
        this.action = function0;
        this.first = function02;
        this.second = str;
        this.third = bool;
        this.changed = i;
    }

    /**
     * Overlay form: the two view models and function1 fill the slots, and function0 is passed
     * last, just before the composer.
     */
    public ComposableCallWrapper(Modifier modifier, OverlaySettingsViewModel overlaySettingsViewModel, ConfirmationDialogViewModel confirmationDialogViewModel,
                                 kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = overlaySettingsViewModel;
        this.second = confirmationDialogViewModel;
        this.third = function1;
        this.action = function0;
        this.changed = i;
    }
}
