package functions2;

import base.FunctionDelegate;

/**
 * Callback taking one argument and returning a result of type R.
 */
public interface Function1<P1, R> extends FunctionDelegate<R> {
   R invoke(P1 p1);
}
