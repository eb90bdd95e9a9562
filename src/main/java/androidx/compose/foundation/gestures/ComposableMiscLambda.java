/*
 * Adapts AnimationDataConverter.b to Function1, casting its argument to AnimationData.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class ComposableMiscLambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AnimationDataConverter.b((AnimationData)p1);
    }
}
