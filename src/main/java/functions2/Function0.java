/*
 * Function type that takes no arguments and returns a result R.
 */
package functions2;

import kotlin.Function;

public interface Function0<R> extends Function<R> {
   R invoke();
}
