/*
 * Captures a ButtonsKt.FMXMultiToggleSubtitleColumn call with its modifier, item list, title,
 * subtitle, enabled flag and two-argument change callback, and replays it with identical arguments
 * each time invoke is given a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

public final class ComboRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ArrayList items;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 onChange;
    public final int changedFlags;

    public ComboRecomposeScope(Modifier modifier, ArrayList items, String title, String subtitle, boolean enabled, kotlin.jvm.functions.Function2 onChange, int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The cast throws ClassCastException if the first argument is not a Composer; the second
        // argument is never read.
        Composer composer = (Composer) composerArg;
        // Only the flags change on replay: bit 1 is ORed in before updateChangedFlags.
        ButtonsKt.FMXMultiToggleSubtitleColumn(this.modifier, this.items, this.title, this.subtitle, this.enabled, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
