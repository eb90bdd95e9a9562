package animation;

import androidx.compose.animation.core.Transition;

/**
 * Lazily supplies the current target state of a transition.
 */
public final class TransitionTargetStateSupplierB implements kotlin.jvm.functions.Function0 {
  public final Transition transition;

  public TransitionTargetStateSupplierB(Transition transition) {
    this.transition = transition;
  }

  @Override
  public final Object invoke() {
    // Nothing is cached, so each call sees the current target state.
    return this.transition.getTargetState();
  }
}
