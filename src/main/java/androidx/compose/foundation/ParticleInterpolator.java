/*
 * Binds an Indication and an InteractionSource into a three-argument function that takes a
 * Modifier, a Composer and change flags. It passes all five to IndicationKt.b and returns the
 * result. The third argument must be a boxed Integer, or the unboxing cast fails.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ParticleInterpolator implements Function3 {
    public final Indication indication;
    public final InteractionSource interactionSource;

    public ParticleInterpolator(InteractionSource interactionSource, Indication indication) {
        this.indication = indication;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return IndicationKt.b(this.indication, this.interactionSource, (Modifier)p1, (Composer)p2, (int)((Integer)p3));
    }
}
