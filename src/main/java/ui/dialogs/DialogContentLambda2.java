/*
 * Content lambda for the portrait layout of a dialog with custom composable content, the
 * counterpart of DialogActionLambda. Given the Composer and a changed-flags int, it renders
 * DialogWithComposablePortraitContent with its ten captured values unless Compose allows skipping,
 * in which case it jumps to the group end. Trace events bracket the render only while tracing is
 * on.
 */
package ui.dialogs;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda2 implements Function2 {
    public final ScrollState scrollState;
    public final Integer iconRes;
    public final String title;
    public final String message;
    public final Function2<Composer, Integer, Unit> content;
    public final Function0<Unit> onConfirm;
    public final String confirmLabel;
    public final boolean dismissible;
    public final Function0<Unit> onDismiss;
    public final String dismissLabel;

    public DialogContentLambda2(
        ScrollState scrollState,
        Integer iconRes,
        String title,
        String message,
        Function2<Composer, Integer, Unit> content,
        Function0<Unit> onConfirm,
        String confirmLabel,
        boolean dismissible,
        Function0<Unit> onDismiss,
        String dismissLabel
    ) {
        this.scrollState = scrollState;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.content = content;
        this.onConfirm = onConfirm;
        this.confirmLabel = confirmLabel;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.dismissLabel = dismissLabel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The low bits of changed decide skipping: e.g. changed 6 has low bits 2 and force bit 0,
        // so skipping is allowed; changed 1 has low bits 1 and force bit 1, so it renders.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The key and source text only label the trace event; rendering does not depend on
                // them.
                ComposerKt.traceEventStart(-100509980, changed, -1, "nl.talririx.fmx.dialogs.composables.FMDialogWithComposable.<anonymous>.<anonymous> (Dialogs.kt:796)");
            }

            DialogsKt.DialogWithComposablePortraitContent(
                this.scrollState,
                this.iconRes,
                this.title,
                this.message,
                this.content,
                this.onConfirm,
                this.confirmLabel,
                this.dismissible,
                this.onDismiss,
                this.dismissLabel,
                composer,
                0,
                0
            );

            if (ComposerKt.isTraceInProgress()) {
                // Checked again before ending the trace event opened above.
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
