/*
 * Replays a HomeWorkFavoritesHeaderKt.IconTextButton call from a captured modifier, label, click
 * handler and two flag ints.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledComposeLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * The first int becomes the default mask and the second, despite its parameter name, the
     * changed flags.
     */
    public LabeledComposeLambda(int i, int theDate, Modifier modifier, String str, Function0 fileName) {
        this.$$changed = theDate;
        this.$label = str;
        this.$onClick = fileName;
        this.$$default = i;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // IconTextButton takes the mask and normalized flags first and the composer before the
        // modifier, label and click handler, unlike the field order here.
        HomeWorkFavoritesHeaderKt.IconTextButton(this.$$default, updateChangedFlags, composer, this.$modifier, this.$label, this.$onClick);
        return Unit.INSTANCE;
    }
}
