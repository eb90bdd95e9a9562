/*
 * Two-argument function whose tag a picks one of five bodies. Tags 0 and 1 hand a saver scope,
 * with either a grid state or a swipe-to-dismiss state, to their savers. Tags 2, 3 and 4 are
 * composable bodies that draw an icon header item, a subtle maybe-later text and an empty-field
 * message text. Each composable body checks the changed flags first and skips its group when
 * inputs are unchanged. Its drawing is wrapped in trace start and end calls only while tracing
 * runs.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.collections.CollectionsKt;

import language.LanguageStringsKt;

import kotlin.jvm.functions.Function2;

import theme2.ColorResources;
import theme2.FmxColors;

import ui.listitem.ComposableSingletons;
import ui.listitem.IconHeaderItemKt;

import kotlin.Unit;

public final class c0_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;

    public c0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return LazyGridState.a((SaverScope) obj, (LazyGridState) obj2);
            case 1:
                return ((SwipeToDismissBoxState.Companion) null).b((SaverScope) obj, (SwipeToDismissBoxState) obj2);
            case 2:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit pattern 2 in the low two flag bits means no input changed. For example,
                // intValue 2 gives 2 & 3 = 2, so shouldExecute may return false and the else
                // branch skips the group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1358045374, intValue, -1, "nl.talririx.design_lib.composables.listitem.ComposableSingletons$IconHeaderItemKt.lambda$1358045374.<anonymous> (IconHeaderItem.kt:151)");
                    }
                    // The header receives a fixed literal title and a list of seven composable
                    // lambdas from ComposableSingletons, in this order; the trailing integer
                    // arguments are passed through as they stand.
                    IconHeaderItemKt.IconHeaderItem(null, null, null, CollectionsKt.listOf(new Function2[]{ComposableSingletons.composableLambdaItem, ComposableSingletons.composableLambdaDialog, ComposableSingletons.composableLambdaRow, ComposableSingletons.composableLambdaIconHeader, ComposableSingletons.composableLambdaIconHeaderPreview, ComposableSingletons.composableLambdaHeader, ComposableSingletons.composableLambdaPlaceholder}), "Waarschuw mij bij het naderen van flitsers", false, false, false, composer, 27648, 231);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1168598611, intValue2, -1, "nl.talririx.onboarding.presentation.pro_purchase.ComposableSingletons$OnboardingProPurchaseScreenKt.lambda$-1168598611.<anonymous> (OnboardingProPurchaseScreen.kt:137)");
                    }
                    // The label is resolved from the maybe_later string resource through
                    // LanguageStringsKt, using the same composer, before the colors are consumed.
                    String text = LanguageStringsKt.stringResourceLocale(rge.tech.usuarios.R.string.maybe_later, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        // A second trace section, nested inside the outer one, covers only the
                        // color read. Its end call comes right after consume so that the two
                        // sections stay properly nested.
                        ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    // Reading LocalColors through consume ties this body to the provided color
                    // palette, so a change in the provided colors recomposes it; the text then
                    // uses the palette's subtle text color.
                    FmxColors colors = composer2.consume(ColorResources.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextKt.Text_Nvy7gAk(text, null, colors.getPalette().getText().getSubtle(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(642018276, intValue3, -1, "nl.talririx.fmx.composables.dialogs.ComposableSingletons$EditUsernameDialogKt.lambda$642018276.<anonymous> (EditUsernameDialog.kt:87)");
                    }
                    // Unlike tag 3, this body reads no colors locally and passes only the
                    // empty-field message string.
                    TextKt.Text_Nvy7gAk(LanguageStringsKt.stringResourceLocale(rge.tech.usuarios.R.string.profile_settings_empty_field, composer3, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
