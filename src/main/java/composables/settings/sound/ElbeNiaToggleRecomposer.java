/*
 * Captures the arguments of one elbeNiaItem call, including the three Boolean states and the
 * change callback, and repeats that call with the given Composer when invoked; the second invoke
 * argument is unboxed but never used.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import nl.talririx.models.enums.SoundPacks;

// recomposer of a sound pack item
public final class ElbeNiaToggleRecomposer implements kotlin.jvm.functions.Function2 {
    public final boolean active;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onChange;
    public final Modifier modifier;
    public final SoundPacks elbeNia;
    public final boolean visible;

    public ElbeNiaToggleRecomposer(Modifier modifier, SoundPacks elbeNia, boolean enabled, boolean active, boolean visible, kotlin.jvm.functions.Function1 onChange, int flags) {
        this.modifier = modifier;
        this.elbeNia = elbeNia;
        this.enabled = enabled;
        this.active = active;
        this.visible = visible;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The three Booleans go in the order enabled, active, visible, matching the constructor;
        // setting bit 0 of flags before updateChangedFlags makes this rerun count as forced.
        SettingsSpeechAndSoundPacksKt.elbeNiaItem(modifier, elbeNia, enabled, active, visible, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
