package app.compose.signals;

import androidx.compose.foundation.pager.PagerState;

import nl.talririx.models.enums.SignalScreens;

import yb.b0_2;

public final class TrafficJamsToggleHandler
  implements nc.l_2
{
  public final nc.p onEnabled;
  public final nc.p onToggle;
  public final zc.e0_2 scope;
  public final PagerState pagerState;
  
  public TrafficJamsToggleHandler(nc.p onToggle, nc.p onEnabled, zc.e0_2 scope, PagerState pagerState)
  {
    this.onToggle = onToggle;
    this.onEnabled = onEnabled;
    this.scope = scope;
    this.pagerState = pagerState;
  }
  
  /**
   * Each toggle starts the page change, then reports the new state for TRAFFIC_JAMS. Switching it
   * on also reports the screen as enabled.
   */
  @Override
  public final Object invoke(Object value)
  {
    Boolean checked = (Boolean)value;
    boolean isChecked = checked;
    zc.h_2.c(scope, null, null, new GoToPageAction(pagerState, null), 3);
    SignalScreens screen = SignalScreens.TRAFFIC_JAMS;
    onToggle.invoke(screen, checked);
    if (isChecked)
    {
      Boolean enabledValue = Boolean.TRUE;
      onEnabled.invoke(screen, enabledValue);
    }
    return b0_2.a;
  }
}
