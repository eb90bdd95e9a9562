/*
 * Chooses by tag a between two static calls on the captured object b: as a SeekableTransitionState
 * for tag 0, and as a SafeActivityEmbeddingComponentProvider for any other tag. The result is
 * whatever that call returns.
 */
package androidx.compose.animation.core;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class s implements Function0 {
    public final int a;
    public final Object b;

    public s(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return SeekableTransitionState.a((SeekableTransitionState) obj);
            default:
                return SafeActivityEmbeddingComponentProvider.n((SafeActivityEmbeddingComponentProvider) obj);
        }
    }
}
