package app.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import yb.b0_2;

/**
 * Restart lambda that calls hardwareBanner again with the captured arguments.
 */
public final class ComposableContentWrapper
  implements nc.p
{
  public final int $$changed;
  public final nc.r_2 $style;
  public final nc.a_2 onAction;
  public final String subtitle;
  public final String title;
  public final Modifier modifier;
  public final String label;
  
  
  public ComposableContentWrapper(Modifier modifier, nc.a_2 onAction, nc.r_2 style, String title, String subtitle, String label, int $$changed)
  {
    this.modifier = modifier;
    this.onAction = onAction;
    $style = style;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.$$changed = $$changed;
  }
  
  @Override
  public final Object invoke(Object composerValue, Object changedValue)
  {
    Composer composer = (Composer)composerValue;
    ((Integer)changedValue).intValue();
    // The incoming changed argument is read but not used. Only the captured flags, with bit 0 set,
    // are passed on.
    int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 0x1);
    FmBannerKt.hardwareBanner(modifier, onAction, $style, title, subtitle, label, composer, flags);
    return b0_2.a;
  }
}
