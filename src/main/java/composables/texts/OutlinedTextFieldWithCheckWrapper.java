/*
 * Restart block for LicensePlateTextField. It captures the modifier, label, selected country, list
 * of choices, and select and dismiss callbacks. When the composer restarts the scope, it replays
 * the call with the force bit set. There is no default mask, so every argument is passed on
 * exactly as captured.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import nl.talririx.fmx.models.data.country.Country;

public final class OutlinedTextFieldWithCheckWrapper implements kotlin.jvm.functions.Function2 {

    public final String $label;
    public final Country $item;
    /**
     * The list object itself is held and passed again on each replay, so any changes made to it
     * after capture appear in later replays.
     */
    public final ArrayList $items;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $onDismiss;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final int $$changed;

    public OutlinedTextFieldWithCheckWrapper(Modifier modifier, String label, Country item, ArrayList items, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDismiss, int changed) {
        this.$modifier = modifier;
        this.$label = label;
        this.$item = item;
        this.$items = items;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // OR-ing in 1 sets the force flag, so the replay runs the body instead of skipping. The
        // runtime's changed argument is unused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LicensePlateFieldKt.LicensePlateTextField(this.$modifier, this.$label, this.$item, this.$items, this.$onSelect, this.$onDismiss, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
