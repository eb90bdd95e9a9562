/*
 * Tag 0 passes an AnimationScope to SuspendAnimationKt.f, and tag 1 unboxes a Boolean and returns
 * Unit. Every other tag returns its argument unchanged, acting as an identity function.
 */
package androidx.compose.animation.core;

public final class y implements kotlin.jvm.functions.Function1 {
    public final int a;

    public y(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 1:
                ((Boolean) obj).booleanValue();
                return kotlin.Unit.INSTANCE;
            default:
                return obj;
        }
    }
}
