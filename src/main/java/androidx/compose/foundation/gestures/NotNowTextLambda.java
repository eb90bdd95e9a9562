/*
 * A two-argument function. With classId 0 it adapts AnchoredDraggableState.Companion.b as a saver
 * helper; with any other value it emits a centered, semibold text from the not_now string
 * resource. The composable branch reads its font size, line height and color from theme helpers
 * through the composer. Those values therefore come from the current composition rather than from
 * constants.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import app.content.signal.BodyLineHeight;

import app.valsaza.ThemeLongValsaZa;

import app.ui2.ThemeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotNowTextLambda implements Function2 {
    public final int classId;

    public NotNowTextLambda(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            default: {
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                // If the low two bits of changed equal 2 (for example 6), the composer may skip.
                // Otherwise the text is emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1282393875, changed, -1, "nl.talririx.features.dash.onboarding.ComposableSingletons$DashOnboardingCongratulationsScreenKt.lambda$-1282393875.<anonymous> (DashOnboardingCongratulationsScreen.kt:114)");
                    }
                    // Uses the standard string resource lookup, resolved through the composer.
                    String text = StringResources_androidKt.stringResource(rge.tech.usuarios.R.string.not_now, composer, 0);
                    FontWeight fontWeight = FontWeight.Companion.getW600();
                    // Font size and line height are packed long values from theme helpers and are
                    // passed straight into the text call.
                    long fontSize = ThemeLongValsaZa.getThemeLong(composer, 0);
                    long lineHeight = BodyLineHeight.lineHeight(composer, 0);
                    // TextAlign is an inline value class, so the raw int is boxed with box_impl
                    // when it is passed below.
                    int textAlign = TextAlign.Companion.getCenter_e0LSkKk();
                    // The explicitly set arguments are color, font size, weight, alignment and
                    // line height. The trailing integers are the change flags and default mask for
                    // those positions, so they must change whenever arguments are added or moved.
                    TextKt.Text_Nvy7gAk(text, null, ThemeHelper.currentTextColor(composer, 0), null, fontSize, null, fontWeight, null, 0L, null, TextAlign.box_impl(textAlign), lineHeight, 0, false, 0, 0, null, null, composer, 1572864, 0, 258986);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // On the skipped path the composer keeps the text emitted earlier for this group.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 0: {
                return AnchoredDraggableState.Companion.b((SaverScope)p1, (AnchoredDraggableState)p2);
            }
        }
    }
}
