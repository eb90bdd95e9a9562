package app.pricing;

import yb.b0_2;

public final class OptionalAction implements nc.a_2 {

	public final int kind;
	public final nc.a_2 action;

	public OptionalAction(nc.a_2 action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke()  {
		// Kind 0 tolerates a null action; other kinds call it directly and throw on null.
		switch(kind) {
			case 0: {
				nc.a_2 action = this.action;
                if (action != null) {
                    action.invoke();
                }
				return b0_2.a;
			}
			default: {
				nc.a_2 action = this.action;
                action.invoke();
				return b0_2.a;
			}
		}
    }
}
