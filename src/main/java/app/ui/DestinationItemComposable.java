/*
 * Calls the destination search item composable again with the arguments captured at its first
 * composition, so a recomposition can redraw it. invoke receives the Composer and an Integer that
 * only gets a null and type check. Every captured value passes through unchanged except the change
 * flags, which are recomputed.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;

public final class DestinationItemComposable implements Function2 {
    public final Function3 content;
    public final Modifier modifier;
    public final Function1 onClick;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Destination destination;
    public final long color;
    /**
     * Change flags from the original call; the composable only ever receives a recomputed value.
     */
    public final int changed;

    public DestinationItemComposable(Modifier modifier, Destination destination, Function3 function3, boolean selected, boolean enabled, long color, Function1 function1, int changed) {
        this.modifier = modifier;
        this.destination = destination;
        this.content = function3;
        this.isSelected = selected;
        this.isEnabled = enabled;
        this.color = color;
        this.onClick = function1;
        this.changed = changed;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object changedObj) {
        ((Integer) changedObj).getClass();
        Modifier modifier = this.modifier;
        Destination destination = this.destination;
        Function3 function3 = this.content;
        boolean selected = this.isSelected;
        boolean enabled = this.isEnabled;
        long color = this.color;
        Function1 function1 = this.onClick;
        // The low bit is forced on before the update, so a captured 6 becomes 7 and 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        DestinationSearchItems.DestinationSearchItem(modifier, destination, function3, selected, enabled, color, function1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
