/*
 * Replays an iconThumb call for the stored modifier and index, casting the first invoke argument
 * to Composer and ignoring the second.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class IndexedContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int index;
    public final int changeFlags;

    public IndexedContent(Modifier modifier, int index, int changeFlags) {
        super();
        this.modifier = modifier;
        this.index = index;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // changeFlags is ORed with 1 and passed through updateChangedFlags; unlike the button
        // holders, this call takes no second flags value.
        FmxSliderKt.iconThumb(modifier, index, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
