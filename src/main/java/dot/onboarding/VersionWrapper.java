/*
 * Restart lambda that replays showMultipleDevicesFound, which takes only the composer and the
 * flags.
 */
package dot.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VersionWrapper implements Function2 {
    public final int hasUserConsent;

    public VersionWrapper(int hasUserConsent) {
        this.hasUserConsent = hasUserConsent;
    }

    @Override // functions2.Function2
    public final Object invoke(Object p0, Object p1) {
        // hasUserConsent serves as the changed flags: bit 0 is set before updateChangedFlags, so 2
        // becomes 3.
        DotMultipleDevicesFoundKt.showMultipleDevicesFound((Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.hasUserConsent | 1));
        return Unit.INSTANCE;
    }
}
