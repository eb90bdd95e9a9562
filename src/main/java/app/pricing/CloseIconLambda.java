/*
 * Draws the material rounded Close icon, tinted with the theme's icon colour, as the body of a
 * shared composable lambda. It takes the same composer and change-flag arguments as the back icon
 * body. It skips its group when the composer allows it, and it returns Unit in both cases.
 */
package app.pricing;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import theme2.ColorResources;
import theme2.FmxColors;

import kotlin.Unit;

public final class CloseIconLambda implements kotlin.jvm.functions.Function2 {
	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		int changed = (Integer) arg2;
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1018829144, changed, -1, "nl.talririx.pro.containers.ComposableSingletons$TelveMexContainerKt.lambda$1018829144.<anonymous> (TelveMexContainer.kt:178)");
			}
			// This vector comes from the built-in rounded icon set rather than an app drawable, so
			// no resource lookup or composer call is needed to get it.
			ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
			// Inlined theme colors getter
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
			}
			FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			// The empty content description and the shared tint match the back icon, so both
			// top-bar buttons look alike.
			IconKt.Icon_ww6aTOc(close, "", null, colors.getIconColors().getTint(), composer, 48, 4);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
