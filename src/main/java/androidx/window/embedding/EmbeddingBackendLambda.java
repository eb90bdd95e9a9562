package androidx.window.embedding;

public final class EmbeddingBackendLambda implements kotlin.jvm.functions.Function1 {
	@Override
	public final Object invoke(Object obj) {
        return EmbeddingBackend.Companion.a((EmbeddingBackend) obj);
    }
}
