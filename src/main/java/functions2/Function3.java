package functions2;

import base.FunctionDelegate;

/**
 * Callback taking three arguments and returning a result of type R.
 */
public interface Function3<P1, P2, P3, R> extends FunctionDelegate<R> {
   R invoke(P1 p1, P2 p2, P3 p3);
}
