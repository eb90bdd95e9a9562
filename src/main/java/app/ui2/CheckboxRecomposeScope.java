/*
 * Holds the arguments of one ButtonsKt.MultiToggleButtonItem call and repeats that call, with the
 * same modifier, text, icon, enabled and checked values, each time invoke receives a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class CheckboxRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final Integer iconRes;
    public final boolean enabled;
    public final boolean checked;
    public final int changedFlags;

    public CheckboxRecomposeScope(Modifier modifier, String text, Integer iconRes, boolean enabled, boolean checked, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.checked = checked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is never read; the stored flags get bit 1 ORed in and go
        // through updateChangedFlags on every replay.
        ButtonsKt.MultiToggleButtonItem(this.modifier, this.text, this.iconRes, this.enabled, this.checked, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
