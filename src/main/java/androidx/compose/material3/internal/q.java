/*
 * Casts its arguments to SaverScope and AnchoredDraggableState and returns
 * AnchoredDraggableState.Companion.a of them.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.saveable.SaverScope;

public final class q implements kotlin.jvm.functions.Function2 {
  @Override
  public final Object invoke(final Object scope, final Object state) {
    return ((AnchoredDraggableState.Companion)((Object)null)).a((SaverScope) scope, (AnchoredDraggableState<?>)state);
  }
}
