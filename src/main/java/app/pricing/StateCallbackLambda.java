package app.pricing;

import pro.ProType;

import yb.b0_2;

public final class StateCallbackLambda implements nc.l_2 {

	public final nc.l_2 callback;
	public final ProType state;

	public StateCallbackLambda(nc.l_2 callback, ProType state) {
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke(Object arg1) {
		((Boolean) arg1).booleanValue();

		// The Boolean is unboxed and dropped; the callback always gets the stored state.
		this.callback.invoke(this.state);
		return b0_2.a;
	}
}
