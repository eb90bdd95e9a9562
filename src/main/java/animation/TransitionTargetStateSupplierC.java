package animation;

import androidx.compose.animation.core.Transition;

/**
 * Lazily supplies the current target state of a transition.
 */
public final class TransitionTargetStateSupplierC implements kotlin.jvm.functions.Function0 {
  public final Transition transition;

  public TransitionTargetStateSupplierC(Transition transition) {
    this.transition = transition;
  }

  @Override
  public final Object invoke() {
    // The target state is read fresh every time this runs.
    return this.transition.getTargetState();
  }
}
