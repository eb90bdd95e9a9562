/*
 * Factory that builds a ResizableState on demand from captured settings, wrapping the dp-based
 * confirm callback and the velocity provider into pixel-based forms first so the state works only
 * in pixels.
 */
package app.sheet;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import onboarding.navigation.ComposeCallbackAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class SheetStateFactory implements Function0 {

    public final AnimationSpec animationSpec;
    public final CoroutineScope coroutineScope;
    public final DecayAnimationSpec decaySpec;
    public final Density density;
    /**
     * Anchor offsets, passed to the new state unchanged.
     */
    public final List offsets;
    public final Function1 onSettle;
    public final PointerSignal owner;
    public final Function0 velocityProvider;
    /**
     * Works in Dp; it is wrapped into a pixel callback before use.
     */
    public final Function1 confirmValueChange;

    public SheetStateFactory(PointerSignal pointerSignal, List list, CoroutineScope coroutineScope, AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, Function1 function1, Density density, Function0 function0, Function1 function12) {
        this.owner = pointerSignal;
        this.offsets = list;
        this.coroutineScope = coroutineScope;
        this.animationSpec = animationSpec;
        this.decaySpec = decayAnimationSpec;
        this.onSettle = function1;
        this.density = density;
        this.velocityProvider = function0;
        this.confirmValueChange = function12;
    }

    @Override
    public final Object invoke() {
        Density density = this.density;
        Function0 velocityProvider = this.velocityProvider;
        ComposeCallbackAction velocityAction = new ComposeCallbackAction(1, density, velocityProvider);
        final Function1 confirmValueChange = this.confirmValueChange;
        // Pixels go to Dp, through the callback and back to pixels; at density 2 a value of 100 px
        // becomes 50 dp, and a callback answer of 60 dp becomes 120 px.
        Function1 confirmAction = px -> density.toPx_0680j_4(((Dp) confirmValueChange.invoke(Dp.box_impl(density.toDp_u2uoSUM_2((Float) px)))).unbox_impl());
        androidx.compose.material3.o_2 densityAction = new androidx.compose.material3.o_2(density, 1);
        PointerSignal owner = this.owner;
        List offsets = this.offsets;
        CoroutineScope coroutineScope = this.coroutineScope;
        AnimationSpec<Float> animationSpec = this.animationSpec;
        DecayAnimationSpec<Float> decaySpec = this.decaySpec;
        Function1 onSettle = this.onSettle;
        // A new state is built on every call; nothing here caches it.
        return new ResizableState(owner, offsets, coroutineScope, animationSpec, velocityAction, confirmAction, decaySpec, onSettle, densityAction);
    }
}
