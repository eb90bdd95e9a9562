/*
 * Function type that takes one argument P1 and returns R.
 */
package functions2;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
   R invoke(P1 p1);
}
