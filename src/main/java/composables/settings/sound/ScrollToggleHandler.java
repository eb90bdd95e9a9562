package composables.settings.sound;

import androidx.compose.foundation.ScrollState;
import app.settings5.AppPreferences;

// stores the toggle, scrolls to the end when switched on and publishes the new state
public final class ScrollToggleHandler implements nc.l_2 {
    public final zc.e0_2 scope;
    public final SoundViewModel settings;
    public final ScrollState scrollState;

    public ScrollToggleHandler(zc.e0_2 scope, SoundViewModel settings, ScrollState scrollState) {
        this.scope = scope;
        this.settings = settings;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = ((Boolean) obj).booleanValue();
        // Scrolling to the end starts only when the toggle turns on; turning it off keeps the
        // current position.
        if (value) {
            zc.h_2.c(scope, null, null, new ScrollToEndAction(scrollState, null), 3);
        }
        SoundViewModel soundViewModel = settings;
        // Stored for both true and false, before stateFlow.k runs.
        AppPreferences.putBooleanPref(soundViewModel.application, AppPreferences.SOUND_TOGGLE_KEY, value);
        soundViewModel.stateFlow.k(null, soundViewModel.getAudioDelay());
        return yb.b0_2.a;
    }
}
