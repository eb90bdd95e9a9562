package composables.settings.sound;

import androidx.compose.foundation.ScrollState;
import app.settings5.AppPreferences;

// stores the toggle, scrolls to the end when switched on and publishes the new state
public final class ScrollToggleHandler implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SoundViewModel settings;
    public final ScrollState scrollState;

    public ScrollToggleHandler(kotlinx.coroutines.CoroutineScope scope, SoundViewModel settings, ScrollState scrollState) {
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
            kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, (kotlin.jvm.functions.Function2) (coroutineScope, continuation) -> new ScrollToEndAction(scrollState).invoke((kotlin.coroutines.Continuation) continuation), 3, null);
        }
        SoundViewModel soundViewModel = settings;
        // Stored for both true and false, before the delay state is set.
        AppPreferences.putBooleanPref(soundViewModel.getApplication(), AppPreferences.frontSpeakerFix, value);
        soundViewModel.getAudioDelayState().setValue(soundViewModel.getAudioDelay());
        return kotlin.Unit.INSTANCE;
    }
}
