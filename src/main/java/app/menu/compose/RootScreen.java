/*
 * Zero-argument callback where kind picks both the action and the type target must have. Kind 0
 * runs a Function0, and kind 1 plays a confetti animation on a card's root layout. Kind 2 returns
 * the reports manager for a car context, and any other kind sets a settings fragment's
 * shouldBeAlwaysOn flow to false.
 */
package app.menu.compose;

import androidx.car.app.CarContext;

import animation.ConfettiAnimator;

import app.databinding.CardContentBinding;
import app.talvera.settings.TalveRaSettingsFragment;
import app.report.ReportsManager;

public final class RootScreen implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public RootScreen(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ConfettiAnimator animator = ConfettiAnimator.of(((CardContentBinding) this.target).rootLayout);
                animator.start();
                return kotlin.Unit.INSTANCE;
            case 2:
                CarContext carContext = (CarContext) this.target;
                // Unlike the other branches, this one returns a value instead of Unit.
                return ReportsManager.Companion.getInstance(carContext);
            default:
                TalveRaSettingsFragment fragment = (TalveRaSettingsFragment) target;
                Object expected = null;
                kotlinx.coroutines.flow.MutableStateFlow alwaysOnFlow = fragment.getViewModel().shouldBeAlwaysOn;
                alwaysOnFlow.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
