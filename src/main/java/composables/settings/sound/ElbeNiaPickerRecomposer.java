/*
 * Holds every argument of one elbeNiaSelectLayout call so the layout can be run again: invoke
 * receives the Composer, ignores the incoming change int and repeats the call with the stored
 * modifier, pack, lists, callback and flag values.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import nl.talririx.models.enums.SoundPacks;

// recomposer of sound select layout
public final class ElbeNiaPickerRecomposer implements kotlin.jvm.functions.Function2 {
    public final int extraFlags;
    public final int flags;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final List packs;
    public final List selectedPacks;
    public final SoundPacks elbeNia;

    public ElbeNiaPickerRecomposer(Modifier modifier, SoundPacks elbeNia, List packs, List selectedPacks, kotlin.jvm.functions.Function1 onSelect, int flags, int extraFlags) {
        this.modifier = modifier;
        this.elbeNia = elbeNia;
        this.packs = packs;
        this.selectedPacks = selectedPacks;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only flags gets bit 0 set and passes through updateChangedFlags; extraFlags is handed
        // over exactly as stored.
        SettingsSpeechAndSoundPacksKt.elbeNiaSelectLayout(modifier, elbeNia, packs, selectedPacks, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
