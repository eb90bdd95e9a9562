package app.menu.compose;

import androidx.car.app.CarContext;

import animation.ConfettiAnimator;

import app.databinding.CardContentBinding;
import app.talvera.settings.TalveRaSettingsFragment;
import app.report.ReportsManager;

/**
 * Kind selects the action and the type target must have. Case 2 returns the manager instance,
 * while the other cases return unit.
 */
public final class RootScreen implements nc.a_2 {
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
                ((nc.a_2) this.target).invoke();
                return yb.b0_2.a;
            case 1:
                // A new animator is created and started on every call.
                ConfettiAnimator animator = ConfettiAnimator.of(((CardContentBinding) this.target).rootLayout);
                animator.start();
                return yb.b0_2.a;
            case 2:
                CarContext carContext = (CarContext) this.target;
                return ReportsManager.Companion.getInstance(carContext);
            default:
                TalveRaSettingsFragment fragment = (TalveRaSettingsFragment) target;
                Object expected = null;
                cd.y1_2 alwaysOnFlow = fragment.getViewModel().shouldBeAlwaysOn;
                // Sets the view model's shouldBeAlwaysOn flag to false.
                alwaysOnFlow.k(expected, Boolean.FALSE);
                return yb.b0_2.a;
        }
    }
}
