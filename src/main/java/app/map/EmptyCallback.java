/*
 * A no-op zero-argument function that only returns Unit, for places that require a callback.
 */
package app.map;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyCallback implements Function0 {
  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
