/*
 * Composable body that draws the localized compare-subscriptions heading as centered, scaling text
 * in the theme's small title style, or skips itself when Compose reports nothing changed.
 */
package app.pricing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextAlign;

import colors.ContentColor;

import app.ui2.ThemeHelper;

import composables.texts.TextsKt;

import kotlin.jvm.functions.Function2;

import language.LocaleHelper;

import theme3.AppTypography;
import theme3.FMXTheme;

import kotlin.Unit;

public final class CompareSubscriptionsTitle implements Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = (Integer) $changed;
        // The low two bits of changed equal 2 when nothing changed: with changed 2 the composer
        // may skip, while 3 makes the body run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end only run while tracing is active and must stay paired around
                // the body.
                ComposerKt.traceEventStart(-2114032967, changed, -1, "nl.talririx.pro.presentation.pricing.ComposableSingletons$TelveMexScreenKt.lambda$-2114032967.<anonymous> (TelveMexScreen.kt:236)");
            }
            // The string is looked up through LocaleHelper instead of a plain resource call, so it
            // follows the app's chosen locale.
            String stringResourceLocale = LocaleHelper.stringResourceLocale(rge.tech.usuarios.R.string.compare_subscriptions, composer, 0);
            FontFamily fontFamily = AppTypography.interFontFamily;
            TextStyle titleSmall = AppTypography.titleSmall(FMXTheme.getTypography(composer, 0));
            // Text color comes from ThemeHelper and the style from the current theme's small
            // title, so both follow theme changes on recomposition.
            TextsKt.ScalingText(null, stringResourceLocale, ContentColor.current(composer, 0), 1, ThemeHelper.currentTextColor(composer, 0), null, null, 0L, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, false, titleSmall, 0L, composer, 3072, 0, 23521);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps over the group so earlier output is kept untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
