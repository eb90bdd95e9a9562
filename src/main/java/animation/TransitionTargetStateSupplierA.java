package animation;

import androidx.compose.animation.core.Transition;

/**
 * Lazily supplies the current target state of a transition.
 */
public final class TransitionTargetStateSupplierA implements kotlin.jvm.functions.Function0 {
  public final Transition transition;

  public TransitionTargetStateSupplierA(Transition transition) {
    this.transition = transition;
  }

  @Override
  public final Object invoke() {
    // The target state is read on every call, never cached here.
    return this.transition.getTargetState();
  }
}
