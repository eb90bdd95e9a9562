package androidx.compose.runtime;

import androidx.compose.material3.IconButtonKt;

import app.profile.DelegatingAction;
import app.profile.ProfileScreenLambdas;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Kind 0 forwards the stored function, the first argument and a Unit to Updater.b. Any other kind
 * is a composable body that emits an icon button whose click runs the stored action. The button's
 * content comes from ProfileScreenLambdas.iconContent.
 */
public final class y0_2 implements Function2 {
    public final int kind;
    public final kotlin.Function target;

    public y0_2(kotlin.Function g, int i) {
        this.kind = i;
        this.target = g;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return Updater.b((kotlin.jvm.functions.Function1) this.target, p1, (Unit) p2);
            default:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.target;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // The low bits of the change flags decide whether to run. When (i & 3) == 2, the
                // composer may skip this body, and skipToGroupEnd then keeps the groups balanced.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1367046686, i, -1, "nl.talririx.menu.presentation.profile.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:170)");
                    }
                    // The click wrapper is rebuilt only when the action changed or nothing is
                    // remembered yet. Recompositions with the same action therefore reuse one
                    // DelegatingAction instance.
                    boolean changed = composer.changed(function0);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new DelegatingAction(function0, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, (Function2) ProfileScreenLambdas.iconContent, composer, 1572864, 62);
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
