package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pro.ProType;

import kotlin.Unit;

/**
 * Holds the arguments of one TelveMexNavGraph call so Compose can replay that call with the same
 * values when this scope restarts.
 */
public final class ScreenContentLambda implements Function2 {
    public final ProType uiState;
    public final String title;
    public final Function1 content;
    public final boolean expanded;
    public final int changedFlags;

    public ScreenContentLambda(String title, Function1 content, ProType uiState, boolean expanded, int changedFlags) {
        this.title = title;
        this.content = content;
        this.uiState = uiState;
        this.expanded = expanded;
        this.changedFlags = changedFlags;
    }

    // Restart lambda: re-runs the nav graph with the stored arguments and forced change flags.
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Setting bit 0 before updateChangedFlags marks the restarted call as forced, so it
        // recomposes even if its arguments are unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TelveMexNavGraphKt.TelveMexNavGraph(this.title, this.content, this.uiState, this.expanded, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
