/*
 * Maps a Boolean toggle value to a night mode when $automatic is set, and otherwise ignores the
 * value and runs the fallback callback.
 */
package app.settings.display;

import nl.talririx.models.enums.NightModeTypes;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NightModeSelectionListener implements Function1 {
    public final boolean $automatic;
    public final NightModeViewModel $selector;
    public final Function0 $onFallback;

    public NightModeSelectionListener(boolean automatic, NightModeViewModel selector, Function0 onFallback) {
        this.$automatic = automatic;
        this.$selector = selector;
        this.$onFallback = onFallback;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing requires a non-null Boolean; for example, with automatic true, a value of false
        // selects DARK_THEME and a value of true selects AUTOMATIC.
        boolean booleanValue = (Boolean) value;
        if (this.$automatic) {
            this.$selector.setNightMode(booleanValue ? NightModeTypes.AUTOMATIC : NightModeTypes.DARK_THEME);
        } else {
            this.$onFallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
