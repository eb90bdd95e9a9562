/*
 * Bundles four composable bodies into one Function2, and kind chooses which one runs. Kind 0 draws
 * a menu header string as text, 1 wraps a toast view's content in FMXTheme, and 2 hands a content
 * lambda to q0.b. Any other value wraps a MapFragment content lambda in FMXTheme driven by the
 * dark theme flow. Each branch casts content, so its type must match the kind. Every branch
 * decides whether to execute from the packed int in p2, skips the group otherwise, and brackets
 * its work with paired trace calls.
 */
package app.compose.lambdas;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.text.q0;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.font.FontWeight;

import app.solvotix.ui.ToastViewLambda;

import app.ui2.ThemeHelper;

import composables.texts.ComposeLambda;

import kotlin.Pair;

import map.MapFragment;

import kotlin.jvm.functions.Function2;

import nl.talririx.controllers.activities.solvotix.SolvotixActivity;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import app.valsaza.ThemeLongValsaZa;

import app.content.signal.SurfaceColors;

import theme3.FMXTheme;
import theme3.ThemeKt;

import kotlin.Unit;

import java.util.List;

public final class SwitchComposable implements Function2 {
    /**
     * Selects the branch in invoke; values other than 0, 1 and 2 all reach the default branch.
     */
    public final int kind;
    /**
     * Payload whose type depends on kind: String for 0, ComposeView for 1, Function2 for 2,
     * MapFragment otherwise.
     */
    public final Object content;

    public SwitchComposable(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        // Constant true, used as the "inputs changed" value whenever the low bits of p2 are not 2.
        boolean z = true;
        Object obj = this.content;
        switch (i) {
            case 0: {
                String menuHeader = (String) obj;
                Composer composer = (Composer) p1;
                int i2 = (Integer) p2;
                // If the low two bits of p2 equal 2, the first argument is false, otherwise true;
                // bit 0 is passed separately. For p2 = 2 the call receives (false, 0), so the
                // composer may skip; for p2 = 3 it receives (true, 1).
                if (!composer.shouldExecute((i2 & 3) != 2 ? z : false, i2 & 1)) {
                    // Skipping keeps the composer's group structure balanced when this body does
                    // not run.
                    composer.skipToGroupEnd();
                } else {
                    // Start and end are each gated on the same check, so trace events stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(458200659, i2, -1, "nl.talririx.design_lib.composables.menu.MenuHeader.<anonymous>.<anonymous>.<anonymous> (MenuHeader.kt:135)");
                    }

                    // Pads the text on all sides by the theme's medium spacing from
                    // FMXTheme.getDimensions.
                    Modifier textModifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, FMXTheme.getDimensions(composer, 6).getSpacing().getMedium());
                    long textColor = ThemeHelper.getCurrentTextColor(composer, 6);
                    long textSize = ThemeLongValsaZa.getThemeLong(composer, 6);
                    FontWeight fontWeight = FontWeight.Companion.getW600();
                    long lineHeight = SurfaceColors.lineHeight(composer, 6);
                    // Text gets the header string with the theme's color, size, weight W600 and
                    // line height; the remaining arguments are null, zero or false.
                    TextKt.Text_Nvy7gAk(menuHeader, textModifier, textColor, null, textSize, null, fontWeight, null, 0L, null,
                            null, lineHeight, 0, false, 0, 0, null, null, composer, 1572864, 0, 260008);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ComposeView view = (ComposeView) obj;
                Composer composer = (Composer) p1;
                int i2 = (Integer) p2;
                // Reading the static field makes sure the activity class is initialized.
                int initState = SolvotixActivity.clinitTrigger;
                if (!composer.shouldExecute((i2 & 3) != 2 ? z : false, i2 & 1)) {
                    composer.skipToGroupEnd();

                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1582843765, i2, -1, "nl.talririx.controllers.activities.solvotix.SolvotixActivity.setupToastView.<anonymous>.<anonymous> (SolvotixActivity.kt:62)");
                    }

                    // Nests ToastViewLambda(view, 0) inside FMXTheme through
                    // rememberComposableLambda, so one lambda instance is kept under this key
                    // across recompositions.
                    ThemeKt.FMXTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-391255173, true, new ToastViewLambda(view, 0), composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function2 content = (Function2) obj;
                Composer composer = (Composer) p1;
                int i2 = (Integer) p2;
                if (!composer.shouldExecute((i2 & 3) != 2 ? z : false, i2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1778689340, i2, -1, "nl.talririx.fmx.composables.bottomsheet.SpeedPickerBottomSheet.<anonymous> (SpeedPickerBottomSheet.kt:86)");
                    }

                    // In this branch traceEventEnd depends on a true result from q0.b, not on
                    // isTraceInProgress as in the other branches.
                    if (q0.b(composer, 0, content)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MapFragment fragment = (MapFragment) obj;
                Composer composer = (Composer) p1;
                int i2 = (Integer) p2;
                // The static read makes sure MapFragment is initialized before the body runs, as
                // in branch 1.
                List<Pair<String, Integer>> list = MapFragment.LABELED_IDS;
                if (!composer.shouldExecute((i2 & 3) != 2 ? z : false, i2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1771300959, i2, -1, "nl.talririx.fmx.fragments.map.MapFragment.setupParkingBottomSheet.<anonymous>.<anonymous> (MapFragment.kt:851)");
                    }

                    // Unlike branch 1, FMXTheme here receives DarkThemeFlow's flow, and its
                    // content is ComposeLambda(fragment, 2) remembered under its own key.
                    ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2) ComposableLambdaKt.rememberComposableLambda(1033669657, true, new ComposeLambda(fragment, 2), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
