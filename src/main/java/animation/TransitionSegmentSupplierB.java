/*
 * Wraps a Compose Transition so its current segment can be read on demand through Function0; each
 * invoke queries the transition afresh.
 */
package animation;

import androidx.compose.animation.core.Transition;

/**
 * Lazily supplies the current segment of a transition.
 */
public final class TransitionSegmentSupplierB implements kotlin.jvm.functions.Function0 {
  public final Transition transition;

  public TransitionSegmentSupplierB(Transition transition) {
    this.transition = transition;
  }

  @Override
  public final Object invoke() {
    return this.transition.getSegment();
  }
}
