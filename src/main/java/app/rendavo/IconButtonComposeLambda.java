/*
 * Keeps the arguments of one LiveSpeedComposables.liveSpeed call and repeats it against a given
 * Composer. The boxed Integer and Boolean fields may hold null and are handed on unchanged, so any
 * null handling lies in liveSpeed.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fuel2.GpsConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposeLambda implements Function2 {
    public final int $$changed;
    /**
     * Second changed word, passed to liveSpeed as its last argument without the normalization the
     * first word receives.
     */
    public final int $$changed1;
    public final Boolean $checked;
    public final Function0 $onClick;
    public final boolean $themeName;
    public final GpsConnection $type;
    public final boolean $version;
    public final boolean $visible;
    public final Modifier $width;
    public final Integer $x;
    public final Integer $y;

    /**
     * Values are stored by position and invoke passes them in this same order, so renaming or
     * reordering fields must keep constructor and call aligned.
     */
    public IconButtonComposeLambda(Modifier modifier, Function0 function0, Integer num, Integer num2, Boolean bool, boolean z, boolean z2, boolean z3, GpsConnection bottomSheetState2, int i, int i2) {
        this.$width = modifier;
        this.$onClick = function0;
        this.$x = num;
        this.$y = num2;
        this.$checked = bool;
        this.$themeName = z;
        this.$version = z2;
        this.$visible = z3;
        this.$type = bottomSheetState2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$width;
        Function0 function0 = this.$onClick;
        Integer num = this.$x;
        Integer num2 = this.$y;
        Boolean bool = this.$checked;
        boolean z = this.$themeName;
        boolean z2 = this.$version;
        boolean z3 = this.$visible;
        GpsConnection bottomSheetState2 = this.$type;
        // ORs in bit 0, then normalizes; for stored flags 6 the call receives
        // updateChangedFlags(7).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LiveSpeedComposables.liveSpeed(modifier, function0, num, num2, bool, z, z2, z3, bottomSheetState2, composer, updateChangedFlags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
