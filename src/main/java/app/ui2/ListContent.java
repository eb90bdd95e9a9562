/*
 * Holds the arguments of one Picker call, including the item list, its PickerState, width and
 * height, and replays them on invoke with the Composer taken from the first argument; the second
 * argument is ignored and Unit is returned.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.util.List;

public final class ListContent implements kotlin.jvm.functions.Function2 {
    /**
     * Raw List handed straight to Picker; nothing here checks what element types Picker expects.
     */
    public final List items;
    public final Modifier modifier;
    public final PickerState itemContent;
    public final int width;
    public final int height;
    public final Modifier contentModifier;
    public final TextStyle textStyle;
    public final int changeFlags;

    public ListContent(List items, Modifier modifier, PickerState itemContent, int width, int height, Modifier contentModifier, TextStyle textStyle, int changeFlags) {
        super();
        this.items = items;
        this.modifier = modifier;
        this.itemContent = itemContent;
        this.width = width;
        this.height = height;
        this.contentModifier = contentModifier;
        this.textStyle = textStyle;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // changeFlags gets bit 0 set through updateChangedFlags; this call has no second flags
        // value.
        PickerKt.Picker(items, modifier, itemContent, width, height, contentModifier, textStyle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
