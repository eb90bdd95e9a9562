package functions2;

import base.FunctionDelegate;

/**
 * Callback with no arguments; implementations here return Unit.INSTANCE.
 */
public interface Function0<R> extends FunctionDelegate<R> {
   R invoke();
}
