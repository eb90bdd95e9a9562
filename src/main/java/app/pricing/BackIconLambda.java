/*
 * Draws the rounded back icon from an app drawable, tinted with the theme's icon colour, as the
 * body of a shared composable lambda. The composer and change flags arrive as two untyped
 * arguments. The body either runs or skips its group, and it returns Unit in both cases.
 */
package app.pricing;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

import rge.tech.usuarios.R;

import theme2.ColorResources;
import theme2.FmxColors;

import kotlin.Unit;

public final class BackIconLambda implements kotlin.jvm.functions.Function2 {

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		int changed = (Integer) arg2;
		// shouldExecute receives two things: whether the low two bits of changed differ from 2,
		// and the low bit. When it returns false, the else branch skips to the group end and the
		// icon drawn last time stays.
		if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(657158383, changed, -1, "nl.talririx.pro.containers.ComposableSingletons$TelveMexContainerKt.lambda$657158383.<anonymous> (TelveMexContainer.kt:168)");
			}
			ImageVector vector = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_back_rounded, composer, 6);
			// Inlined theme colors getter
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
			}
			// The tint is read from the LocalFmxColors composition local, so any theme that
			// provides a different FmxColors retints this icon. The getter's own trace event is
			// opened and closed around the read, keeping the outer trace event balanced.
			FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			IconKt.Icon_ww6aTOc(vector, "", null, colors.getIconColors().getTint(), composer, 48, 4);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
