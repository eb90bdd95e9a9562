package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import elbenia.ElbeNiaViewModel;

// recomposer of the speech and sound packs settings
public final class SoundItemRecomposer implements nc.p {
    public final int flags;
    public final SpeechAndSoundPacksViewModel settings;
    public final Modifier modifier;
    public final nc.l_2 onClick;
    public final ElbeNiaViewModel item;

    public SoundItemRecomposer(Modifier modifier, ElbeNiaViewModel item, SpeechAndSoundPacksViewModel settings, nc.l_2 onClick, int flags) {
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
        // Arguments pass in constructor order, item before settings. Bit 0 forces the restart to
        // recompose rather than skip.
        SettingsSpeechAndSoundPacksKt.settingsSpeechAndSoundPacks(modifier, item, settings, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return yb.b0_2.a;
    }
}
