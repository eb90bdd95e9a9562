/*
 * Calls DialogLandscapeContentMultiline again with its seventeen captured dialog arguments and the
 * Composer it receives. Unlike the content lambdas it performs no skip check or tracing itself; it
 * forwards two flag words, both passed through updateChangedFlags, with bit 0 forced on only the
 * first.
 */
package ui.dialogs;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLayoutLambda implements Function2 {
    public final ScrollState scrollState;
    public final Integer iconRes;
    public final String title;
    public final String message;
    public final Function0<Unit> onConfirm;
    public final String confirmLabel;
    public final Integer subtitleRes;
    public final boolean enabled;
    public final Function0<Unit> onDismiss;
    public final String dismissLabel;
    public final Integer iconResId;
    public final Integer colorRes;
    public final Color tint;
    public final long elevation;
    public final boolean cancelable;
    /**
     * cancelable and onCancel are forwarded as they are; this lambda never calls onCancel itself.
     */
    public final Function0<Unit> onCancel;
    public final String footer;
    /**
     * Changed flags of the original call, forwarded with bit 0 set; e.g. 6 becomes 7 before
     * normalising.
     */
    public final int flags;
    /**
     * Second flag word, normalised but forwarded without forcing any bit.
     */
    public final int forceFlags;

    public DialogLayoutLambda(
        ScrollState scrollState,
        Integer iconRes,
        String title,
        String message,
        Function0<Unit> onConfirm,
        String confirmLabel,
        Integer subtitleRes,
        boolean enabled,
        Function0<Unit> onDismiss,
        String dismissLabel,
        Integer iconResId,
        Integer colorRes,
        Color tint,
        long elevation,
        boolean cancelable,
        Function0<Unit> onCancel,
        String footer,
        int flags,
        int forceFlags
    ) {
        this.scrollState = scrollState;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.confirmLabel = confirmLabel;
        this.subtitleRes = subtitleRes;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.dismissLabel = dismissLabel;
        this.iconResId = iconResId;
        this.colorRes = colorRes;
        this.tint = tint;
        this.elevation = elevation;
        this.cancelable = cancelable;
        this.onCancel = onCancel;
        this.footer = footer;
        this.flags = flags;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the Composer argument is read; the int passed as the second argument is ignored in
        // favour of the stored flags.
        Composer composer2 = (Composer) o;
        // Arguments go through in the order the fields were captured, with the Composer and the
        // two flag words last.
        DialogsKt.DialogLandscapeContentMultiline(
            this.scrollState,
            this.iconRes,
            this.title,
            this.message,
            this.onConfirm,
            this.confirmLabel,
            this.subtitleRes,
            this.enabled,
            this.onDismiss,
            this.dismissLabel,
            this.iconResId,
            this.colorRes,
            this.tint,
            this.elevation,
            this.cancelable,
            this.onCancel,
            this.footer,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.forceFlags)
        );

        return Unit.INSTANCE;
    }
}
