/*
 * Adapts a boolean listener into a call of a ProType callback with a fixed state chosen at
 * construction.
 */
package app.pricing;

import pro.ProType;

import kotlin.Unit;

public final class StateCallbackLambda implements kotlin.jvm.functions.Function1 {

	public final kotlin.jvm.functions.Function1 callback;
	public final ProType state;

	public StateCallbackLambda(kotlin.jvm.functions.Function1 callback, ProType state) {
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke(Object arg1) {
		((Boolean) arg1).booleanValue();

		// The boolean is unboxed and then dropped, so true and false give the same call. A null
		// argument would throw before the callback runs.
		this.callback.invoke(this.state);
		return Unit.INSTANCE;
	}
}
