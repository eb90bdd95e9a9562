/*
 * Stores the arguments of one DragToExpandBox call so that Compose can call it again with the same
 * arguments when it restarts that group. Each invoke passes the stored arguments plus the composer
 * it is given.
 */
package app.jalnelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import app.draggable.AnchoredDraggableState2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DragBoxLayoutContent implements Function2 {
    public final Modifier modifier;
    /**
     * The field names do not match the stored types: state holds a Density and header holds the
     * AnchoredDraggableState2.
     */
    public final Density state;
    public final AnchoredDraggableState2 header;
    public final Function2 body;
    public final Function2 footer;
    public final Function2 content;
    public final int overlay;

    public DragBoxLayoutContent(Modifier modifier, Density density, AnchoredDraggableState2 anchoredDraggableState2, Function2 function2, Function2 function22, Function2 function23, int i) {
        this.modifier = modifier;
        this.state = density;
        this.header = anchoredDraggableState2;
        this.body = function2;
        this.footer = function22;
        this.content = function23;
        this.overlay = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into the stored changed flags and passes them through updateChangedFlags before
        // the call; the Integer argument is only null-checked and its value is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.overlay | 1);
        DragToExpandBoxKt.DragToExpandBox(this.modifier, this.state, this.header, this.body, this.footer, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
