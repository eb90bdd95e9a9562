/*
 * Holds the resume state for removeAllItemsBefore1Year on a UserWhatsNewStatsPreferences instance.
 * It carries a LocalDateTime field with result and label, and re-enters that method with itself
 * when the coroutine resumes.
 */
package app.preferences.ext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.time.LocalDateTime;

@DebugMetadata(
        f = "UserWhatsNewStatsPreferences.kt",
        l = {62, 64, 66, 67, 69, 70, 72, 74, 76, 77},
        m = "removeAllItemsBefore1Year",
        v = 2,
        c = "nl.talririx.fmcore.preferences.UserWhatsNewStatsPreferences"
)
public final class RemoveItemsBefore1YearContinuation extends ContinuationImpl {

    public final UserWhatsNewStatsPreferences statsPreferences;

    // Never written in this class; only the re-entered method can read or set it.
    public LocalDateTime cutoff;

    public Object result;
    public int label;

    public RemoveItemsBefore1YearContinuation(
            UserWhatsNewStatsPreferences statsPreferences,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.statsPreferences = statsPreferences;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // The return value, including any suspension marker, is passed up unchanged.
        return statsPreferences.removeAllItemsBefore1Year(this);
    }
}
