/*
 * Runs AboutLogoBlock again with a stored view model, enabled flag and the caller's change flags
 * each time it is invoked with a Composer.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionWrapper implements kotlin.jvm.functions.Function2 {
    public final AboutViewModel viewModel;
    public final boolean enabled;
    public final int changed;

    public SectionWrapper(AboutViewModel viewModel, boolean enabled, int changed) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The force bit makes the block recompose instead of skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutHomeScreenKt.AboutLogoBlock(viewModel, enabled, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
