/*
 * Restart block for the social media section. When the composer re-runs this scope, it calls
 * AboutSocialMediaBlock again with the captured change flags, setting bit 0 so the call runs
 * instead of skipping.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutRecomposer implements Function2 {
    public final int $changed;

    public AboutRecomposer(int changed) {
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        AboutHomeScreenKt.AboutSocialMediaBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
