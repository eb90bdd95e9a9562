/*
 * Re-runs hardwareBanner from FmBannerKt with the captured modifier, action callback, style,
 * title, subtitle and label. Each invoke takes only the composer from its caller and derives fresh
 * flags from the single stored flag word.
 */
package app.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposableContentWrapper
  implements kotlin.jvm.functions.Function2
{
  public final int $$changed;
  public final kotlin.jvm.functions.Function4 $style;
  public final kotlin.jvm.functions.Function0 onAction;
  public final String subtitle;
  public final String title;
  public final Modifier modifier;
  public final String label;
  
  
  public ComposableContentWrapper(Modifier modifier, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function4 style, String title, String subtitle, String label, int $$changed)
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
    // Bit 0 forces the banner to recompose rather than skip; the flags go last, after the
    // composer, to match hardwareBanner's parameter order.
    int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 0x1);
    FmBannerKt.hardwareBanner(modifier, onAction, $style, title, subtitle, label, composer, flags);
    return Unit.INSTANCE;
  }
}
