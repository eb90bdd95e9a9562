package app.rive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.animation2.AnimationState;

import yb.b0_2;

public final class LicensePlateSettingsContent implements nc.p {
    public final AnimationState.Animation animation;
    public final int flags;
    public final Modifier modifier;
    public final nc.l_2 onAction;
    public final nc.a_2 onClose;

    public LicensePlateSettingsContent(Modifier modifier2, AnimationState.Animation animation2, nc.l_2 onAction, nc.a_2 onClose, int flags) {
        this.modifier = modifier2;
        this.animation = animation2;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LicensePlateFrontPlate.LicensePlateFrontPlate(this.modifier, this.animation, this.onAction, this.onClose, composer, updateChangedFlags);
        return b0_2.a;
    }
}
