/*
 * Writes each size it receives into the MutableState it was built with, so whoever reads that
 * state sees the last measured size. Nothing else is kept, and every call returns Unit.
 */
package app.compose.signals;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;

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
    // Stores each measurement in the captured state.
    state.setValue((IntSize) value);
    return Unit.INSTANCE;
  }
}
