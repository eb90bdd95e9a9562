/*
 * Content lambda for a box. Unless the composer skips it, it reads a long from the held
 * MutableState through FilledButtonKt.colorOf and boxes it. It then calls the held four-argument
 * content with the scope, that boxed value, the composer and 0, and returns Unit.
 */
package app.ui.composables;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.time.Duration;

import kotlin.Unit;

public final class ButtonContentComposable implements Function2 {
    public final Function4 content;
    public final BoxScope scope;
    public final MutableState state;

    public ButtonContentComposable(Function4 content, BoxScopeInstance scope, MutableState state) {
        this.content = content;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = (Integer) p1;
        // The first argument is false only when the low two bits of the mask equal 2. For example,
        // 2 gives false and 3 gives true. A false result from shouldExecute takes the
        // skipToGroupEnd branch.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1225728959, intValue, -1, "nl.talririx.design_lib.themes.composables.buttons.FilledButton.<anonymous>.<anonymous> (FilledButton.kt:297)");
            }
            long color = FilledButtonKt.colorOf(state);
            // content takes objects, so the long from colorOf is boxed with Duration.box_impl
            // before the call.
            Duration colorValue = kotlin.time.Duration.box_impl(color);
            Integer integer = 0;
            content.invoke(scope, colorValue, composer, integer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
