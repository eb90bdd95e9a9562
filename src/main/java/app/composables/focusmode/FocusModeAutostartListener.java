/*
 * Switch callback for the focus mode autostart setting. When enabled, it stores the new value
 * under hudAutostart, pushes it into isAutoStartEnabledFlow and logs it. Otherwise it only calls
 * onDisabled and changes nothing.
 */
package app.composables.focusmode;

import app.analytics2.AnalyticsLogger;
import app.settings5.PreferenceKeys;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusModeAutostartListener implements Function1 {
    public final boolean $enabled;
    public final FocusModeViewModel $settings;
    public final Function0 $onDisabled;

    public FocusModeAutostartListener(boolean enabled, FocusModeViewModel focusModeViewModel, Function0 function0) {
        this.$enabled = enabled;
        this.$settings = focusModeViewModel;
        this.$onDisabled = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Unboxing throws if a null Boolean is passed.
        boolean checked = bool;
        if (this.$enabled) {
            PreferenceKeys.hudAutostart.putBoolean(this.$settings.application, checked);
            this.$settings.isAutoStartEnabledFlow.setValue(bool);
            // The event carries the new value as the string true or false under the key enable.
            AnalyticsLogger.logEventWithPairs(this.$settings.application, "focus_mode_settings_autostart", new Pair<>("enable", String.valueOf(checked)));
        } else {
            this.$onDisabled.invoke();
        }
        return Unit.INSTANCE;
    }
}
