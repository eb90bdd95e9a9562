/*
 * Stores the modifier, click callback and badge options given at construction, and passes them
 * back to MenuComposables.AvatarBadge each time the runtime calls invoke with a Composer. It has
 * the same capture-and-replay shape as ImageContentComposable.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.avatar.badge.AvatarBadgeOptions;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifiedComposable implements Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final AvatarBadgeOptions options;
    public final int changed;

    public ModifiedComposable(Modifier modifier, kotlin.jvm.functions.Function0 onClick, AvatarBadgeOptions options, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second invoke argument is unused, and the flags always come from the stored changed
        // value with bit 0 set.
        MenuComposables.AvatarBadge(this.modifier, this.onClick, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
