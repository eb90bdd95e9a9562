/*
 * apply ignores its argument and always throws NullPointerException, because throwing null does
 * so.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Function;

public final class EmptyFunctionAdapter implements Function {
	@Override
	public final Object apply(Object obj) {
		throw null;
	}
}
