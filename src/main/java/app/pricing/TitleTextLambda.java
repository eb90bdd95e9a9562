/*
 * Draws the pricing title text in the theme's titleMedium style, as the body of a shared
 * composable lambda. The string is resolved through LanguageStringsKt.stringResourceLocale rather
 * than the plain resource lookup. The typography is read from a composition local, so both text
 * and style follow the surrounding theme and locale.
 */
package app.pricing;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

import language.LanguageStringsKt;

import rge.tech.usuarios.R;

import theme3.AppTypography;

import kotlin.Unit;

public final class TitleTextLambda implements kotlin.jvm.functions.Function2 {
	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		int changed = (Integer) arg2;
		if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-581994188, changed, -1, "nl.talririx.pro.containers.ComposableSingletons$TelveMexContainerKt.lambda$-581994188.<anonymous> (TelveMexContainer.kt:187)");
			}
			// The title is looked up on every run of the body, so a locale change that recomposes
			// this lambda shows the new string.
			String title = LanguageStringsKt.stringResourceLocale(R.string.pro_pricing_title, composer, 0);
			// Inlined theme typography getter
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(309420516, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-typography> (Theme.kt:101)");
			}
			// The nested trace event for the typography getter closes before the outer one
			// continues, so start and end calls stay paired.
			Typography typography = composer.consume(AppTypography.LocalTypography);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			// Only the style is taken from typography. Colour and size arguments are left as zero
			// or null, so titleMedium supplies them.
			TextStyle titleMedium = typography.getTitleMedium();



			// Overflow is set to ellipsis, so a title longer than the space given ends in an
			// ellipsis.
			TextKt.Text_Nvy7gAk(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, titleMedium, composer, 0, 24960, 110590);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
