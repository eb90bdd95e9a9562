/*
 * Casts its argument to EmbeddingBackend and returns EmbeddingBackend.Companion.a for it.
 */
package androidx.window.embedding;

public final class EmbeddingBackendLambda implements nc.l_2 {
	@Override
	public final Object invoke(Object obj) {
        return EmbeddingBackend.Companion.a((EmbeddingBackend) obj);
    }
}
