/*
 * Restart callback for BottomSheetAppIconItem. It holds the icon, its selected and enabled flags,
 * the click callback and the bit masks of one call, and it reruns that call when invoked with a
 * Composer.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.models.enums.AppIcon;

public final class BottomSheetAppIconItemLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changed;
    /**
     * Default-argument mask of the original call. It is passed back unchanged, whereas changed
     * gets bit 0 set before reuse.
     */
    public final int defaults;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Modifier modifier;
    public final AppIcon icon;

    public BottomSheetAppIconItemLambda(Modifier modifier, AppIcon appIcon, boolean z, boolean z2, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.icon = appIcon;
        this.isSelected = z;
        this.isEnabled = z2;
        this.onClick = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AppIconBottomSheetKt.BottomSheetAppIconItem(this.modifier, this.icon, this.isSelected, this.isEnabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
