/*
 * Restart block for the privacy policy and terms section. When the composer re-runs this scope, it
 * calls AboutPrivacyPolicyTermsBlock again with the captured change flags, setting bit 0 so the
 * call runs instead of skipping.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutNavRecomposer implements Function2 {
    public final int $changed;

    public AboutNavRecomposer(int changed) {
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        AboutHomeScreenKt.AboutPrivacyPolicyTermsBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
