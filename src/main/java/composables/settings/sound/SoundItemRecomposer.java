/*
 * Repeats settingsSpeechAndSoundPacks with the modifier, the ElbeNiaViewModel item, the
 * SpeechAndSoundPacksViewModel and the click callback saved at construction whenever Compose
 * invokes it with a Composer; the int that comes with the Composer is only unboxed.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import elbenia.ElbeNiaViewModel;

// recomposer of the speech and sound packs settings
public final class SoundItemRecomposer implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final SpeechAndSoundPacksViewModel settings;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final ElbeNiaViewModel item;

    public SoundItemRecomposer(Modifier modifier, ElbeNiaViewModel item, SpeechAndSoundPacksViewModel settings, kotlin.jvm.functions.Function1 onClick, int flags) {
        this.modifier = modifier;
        this.item = item;
        this.settings = settings;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the saved flags is set before updateChangedFlags, so the rerun always counts as
        // forced, whatever flags held.
        SettingsSpeechAndSoundPacksKt.settingsSpeechAndSoundPacks(modifier, item, settings, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
