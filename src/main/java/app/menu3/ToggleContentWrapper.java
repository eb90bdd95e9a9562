/*
 * Replays a speedTrapMenuItem call with the nullable Integer status, the int label and the content
 * lambda captured at construction.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentWrapper implements Function2 {
    public final int $changed;
    public final Function0<Unit> content;
    public final int label;
    public final Integer status;

    public ToggleContentWrapper(Integer num, int i, Function0<Unit> function0, int i2) {
        this.status = num;
        this.label = i;
        this.content = function0;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // Arguments follow constructor order, and the status stays boxed, so a null count reaches
        // speedTrapMenuItem unchanged; the flags get the low force bit.
        MenuItemsKt.speedTrapMenuItem(this.status, this.label, this.content, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
