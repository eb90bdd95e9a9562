/*
 * Switch callback for turning focus mode on or off. When enabled, it saves the checked value under
 * hudActivated and mirrors it into isFocusModeEnabledFlow; otherwise it calls onDisabled and
 * stores nothing.
 */
package app.composables.focusmode;

import app.settings5.PreferenceKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusModeEnabledListener implements Function1 {
    public final boolean $enabled;
    public final FocusModeViewModel $settings;
    public final Function0 $onDisabled;

    public FocusModeEnabledListener(boolean enabled, FocusModeViewModel focusModeViewModel, Function0 function0) {
        this.$enabled = enabled;
        this.$settings = focusModeViewModel;
        this.$onDisabled = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean checked = bool;
        if (this.$enabled) {
            // The stored preference and the flow receive the same value, and unlike the autostart
            // switch no analytics event is logged.
            PreferenceKeys.hudActivated.putBoolean(this.$settings.application, checked);
            this.$settings.isFocusModeEnabledFlow.setValue(bool);
        } else {
            this.$onDisabled.invoke();
        }
        return Unit.INSTANCE;
    }
}
