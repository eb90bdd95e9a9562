package app.compose.signals;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import androidx.core.view.c0_2;

import kotlin.Unit;

/**
 * Receives measured sizes. Any value that is not an IntSize fails the cast.
 */
public final class MeasuredSizeHandler
  implements kotlin.jvm.functions.Function1
{
  public final MutableState sizeState;
  
  public MeasuredSizeHandler(MutableState sizeState)
  {
    this.sizeState = sizeState;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    MutableState state = sizeState;
    // Hands each measurement to c0_2.b together with the captured state.
    c0_2.b((IntSize)value, state);
    return Unit.INSTANCE;
  }
}
