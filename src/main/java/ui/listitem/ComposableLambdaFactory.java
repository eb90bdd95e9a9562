/*
 * Supplies three composable bodies chosen by the id passed at construction: 0 draws the search
 * drawable as an image sized to the theme's icon size, 1 shows the localized
 * first-name-cannot-have-a-number text, and any other id shows the localized device-name edit
 * placeholder text. Each body first asks the composer whether it must run, skips the whole group
 * otherwise, and brackets its work with trace events only while tracing is on.
 * ComposableSingletons wraps id 0 as its iconLambda.
 */
package ui.listitem;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import rge.tech.usuarios.R;

import language.LanguageStringsKt;

import app.ui.dimens.Dimensions;
import theme3.ThemeLocals;

public final class ComposableLambdaFactory implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body in invoke and stays fixed for the life of the instance; every value other
     * than 0 and 1 falls to the default branch.
     */
    public final int id;

    public ComposableLambdaFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // i carries the caller's changed flags; its low two bits and bit 0 decide below whether
        // the body runs.
        int i = (Integer) o1;
        switch (this.id) {
            case 0:
                // With i = 2 the first argument is false and bit 0 is clear, so the composer may
                // skip; with i = 3 it is true and bit 0 is 1, so the body runs. Returning before
                // any traceEventStart keeps starts and ends paired.
                if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(494471971, i, -1, "nl.talririx.design_lib.composables.listitem.ComposableSingletons$IconHeaderItemKt.lambda$494471971.<anonymous> (IconHeaderItem.kt:196)");
                }
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_search, composer, 0);
                // A nested trace span covers only the theme dimensions read and is closed right
                // after it, so the outer span is ended separately after the image.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1387740929, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                }
                Dimensions dimensions = composer.consume(ThemeLocals.LocalDimensions);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ImageKt.Image(painter, "", SizeKt.size_3ABfNKs(Modifier.Companion, dimensions.sizes().iconSize()), null, null, 0.0f, null, composer, Painter.$stable | 48, 120);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1718627153, i, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$EditNAWScreenKt.lambda$-1718627153.<anonymous> (EditNAWScreen.kt:69)");
                }
                // The text is resolved through stringResourceLocale, and every other Text
                // parameter takes its default.
                TextKt.Text_Nvy7gAk(LanguageStringsKt.stringResourceLocale(R.string.first_name_cant_have_number, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(261764163, i, -1, "nl.talririx.fmx.composables.dialogs.ComposableSingletons$EditDeviceNameDialogKt.lambda$261764163.<anonymous> (EditDeviceNameDialog.kt:86)");
                }
                TextKt.Text_Nvy7gAk(LanguageStringsKt.stringResourceLocale(R.string.dot_settings_name_edit_placeholder, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
