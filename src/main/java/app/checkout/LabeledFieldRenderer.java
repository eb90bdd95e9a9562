/*
 * Replays one PhoneNumberScreen.Content call: it stores eight arguments and one change word, and
 * each invoke passes them back with the supplied composer. The caller's changed argument is
 * cast-checked and then dropped, since the stored word decides whether Content runs.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmx.models.data.country.Country;

public final class LabeledFieldRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final Country validator;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onFocusChange;
    public final kotlin.jvm.functions.Function1 onDone;
    public final kotlin.jvm.functions.Function0 trailingIcon;
    /**
     * Only one change word is kept and no default mask is passed, so Content receives a single
     * flags int after the composer.
     */
    public final int changedFlags;

    public LabeledFieldRenderer(Modifier modifier, String label, boolean enabled, Country validator, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onFocusChange, kotlin.jvm.functions.Function1 onDone, kotlin.jvm.functions.Function0 trailingIcon, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.validator = validator;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onDone = onDone;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();
        // Setting bit 0 forces Content to execute; for example, captured flags 6 become 7 before
        // updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = updateChangedFlags;
        PhoneNumberScreen.Content(this.modifier, this.label, this.enabled, this.validator, this.onValueChange, this.onFocusChange, this.onDone, this.trailingIcon, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
