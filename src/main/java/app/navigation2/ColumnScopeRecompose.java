/*
 * Captures one call to NavigationViewKt.columnSection, with its column scope, enabled flag,
 * spacing, change callback and content lambda. invoke re-issues that call with the supplied
 * composer, so Compose can recompose just that section.
 */
package app.navigation2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColumnScopeRecompose implements kotlin.jvm.functions.Function2 {
    public final ColumnScope scope;
    public final boolean enabled;
    public final float spacing;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function3 content;
    /**
     * Changed-mask from the first call; the replay mask is built from it.
     */
    public final int flags;

    public ColumnScopeRecompose(
            ColumnScope columnScope,
            boolean z,
            float f,
            kotlin.jvm.functions.Function1 function1,
            kotlin.jvm.functions.Function3 function3,
            int i
    ) {
        this.scope = columnScope;
        this.enabled = z;
        this.spacing = f;
        this.onChange = function1;
        this.content = function3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces execution; the update converts the stored per-argument bits for reuse. A
        // mask of 4 is passed in as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavigationViewKt.columnSection(this.scope, this.enabled, this.spacing, this.onChange, this.content, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
