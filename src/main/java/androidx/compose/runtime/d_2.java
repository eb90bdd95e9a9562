/*
 * Reads body-text size and line height from the app theme's typography. Also acts as a
 * cancellation handle whose cancel delegates to the companion.
 */
package androidx.compose.runtime;

import theme3.AppTheme;

public final class d_2 implements CancellationHandle {
    public static float bodyFontSize(Composer composer, int i) {
        return AppTheme.getTypography(composer, i).getBody().getFontSize();
    }

    /**
     * Opens a replace group on the first composer before reading through the second, so the caller
     * must end that group afterwards.
     */
    public static float bodyLineHeight(Composer composer, int i, Composer composer2, int i2) {
        composer.startReplaceGroup(i);
        return AppTheme.getTypography(composer2, i2).getBody().getLineHeight();
    }

    @Override
    public void cancel() {
        CancellationHandle.Companion.a();
    }
}
