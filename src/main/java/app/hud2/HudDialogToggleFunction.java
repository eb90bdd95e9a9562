/*
 * One-argument Kotlin function whose behaviour depends on variant. Variant 0 treats target as the
 * HUD activity and shows or hides its lazily created alert sheet, depending on a Boolean argument.
 * Any other variant passes that Boolean to a settings view model's banner flag.
 */
package app.hud2;

import kotlin.Lazy;
import kotlin.Unit;
import app.ui.clicklisteners.WrongWayDriverAlert;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.hud.views.activities.HUDActivity;

import settings.SettingsViewModel;

public final class HudDialogToggleFunction implements Function1 {
    // Selects the behaviour: 0 shows or hides the HUD dialog, anything else sets the settings banner
    public final int variant;
    /**
     * Cast to HUDActivity or SettingsViewModel according to variant; a mismatched pair throws
     * ClassCastException in invoke.
     */
    public final Object target;

    public HudDialogToggleFunction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                // Every call goes through the same Lazy, so show and hide act on one shared sheet
                // instance.
                Lazy deferredHelper = ((HUDActivity) target).deferredHelper;
                if (((Boolean) value).booleanValue()) {
                    ((WrongWayDriverAlert) deferredHelper.getValue()).getBehavior().setState(3);
                    ((WrongWayDriverAlert) deferredHelper.getValue()).getBehavior().setHideable(false);
                    ((WrongWayDriverAlert) deferredHelper.getValue()).show();
                } else {
                    ((WrongWayDriverAlert) deferredHelper.getValue()).hide();
                }
                break;
            default:
                ((SettingsViewModel) target).setBannerVisible((Boolean) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
