/*
 * Restarts the about top bar during recomposition. It captures every argument of one AboutTopBar
 * call together with that call's change and default masks, and replays the call when the composer
 * invokes it with a fresh composer.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AboutItemUpdater implements Function2 {
    public final String title;
    public final boolean showNavigation;
    public final boolean showActions;
    public final Function0 onNavigationClick;
    public final Function0 onActionClick;
    public final int changed;
    public final int defaults;

    public AboutItemUpdater(String title, boolean showNavigation, boolean showActions, Function0 onNavigationClick, Function0 onActionClick, int changed, int defaults) {
        this.title = title;
        this.showNavigation = showNavigation;
        this.showActions = showActions;
        this.onNavigationClick = onNavigationClick;
        this.onActionClick = onActionClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming flag argument is ignored. Bit 0 is set on the captured flags to force the
        // replayed call to run rather than skip; it is the same bit shouldExecute receives. The
        // default mask passes through unchanged, so omitted parameters stay omitted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutTopBarKt.AboutTopBar(this.title, this.showNavigation, this.showActions, this.onNavigationClick, this.onActionClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
