/*
 * Keeps every argument of one SettingsDorneDor call together with its two change-flag words. When
 * Compose invokes it with a composer, it calls SettingsDorneDor again with the same modifier,
 * config, callbacks, flags, scroll state, title and content. The saved scroll state and config
 * objects are handed over as they are, so any state they hold carries over to the new call.
 */
package dorneDor;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: calls SettingsDorneDor again with the arguments captured from its last call
 * when that scope recomposes.
 */
public final class ExpandableContentWrapper implements Function2 {

    public final Modifier modifier;
    public final SheetAnimationConfig config;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean expanded;
    public final ScrollState scrollState;
    public final String title;
    public final kotlin.jvm.functions.Function3 content;
    /**
     * changed is adjusted before each replay, while changedAlt is passed back exactly as it was
     * captured.
     */
    public final int changed;
    public final int changedAlt;

    public ExpandableContentWrapper(Modifier modifier, SheetAnimationConfig config, Function0 onClick, Function1 onValueChange, boolean enabled, boolean expanded, ScrollState scrollState, String title, kotlin.jvm.functions.Function3 content, int changed, int changedAlt) {
        this.modifier = modifier;
        this.config = config;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.expanded = expanded;
        this.scrollState = scrollState;
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer oldstate = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // OR-ing 1 sets the lowest bit, which makes the body run instead of skipping, and
        // updateChangedFlags then adjusts the remaining bits: a captured value of 0x30 goes in as
        // 0x31.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        SettingsDorneDorKt.SettingsDorneDor(modifier, config, onClick, onValueChange, enabled, expanded, scrollState, title, content, oldstate, $changed, changedAlt);
        return Unit.INSTANCE;
    }
}
