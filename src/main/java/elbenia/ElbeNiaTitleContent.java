/*
 * Stores one ElbeNiaDefaultContent call so Compose can replay it. invoke discards the incoming
 * changed value and passes the stored bits with bit 0 set, after updateChangedFlags.
 */
package elbenia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ElbeNiaDefaultContent again with the captured title, subtitle, label
 * and icon.
 */
public final class ElbeNiaTitleContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    /**
     * A boxed Integer, so it can be null in Java; it is forwarded without a check.
     */
    public final Integer iconRes;
    public final int changedFlags;

    public ElbeNiaTitleContent(Modifier modifier, String title, String subtitle, String label, Integer iconRes, int changedFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.iconRes = iconRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The target takes the flags and the composer first, then the modifier, icon, title,
        // subtitle and label, an order that differs from this constructor's.
        ElbeNiaDialogKt.ElbeNiaDefaultContent(
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                composer,
                modifier,
                iconRes,
                title,
                subtitle,
                label
        );
        return Unit.INSTANCE;
    }
}
