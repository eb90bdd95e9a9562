package androidx.window.embedding;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Forwards every proxied call, with its method and arguments unchanged, to
 * EmbeddingCompat.Companion.
 */
public final class InvocationHandlerProxy implements InvocationHandler {
	@Override
	public final Object invoke(Object proxy, Method method, Object[] args) {
		// Hands the call to the EmbeddingCompat companion through a null reference.
		return ((EmbeddingCompat.Companion) null).a(proxy, method, args);
	}
}
