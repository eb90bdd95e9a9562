package app.ui.warning;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme2.FmxColors;
import theme2.ColorResources;

/**
 * Composable body that draws the rounded Close icon at the theme's icon size, tinted with the
 * theme's primary icon colour.
 */
public final class WrongWayDriverSheetLambda implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // (changed & 3) != 2 is false only when the caller reports nothing changed. For example,
      // changed 2 gives false and the composer may skip, while 0 or 3 gives true and the body
      // runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1598567781, changed, -1,
                    "nl.talririx.fmx.composables.bottomsheet.custom_warning.wrong_way_driver.ComposableSingletons$WrongWayDriverCustomWarningSheetContentKt.lambda$-1598567781.<anonymous> (WrongWayDriverCustomWarningSheetContent.kt:62)");
         }
         Modifier.Companion companion = Modifier.Companion;
         // Each trace start before a theme lookup has a matching end after it. Both run only while
         // a trace is in progress, so nesting stays balanced.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1387740929, 0, -1,
                    "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
         }
         // Dimensions come from the composition local at this point in the tree, so a nearer
         // provider overrides the icon size.
         Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         Modifier modifier = SizeKt.size_3ABfNKs(companion, dimensions.getSizes().getIcon());
         ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1728809788, 0, -1,
                    "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
         }
         FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         // The empty content description gives the icon no spoken label. The two trailing ints are
         // Compose's changed and default masks for this call.
         IconKt.Icon_ww6aTOc(close, "", modifier, colors.getIconColors().getPrimary(), composer, 48, 0);
         // Closes the outer trace event opened for this lambda at its start.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Reached when nothing changed and skipping is allowed. The group's prior output is kept
         // as is.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
