package app.map;

import functions2.Function0;

import stdlib.Unit;

/**
 * No-op callback for places that need a Function0 but have nothing to do.
 */
public final class EmptyCallback implements Function0 {
  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
