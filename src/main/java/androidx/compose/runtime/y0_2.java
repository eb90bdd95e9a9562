package androidx.compose.runtime;

import androidx.compose.material3.IconButtonKt;

import app.profile.DelegatingAction;
import app.profile.ProfileScreenLambdas;

import functions2.p;

import yb.b0_2;

public final class y0_2 implements p {
    public final int kind;
    public final yb.g_2 target;

    public y0_2(yb.g_2 g, int i) {
        this.kind = i;
        this.target = g;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return Updater.b((nc.l_2) this.target, p1, (b0_2) p2);
            default:
                nc.a_2 function0 = (nc.a_2) this.target;
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // The low two bits of i carry the change flags, and the value 2 means nothing
                // changed, so the composer may skip. When it skips, skipToGroupEnd keeps the group
                // structure intact.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Trace start and end use the same check so that every started event is ended.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1367046686, i, -1, "nl.talririx.menu.presentation.profile.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:170)");
                    }
                    // The click action is rebuilt only when function0 changed or nothing has been
                    // remembered yet. Otherwise recompositions reuse the same instance, so
                    // IconButton sees no change.
                    boolean changed = composer.changed(function0);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new DelegatingAction(function0, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtonKt.IconButton((nc.a_2) onClick, null, false, null, null, null, (p) ProfileScreenLambdas.iconContent, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return b0_2.a;
        }
    }
}
