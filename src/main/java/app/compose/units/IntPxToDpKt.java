/*
 * Converts an integer pixel count to Dp inside a composable, using the Density read from
 * LocalDensity and returning the Dp as a raw float; callers pass the Composer first, then the int.
 */
package app.compose.units;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class IntPxToDpKt {
  @Composable
  public static final float pxToDp(Composer $composer, int $this$pxToDp) {
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-739598111, 0, -1, "nl.talririx.design_lib.util.pxToDp (Int+Extensions.kt:7)"); 
    // The int is divided by the density and the fraction is kept, so 300 px at density 2.0 gives
    // 150 dp.
    float res = $composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM($this$pxToDp);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); 
    return res;
  }
}
