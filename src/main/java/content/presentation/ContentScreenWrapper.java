/*
 * Lets Compose restart a ContentRoot call. It keeps the navigation callback, fragment manager and
 * changed flags, and on each invocation calls ContentRoot with those flags normalised and the
 * force bit set.
 */
package content.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentScreenWrapper implements Function2 {
    public final Function1 onNavigate;
    public final FragmentManager fragmentManager;
    public final int changedFlags;

    public ContentScreenWrapper(Function1 onNavigate, FragmentManager fragmentManager, int changedFlags) {
        this.onNavigate = onNavigate;
        this.fragmentManager = fragmentManager;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object rawChanged) {
        Composer composerObj = (Composer) composer;
        int intValue = ((Integer) rawChanged).intValue();
        // Setting bit 0 before updateChangedFlags makes the restarted ContentRoot run instead of
        // skipping. The Composer-supplied int is not consulted.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ContentRootKt.ContentRoot(this.onNavigate, this.fragmentManager, composerObj, changed);
        return Unit.INSTANCE;
    }
}
