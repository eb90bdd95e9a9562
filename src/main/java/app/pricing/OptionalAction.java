/*
 * Runs a wrapped Function0 and returns Unit. The kind chosen at construction decides whether a
 * null action is tolerated.
 */
package app.pricing;

import kotlin.Unit;

public final class OptionalAction implements kotlin.jvm.functions.Function0 {

	public final int kind;
	public final kotlin.jvm.functions.Function0 action;

	public OptionalAction(kotlin.jvm.functions.Function0 action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke()  {
		switch(kind) {
			// With kind 0, a null action is allowed and simply does nothing.
			case 0: {
				kotlin.jvm.functions.Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
				return Unit.INSTANCE;
			}
			// Any other kind calls the action directly, so it must be non-null.
			default: {
				kotlin.jvm.functions.Function0 action = this.action;
                action.invoke();
				return Unit.INSTANCE;
			}
		}
    }
}
