/*
 * One-argument callback that casts its argument to a next-frame-end awaiter and passes it to
 * NextFrameEndCallbackQueue.b.
 */
package androidx.compose.runtime;

public final class j0_2 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
