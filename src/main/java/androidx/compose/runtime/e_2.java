/*
 * Small shared helpers: an arrangement spaced by the theme's body spacing, a prefix-first string
 * concatenation, and a media listener event that tells an audio output listener it was released.
 */
package androidx.compose.runtime;

import androidx.compose.foundation.layout.Arrangement;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import theme3.AppTheme;

public final class e_2 implements ListenerSet.Event {
    public static Arrangement.HorizontalOrVertical bodySpacedBy(Composer composer, int i, Arrangement arrangement) {
        return arrangement.spacedBy_0680j_4(AppTheme.getTypography(composer, i).getBody().getSpacing());
    }

    /**
     * The string comes first, so concat(5, "n=") yields "n=5". A null obj appends "null".
     */
    public static String concat(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onReleased();
    }
}
