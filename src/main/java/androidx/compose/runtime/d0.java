/*
 * Adapts two unrelated calls to a three-argument function. Kind 0 passes the stored movable
 * content and all three arguments to MovableContentKt.g. Any other kind releases the stored handle
 * and returns Unit.
 */
package androidx.compose.runtime;

import kotlin.Unit;

public final class d0 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Object target;

    public d0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return MovableContentKt.g((MovableContent) this.target, p1, (Composer) p2, (Integer) p3);
            default:
                id.i_2 handle = (id.i_2) this.target;
                handle.release();
                return Unit.INSTANCE;
        }
    }
}
