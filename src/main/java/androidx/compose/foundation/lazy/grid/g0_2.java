/*
 * Holds two composable bodies and runs the one chosen by the mode fixed at construction. Compose
 * calls invoke with the composer and the change flags. Mode 1 draws a street-zone icon, and every
 * mode above 1 shows the localized invalid-sign message as text. Both bodies share the same frame:
 * they ask the composer whether the group must run, bracket the body with trace start and end
 * calls while tracing is active, and otherwise skip to the group end so the earlier output stays.
 * Mode 0 throws.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import language.LanguageStringsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Shared two-argument lambda; the mode picks which body runs.
public final class g0_2 implements Function2 {
    /**
     * Selects the branch in invoke. It is final, so one instance always runs the same body.
     */
    public final int a;

    public g0_2(int mode) {
        this.a = mode;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (a) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            case 1:
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                // The first argument is false only when the low two flag bits equal 2, and bit 0
                // is passed alongside it. For flags 2 the check gets false and 0. For flags 1 it
                // gets true and 1. The composer uses both to decide whether to run or skip.
                if (composer.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    // Trace events are emitted only while a trace is recording. The start here and
                    // the end below must stay paired around the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -1120976034,
                                flags,
                                -1,
                                "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingBottomSheetContentKt.lambda$-1120976034.<anonymous> (ParkingBottomSheetContent.kt:453)"
                        );
                    }

                    // The painter is loaded from a drawable resource through the composer. An
                    // empty string is passed as the content description, and the modifier is null.
                    IconKt.Icon_ww6aTOc(
                            PainterResources_androidKt.painterResource(rge.tech.usuarios.R.drawable.ic_zone_street, composer, 0x0),
                            "",
                            null,
                            0L,
                            composer,
                            Painter.$stable | 0x30,
                            0xC
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps whatever this group emitted before, so nothing is redrawn.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every mode other than 0 and 1 lands here, so any unknown mode also shows the text.
            default:
                Composer composer2 = (Composer) arg0;
                int flags2 = (Integer) arg1;
                if (composer2.shouldExecute((flags2 & 0x3) != 0x2, flags2 & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                1995036919,
                                flags2,
                                -1,
                                "nl.talririx.features.common4411.shared.composables.ComposableSingletons$EditNAWScreenKt.lambda$1995036919.<anonymous> (EditNAWScreen.kt:104)"
                        );
                    }

                    // The message comes from a locale-aware string lookup that uses the composer.
                    // Every other Text parameter is passed as null, zero or false.
                    TextKt.Text_Nvy7gAk(
                            LanguageStringsKt.stringResourceLocale(rge.tech.usuarios.R.string.contains_invalid_sign, composer2, 0x0),
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer2,
                            0x0,
                            0x0,
                            0x3FFFE
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
