/*
 * Contract for playing sounds and speaking text, with a static helper that calls speak with some
 * arguments replaced by fixed defaults.
 */
package app.device2;

import kotlin.jvm.functions.Function0;
import language.Language;
import kotlin.Unit;

public interface AudioPlayer {
    void playSound(String str, Function0 onDone);

    void speak(String text, String streamType, Language language, boolean ignoreCurrent, boolean continueCurrent,
               boolean dropCurrent, Function0<Unit> onDone);

    // Fills in the default values for the arguments whose bit is set in the mask
    static void speakDefault(AudioPlayer audioPlayer, String str, String str2, boolean z, boolean z2, Function0 function0, int i) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        if ((i & 8) != 0) {
            z = true;
        }
        if ((i & 32) != 0) {
            z2 = false;
        }
        if ((i & 64) != 0) {
            function0 = null;
        }
        // Language is always passed as null, and continueCurrent has no caller value: it is true
        // unless bit 16 is set. For example, mask 66 (2 and 64) gives a null stream type, a null
        // onDone and continueCurrent true.
        audioPlayer.speak(str, str2, null, z, (i & 16) == 0, z2, function0);
    }
}
