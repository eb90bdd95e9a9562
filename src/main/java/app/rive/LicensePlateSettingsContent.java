/*
 * Restart lambda for Compose. When its scope recomposes, it calls LicensePlateFrontPlate again
 * with the same modifier, animation and action and close callbacks captured at construction,
 * passing the composer it receives. The second argument is ignored, and the changed flags come
 * from the stored flags instead.
 */
package app.rive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.animation2.AnimationState;

import kotlin.Unit;

public final class LicensePlateSettingsContent implements kotlin.jvm.functions.Function2 {
    public final AnimationState.Animation animation;
    public final int flags;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onClose;

    public LicensePlateSettingsContent(Modifier modifier2, AnimationState.Animation animation2, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function0 onClose, int flags) {
        this.modifier = modifier2;
        this.animation = animation2;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is set before updateChangedFlags, following the Compose restart
        // convention for re-invoking a composable from its scope, so the stored flags are never
        // passed on as they are.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LicensePlateFrontPlate.LicensePlateFrontPlate(this.modifier, this.animation, this.onAction, this.onClose, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
