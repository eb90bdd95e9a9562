/*
 * Converts a float pixel amount to Dp inside a composable, using the Density read from
 * LocalDensity, and returns the Dp as its raw float value.
 */
package app.compose.units;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class FloatPxToDpKt {
  @Composable
  public static final float pxToDp(float $this$pxToDp, Composer $composer) {
    // Trace events are recorded only while composition tracing is active, and the end call below
    // matches this start.
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(239031035, 0, -1, "nl.talririx.design_lib.util.pxToDp (Float+Extensions.kt:7)"); 
    // Density.toDp divides by the density, so 100f px at density 2.0 gives 50 dp.
    float res = $composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM($this$pxToDp);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); 
    return res;
  }
}
