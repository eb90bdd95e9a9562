package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import elbenia.ElbeNiaViewModel;

// recomposer of spoken warnings and instructions
public final class SoundListRecomposer implements kotlin.jvm.functions.Function2 {
    public final ElbeNiaViewModel content;
    public final int flags;
    public final Modifier modifier;
    public final SpeechAndSoundPacksViewModel settings;
    public final SpeechAndSoundPacksViewModel.SpeechAndSoundPacksUIState item;

    public SoundListRecomposer(Modifier modifier, SpeechAndSoundPacksViewModel.SpeechAndSoundPacksUIState item, SpeechAndSoundPacksViewModel settings, ElbeNiaViewModel content, int flags) {
        this.modifier = modifier;
        this.item = item;
        this.settings = settings;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The field named item holds the UI state and content holds the ElbeNiaViewModel; both
        // keep that order here. Bit 0 forces recomposition.
        SettingsSpeechAndSoundPacksKt.spokenWarningsAndInstructions(modifier, item, settings, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
