/*
 * Stores the arguments of PhoneNumberTextField and, when invoked with a composer, calls it again
 * with them. The second invoke argument is ignored, and changedFlags is passed through
 * updateChangedFlags with bit 0 set.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmx.models.data.country.Country;

import java.util.List;

public final class ExpandableTextFieldContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean isEnabled;
    /**
     * The chosen Country, forwarded as the fourth argument; nothing here checks it, so null is
     * passed on as is.
     */
    public final Country state;
    /**
     * Raw List, so its element type is not checked here. The reference itself is stored and
     * forwarded, not copied.
     */
    public final List items;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final int changedFlags;

    public ExpandableTextFieldContent(Modifier modifier, String label,
        boolean isEnabled, Country state, List items,
        kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDismiss,
        kotlin.jvm.functions.Function1 onConfirm, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.isEnabled = isEnabled;
        this.state = state;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        PhoneNumberTextFieldKt.PhoneNumberTextField(modifier, label,
            isEnabled, state, items,
            onSelect, onDismiss, onConfirm,
            composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
