/*
 * Handles a new switch value for the ROAD_WORKS screen. On each call it first launches a coroutine
 * built from the captured pager state. It then reports the value through onToggle, and only when
 * the value is true does it also report TRUE through onEnabled.
 */
package app.compose.signals;

import androidx.compose.foundation.pager.PagerState;

import nl.talririx.models.enums.SignalScreens;

import kotlin.Unit;

public final class AlraRexToggleHandler
  implements kotlin.jvm.functions.Function1
{
  public final kotlin.jvm.functions.Function2 onEnabled;
  public final kotlin.jvm.functions.Function2 onToggle;
  public final kotlinx.coroutines.CoroutineScope scope;
  public final PagerState pagerState;
  
  public AlraRexToggleHandler(kotlin.jvm.functions.Function2 onToggle, kotlin.jvm.functions.Function2 onEnabled, kotlinx.coroutines.CoroutineScope scope, PagerState pagerState)
  {
    this.onToggle = onToggle;
    this.onEnabled = onEnabled;
    this.scope = scope;
    this.pagerState = pagerState;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    Boolean checked = (Boolean)value;
    // Unboxing here throws NullPointerException for a null value, before any coroutine is launched
    // or callback runs.
    boolean isChecked = checked;
    // The mask 3 leaves the context and start arguments at their defaults, so the coroutine runs
    // in the scope's own context.
    kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, GoToPageCoroutineKt.goToPage(pagerState), 3, null);
    SignalScreens screen = SignalScreens.ROAD_WORKS;
    onToggle.invoke(screen, checked);
    // An unchecked switch only reaches onToggle; onEnabled is never told FALSE.
    if (isChecked)
    {
      Boolean enabledValue = Boolean.TRUE;
      onEnabled.invoke(screen, enabledValue);
    }
    return Unit.INSTANCE;
  }
}
