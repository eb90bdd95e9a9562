/*
 * Composable body for the MelsaVik widget. It either skips when the composer allows, or renders
 * MainComposeContent for the captured key inside FMXTheme, which is fed from the dark-theme flow.
 * Tracing calls wrap the render only while a trace is running.
 */
package app.viewholders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lazy.keys.ToggleItemKey;
import app.main.ui.MainComposeContent;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import theme3.ThemeKt;

import kotlin.Unit;

public final class MelsaVikContent
  implements kotlin.jvm.functions.Function2
{
  public final ToggleItemKey first;
  
  public MelsaVikContent(ToggleItemKey toggleItemKey)
  {
    first = toggleItemKey;
  }
  
  @Override
  public final Object invoke(Object composerValue, Object changedValue)
  {
    Composer localComposer = (Composer)composerValue;
    int i = (Integer)changedValue;
    // When the low two bits of the changed flags equal 2 and the force bit is clear, the composer
    // may skip this body and jump to the group end.
    if (localComposer.shouldExecute((i & 0x3) != 2, i & 1))
    {
      if (ComposerKt.isTraceInProgress()) {
        // The trace key matches the lambda key used in MelsaVikViewHolder.
        ComposerKt.traceEventStart(219472482, i, -1, "nl.talririx.fmx.viewholders.MelsaVikWidgetViewHolder.bind.<anonymous>.<anonymous>.<anonymous> (MelsaVikWidgetViewHolder.kt:26)");
      }
      // rememberComposableLambda keeps one content lambda per key across recompositions, so the
      // theme receives a stable instance while first stays the same.
      ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (kotlin.jvm.functions.Function2)ComposableLambdaKt.rememberComposableLambda(995500520, true, new MainComposeContent(first, 1), localComposer, 54), localComposer, 48, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    else
    {
      // Skipping leaves the previously emitted content in place.
      localComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
