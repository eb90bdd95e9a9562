package app.compose.signals;

import androidx.compose.foundation.pager.PagerState;

import nl.talririx.models.enums.SignalScreens;

import yb.b0_2;

public final class AlraRexToggleHandler
  implements nc.l_2
{
  public final nc.p onEnabled;
  public final nc.p onToggle;
  public final zc.e0_2 scope;
  public final PagerState pagerState;
  
  public AlraRexToggleHandler(nc.p onToggle, nc.p onEnabled, zc.e0_2 scope, PagerState pagerState)
  {
    this.onToggle = onToggle;
    this.onEnabled = onEnabled;
    this.scope = scope;
    this.pagerState = pagerState;
  }
  
  /**
   * Each toggle starts the page change, then reports the new state for ROAD_WORKS. Switching it on
   * also reports the screen as enabled.
   */
  @Override
  public final Object invoke(Object value)
  {
    Boolean checked = (Boolean)value;
    boolean isChecked = checked;
    zc.h_2.c(scope, null, null, new GoToPageCoroutine(pagerState, null), 3);
    SignalScreens screen = SignalScreens.ROAD_WORKS;
    onToggle.invoke(screen, checked);
    if (isChecked)
    {
      Boolean enabledValue = Boolean.TRUE;
      onEnabled.invoke(screen, enabledValue);
    }
    return b0_2.a;
  }
}
