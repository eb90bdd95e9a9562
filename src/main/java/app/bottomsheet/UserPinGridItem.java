/*
 * Renders one cell of a lazy grid of user pins. It reads the pin at the grid's index from $pins
 * and marks it selected when $selectedPin holds that pin. UserPinItem draws it with false as the
 * fourth argument. The click handler is a remembered TelveMexClickHandler built from $handler and
 * $context alone; the pin is not among its inputs, so the cell keeps the same handler until one of
 * those two instances changes.
 */
package app.bottomsheet;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import nl.talririx.fmcore.models.enums.UserPin;

public final class UserPinGridItem implements kotlin.jvm.functions.Function4 {
    public final ArrayList $pins;
    public final UserPinViewModel $handler;
    public final Context $context;
    public final State $selectedPin;

    public UserPinGridItem(ArrayList $pins, UserPinViewModel $handler, Context $context, State $selectedPin) {
        this.$pins = $pins;
        this.$handler = $handler;
        this.$context = $context;
        this.$selectedPin = $selectedPin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        int i3;
        // When the caller left the scope bits (mask 6) or index bits (mask 48) at zero, the
        // composer compares the argument itself and records 4 or 32 for changed, 2 or 16 for
        // unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(lazyGridItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the flags under mask 147 equal 146: scope and index
        // reported unchanged, bit 128 set and bit 0 clear. With i2 = 0 and nothing changed, i3 =
        // 18, so the cell runs.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, i3, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // ArrayList.get throws IndexOutOfBoundsException unless the index is below the size of
            // $pins.
            UserPin userPin = (UserPin) this.$pins.get(i);
            composer.startReplaceGroup(1081391649);
            // Reference comparison is enough because UserPin is an enum, so each constant has a
            // single instance.
            boolean z = this.$selectedPin.getValue() == userPin;
            UserPinViewModel userPinViewModel = this.$handler;
            boolean changedInstance = composer.changedInstance(userPinViewModel);
            Context context = this.$context;
            boolean z2 = changedInstance | composer.changedInstance(context);
            // Remembered click handler, rebuilt when the view model or context changes
            Object next = composer.rememberedValue();
            if (z2 || next == Composer.Companion.getEmpty()) {
                next = new TelveMexClickHandler(userPinViewModel, context);
                composer.updateRememberedValue(next);
            }
            UserPinBottomSheetKt.UserPinItem(Modifier.Companion, userPin, z, false, (kotlin.jvm.functions.Function1) next, composer, 3078, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
