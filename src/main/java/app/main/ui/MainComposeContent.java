/*
 * Builds one of two composable contents, chosen by an integer kind. Kind 0 treats the target as
 * the main activity and shows the custom warning bottom sheet inside the app theme. Any other kind
 * treats the target as a ToggleItemKey and shows the MelsaVik widget for its subject. Both
 * branches follow the same skip-and-trace pattern.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.melsavik.MelsaVikKt;
import app.lazy.keys.ToggleItemKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppThemeKt;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;

/**
 * Composable content; {@code kind} selects between the custom warning sheet
 * and the route suggestion widget.
 */
public final class MainComposeContent implements Function2 {

    /**
     * Chooses the branch: 0 selects the warning sheet and every other value selects the widget.
     * The target's runtime type has to match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * The arguments come in target-then-kind order, the reverse of the field declarations.
     */
    public MainComposeContent(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {

            case 0: {
                MainActivity activity = (MainActivity) target;
                Composer composer = (Composer) a;
                int xor = ((Integer) b).intValue();
                if (composer.shouldExecute((xor & 3) != 2, xor & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-442413623, xor, -1,
                                "nl.talririx.fmx.activities.main.MainActivity.setUpCustomWarningBottomSheet.<anonymous>.<anonymous> (MainActivity.kt:1524)");
                    }
                    // The inner lambda ignores the flags it receives and passes 0 to
                    // WarningSheetContent. Because (0 & 3) != 2 holds, that content's
                    // shouldExecute check passes every time this lambda runs.
                    Function2 warningSheetContent = (Function2) ComposableLambdaKt.rememberComposableLambda(
                            463737091,
                            true,
                            (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (sheetComposer, sheetChanged) -> { new WarningSheetContent(activity).invoke(sheetComposer, 0); return Unit.INSTANCE; },
                            composer,
                            54
                    );
                    AppThemeKt.AppTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), warningSheetContent, composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                // Any kind other than 0 lands here, so the target must be a ToggleItemKey.
                ToggleItemKey key = (ToggleItemKey) target;
                Composer composer = (Composer) a;
                int xor = ((Integer) b).intValue();
                if (composer.shouldExecute((xor & 3) != 2, xor & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(995500520, xor, -1,
                                "nl.talririx.fmx.viewholders.MelsaVikWidgetViewHolder.bind.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MelsaVikWidgetViewHolder.kt:27)");
                    }
                    // The first argument is left null, and the final mask 1 marks it as defaulted;
                    // only the key's subject is passed through.
                    MelsaVikKt.MelsaVik(
                            null,
                            key.subject,
                            composer,
                            0,
                            1
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
