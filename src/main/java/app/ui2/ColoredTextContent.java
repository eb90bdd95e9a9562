/*
 * Captures the arguments of a ProgressButton call and replays them when invoked with a Composer,
 * returning Unit; the second invoke argument is never read.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ColoredTextContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final long color;
    public final MutableState state;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changeFlags;
    public final int updateFlags;

    public ColoredTextContent(Modifier modifier, long color, MutableState state, String text, kotlin.jvm.functions.Function0 onClick, int changeFlags, int updateFlags) {
        super();
        this.modifier = modifier;
        this.color = color;
        this.state = state;
        this.text = text;
        this.onClick = onClick;
        this.changeFlags = changeFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The stored changeFlags gets bit 0 set and goes through updateChangedFlags, while
        // updateFlags passes unchanged. The same MutableState instance is handed on at each
        // replay, so the replayed call shares that state with whoever else holds it.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        ButtonsKt.ProgressButton(modifier, color, state, text, onClick, (Composer) composer, $dirty, updateFlags);
        return kotlin.Unit.INSTANCE;
    }
}
